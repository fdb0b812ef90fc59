/*
 * Runtime-init step that builds the CORS handler from the runtime HTTP configuration and stores it
 * in the startup context under proxykey25.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1016203212 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        context.putValue("proxykey25", new CORSRecorder(Config.HttpConfiguration_2).corsHandler());
    }
}
