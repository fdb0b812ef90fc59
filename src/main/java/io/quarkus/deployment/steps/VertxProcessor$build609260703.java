/*
 * Configures Vert.x, then forces it to start. configureVertx receives the supplier under
 * proxykey49, the NORMAL launch mode, the shared ShutdownContext, and two empty maps, one for
 * message consumer configurations and one for codecs by class. forceStart is then called with the
 * supplier under that same key, and its result is stored under proxykey92.
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxProcessor.build");
		deploy_0(context, new Object[6]);
	}

	public void deploy_0(io.quarkus.runtime.StartupContext proxyContext, Object[] results) {
		results[0] = new io.quarkus.vertx.runtime.VertxRecorder();
		// Both maps are new and empty, so no message consumer configurations or codecs are
		// registered when configureVertx receives them.
		results[2] = new java.util.HashMap();
		results[3] = (java.util.HashMap) (results[2]);
		results[4] = new java.util.HashMap();
		results[5] = (java.util.HashMap) (results[4]);
		java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) (proxyContext
				.getValue("proxykey49"));
		java.util.Map messageConsumerConfigurations = (java.util.Map) results[3];
		io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
		io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) (proxyContext
				.getValue("io.quarkus.runtime.ShutdownContext"));
		java.util.Map codecByClass = (java.util.Map) results[5];
		((io.quarkus.vertx.runtime.VertxRecorder) results[0]).configureVertx(
				(java.util.function.Supplier) vertxSupplier, (java.util.Map) messageConsumerConfigurations,
				(io.quarkus.runtime.LaunchMode) launchMode, (io.quarkus.runtime.ShutdownContext) shutdownContext,
				(java.util.Map) codecByClass);
		// This reads proxykey49 a second time, so forceStart gets the same supplier object that
		// configureVertx was given.
		java.util.function.Supplier startSupplier = (java.util.function.Supplier) (proxyContext
				.getValue("proxykey49"));
		proxyContext.putValue("proxykey92",
				((io.quarkus.vertx.runtime.VertxRecorder) results[0]).forceStart(
						(java.util.function.Supplier) startSupplier));
	}
}
