/*
 * Starts the HTTP server. It builds a VertxHttpRecorder from the build-time and runtime HTTP
 * configuration, then calls startServer with the supplier under proxykey49, the I/O thread
 * supplier under proxykey29 and the ShutdownContext stored under its class name. An empty list of
 * websocket sub-protocols is also passed. The flags are startVirtual false, startSocket true and
 * auxiliaryApplication false, so only the socket start is requested.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket1866188241 implements io.quarkus.runtime.StartupTask {
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
		deploy_0(context, new Object[6]);
	}

	public void deploy_0(io.quarkus.runtime.StartupContext proxyContext, Object[] results) {
		results[4] = ((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) (io.quarkus.runtime.generated.Config.HttpBuildTimeConfig));
		results[5] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) (io.quarkus.runtime.generated.Config.HttpConfiguration_2));
		io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
				(io.quarkus.vertx.http.runtime.HttpConfiguration) results[5]);
		results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
				(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[4],
				(io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>) httpConfigValue);
		// The sub-protocol list starts empty, and nothing is added to it before startServer reads
		// it.
		results[2] = new java.util.ArrayList();
		results[3] = (java.util.List) (results[2]);
		java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) (proxyContext
				.getValue("proxykey49"));
		io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) (proxyContext
				.getValue("io.quarkus.runtime.ShutdownContext"));
		io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
		java.util.function.Supplier ioThreads = (java.util.function.Supplier) (proxyContext
				.getValue("proxykey29"));
		boolean startVirtual = false;
		boolean startSocket = true;
		java.util.List websocketSubProtocols = (java.util.List) (results[3]);
		boolean auxiliaryApplication = false;
		// startServer declares IOException, but deploy_0 declares no checked exceptions. Any I/O
		// failure is therefore rethrown as UncheckedIOException, which aborts this startup task.
		try {
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).startServer(
				(java.util.function.Supplier) vertxSupplier,
				(io.quarkus.runtime.ShutdownContext) shutdownContext, (io.quarkus.runtime.LaunchMode) launchMode,
				(boolean) startVirtual, (boolean) startSocket,
				(java.util.function.Supplier) ioThreads,
				(java.util.List) websocketSubProtocols,
				(boolean) auxiliaryApplication);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}
}
