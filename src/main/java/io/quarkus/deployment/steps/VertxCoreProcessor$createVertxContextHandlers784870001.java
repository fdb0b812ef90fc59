/*
 * Creates a VertxCoreRecorder and stores the execution context handler it returns in the shared
 * startup context under proxykey36, so any later task that reads that key gets this same handler.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements io.quarkus.runtime.StartupTask {
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
		deploy_0(context, new Object[2]);
	}

	public void deploy_0(io.quarkus.runtime.StartupContext proxyContext, Object[] results) {
		results[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
		proxyContext.putValue("proxykey36",
				((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[0]).executionContextHandler());
	}
}
