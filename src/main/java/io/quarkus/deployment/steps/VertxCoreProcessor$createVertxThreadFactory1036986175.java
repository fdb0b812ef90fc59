/*
 * Builds a VertxCoreRecorder, asks it for a thread factory set up for the NORMAL launch mode, and
 * stores that factory in the shared startup context under proxykey34, where later startup tasks
 * can fetch it by key.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements io.quarkus.runtime.StartupTask {
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
		deploy_0(context, new Object[2]);
	}

	public void deploy_0(io.quarkus.runtime.StartupContext proxyContext, Object[] results) {
		results[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
		io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
		proxyContext.putValue("proxykey34",
				((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[0]).createThreadFactory(launchMode));
	}
}
