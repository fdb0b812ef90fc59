/*
 * Creates a VertxCoreRecorder and puts the detector it returns into the shared startup context
 * under proxykey40, so every later task reading that key receives this same instance.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements io.quarkus.runtime.StartupTask {
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
		deploy_0(context, new Object[2]);
	}

	public void deploy_0(io.quarkus.runtime.StartupContext proxyContext, Object[] results) {
		results[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
		proxyContext.putValue("proxykey40",
				((io.quarkus.vertx.core.runtime.VertxCoreRecorder) results[0]).detector());
	}
}
