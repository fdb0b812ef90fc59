/*
 * Completes HTTP router setup at startup by handing finalizeRouter everything it needs. It builds
 * a VertxHttpRecorder from the build-time and runtime HTTP configuration and stores its graceful
 * shutdown handler under proxykey115. It then gathers a route consumer, one prioritized filter,
 * the live-reload and shutdown configuration, and values from the shared startup context. Earlier
 * tasks must already have stored values under proxykey113, proxykey25, proxykey98, proxykey49,
 * proxykey57, proxykey58 and proxykey44.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter1136011590 implements io.quarkus.runtime.StartupTask {
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
		deploy_0(context, new Object[13]);
	}

	public void deploy_0(io.quarkus.runtime.StartupContext proxyContext, Object[] results) {
		results[11] = ((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) (io.quarkus.runtime.generated.Config.HttpBuildTimeConfig));
		results[12] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) (io.quarkus.runtime.generated.Config.HttpConfiguration_2));
		io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
				(io.quarkus.vertx.http.runtime.HttpConfiguration) results[12]);
		results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
				(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) results[11],
				(io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>) httpConfigValue);
		// The handler is stored first and read back from proxykey115 further down as the
		// GracefulShutdownFilter passed to finalizeRouter. That cast throws ClassCastException if
		// the handler is not of that type.
		proxyContext.putValue("proxykey115",
				((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).createGracefulShutdownHandler());
		// HandlerConsumer wraps the handler stored under proxykey113 and later reaches
		// finalizeRouter as a plain Consumer.
		results[2] = new io.quarkus.vertx.http.runtime.HandlerConsumer();
		((io.quarkus.vertx.http.runtime.HandlerConsumer) results[2]).setHandler(
				(io.vertx.core.Handler) proxyContext.getValue("proxykey113"));
		results[3] = (io.quarkus.vertx.http.runtime.HandlerConsumer) results[2];
		// The list is sized for exactly one filter: a SimpleFilter wrapping the handler under
		// proxykey25 with priority 300.
		results[6] = new java.util.ArrayList(1);
		results[4] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4]).setHandler(
				(io.vertx.core.Handler) proxyContext.getValue("proxykey25"));
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4]).setPriority(300);
		results[5] = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[4];
		((java.util.Collection) results[6]).add(
				(io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) results[5]);
		results[7] = ((java.util.List) (results[6]));
		results[8] = ((io.quarkus.runtime.LiveReloadConfig) (io.quarkus.runtime.generated.Config.LiveReloadConfig_2));
		// No main router is supplied, so finalizeRouter receives an empty Optional for that
		// argument.
		results[9] = java.util.Optional.empty();
		results[10] = ((io.quarkus.runtime.shutdown.ShutdownConfig) (io.quarkus.runtime.generated.Config.ShutdownConfig));
		io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer) (proxyContext
				.getValue("proxykey98"));
		java.util.function.Consumer routeConsumer = (java.util.function.Consumer) (((io.quarkus.vertx.http.runtime.HandlerConsumer) results[3]));
		java.util.List filters = (java.util.List) (results[7]);
		java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) (proxyContext
				.getValue("proxykey49"));
		io.quarkus.runtime.LiveReloadConfig liveReloadConfig = (io.quarkus.runtime.LiveReloadConfig) results[8];
		java.util.Optional mainRouterValue = (java.util.Optional) (results[9]);
		// Both router values are read from keys that the preinitializeRouter task fills,
		// proxykey57 with the router and proxykey58 with the createMutinyRouter result.
		io.quarkus.runtime.RuntimeValue routerValue = (io.quarkus.runtime.RuntimeValue) (proxyContext
				.getValue("proxykey57"));
		io.quarkus.runtime.RuntimeValue mutinyRouterValue = (io.quarkus.runtime.RuntimeValue) (proxyContext
				.getValue("proxykey58"));
		// Routes are rooted at "/", the mode is NORMAL and no body handler is required. The
		// argument after requireBodyHandler is passed as null.
		java.lang.String rootPath = "/";
		io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
		boolean requireBodyHandler = false;
		io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) (proxyContext
				.getValue("proxykey115"));
		io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = (io.quarkus.runtime.shutdown.ShutdownConfig) results[10];
		java.util.concurrent.Executor executor = (java.util.concurrent.Executor) (proxyContext
				.getValue("proxykey44"));
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder) results[0]).finalizeRouter(
				(io.quarkus.arc.runtime.BeanContainer) beanContainer,
				(java.util.function.Consumer) routeConsumer,
				(java.util.List) filters,
				(java.util.function.Supplier) vertxSupplier,
				(io.quarkus.runtime.LiveReloadConfig) liveReloadConfig, (java.util.Optional) mainRouterValue,
				(io.quarkus.runtime.RuntimeValue) routerValue,
				(io.quarkus.runtime.RuntimeValue) mutinyRouterValue, (java.lang.String) rootPath,
				(io.quarkus.runtime.LaunchMode) launchMode, (boolean) requireBodyHandler,
				null,
				(io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) gracefulShutdownFilter,
				(io.quarkus.runtime.shutdown.ShutdownConfig) shutdownConfig,
				(java.util.concurrent.Executor) executor);
	}
}
