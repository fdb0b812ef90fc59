/*
 * Runtime-init step that configures Vert.x and stores four results for later steps. What
 * configureVertx returns goes under proxykey49, the event loop thread count under proxykey29, and
 * the main and boss event loop group suppliers under proxykey50 and proxykey51.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1451370093 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        // Launch mode is fixed to NORMAL, and the list passed is empty. The shutdown context and
        // the executor under proxykey44 are read from the startup context as they are at this
        // point.
        context.putValue("proxykey49", recorder.configureVertx(Config.VertxConfiguration, LaunchMode.valueOf("NORMAL"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), List.of(), (ExecutorService)context.getValue("proxykey44")));
        context.putValue("proxykey29", recorder.calculateEventLoopThreads(Config.VertxConfiguration));
        context.putValue("proxykey50", recorder.mainSupplier());
        context.putValue("proxykey51", recorder.bossSupplier());
    }
}
