/*
 * Wraps the runtime HTTP configuration in a RuntimeValue and builds a VertxHttpRecorder from it
 * and the build-time HTTP configuration. It then stores the body handler that recorder creates in
 * the shared startup context under proxykey55.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$bodyHandler1176441513 implements io.quarkus.runtime.StartupTask {
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
		deploy_0(context, new Object[4]);
	}

	public void deploy_0(io.quarkus.runtime.StartupContext proxyContext, Object[] results) {
		results[2] = ((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) (io.quarkus.runtime.generated.Config.HttpBuildTimeConfig));
		results[3] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) (io.quarkus.runtime.generated.Config.HttpConfiguration_2));
		// The recorder takes the runtime configuration only through a RuntimeValue, so the value
		// is wrapped here before the recorder is constructed.
		io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
				(io.quarkus.vertx.http.runtime.HttpConfiguration) results[3]);
		results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
				(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[2],
				(io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>) httpConfigValue);
		proxyContext.putValue("proxykey55",
				((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).createBodyHandler());
	}
}
