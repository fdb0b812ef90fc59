package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1451370093 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[0] = new VertxCoreRecorder();
        parameters[2] = Config.VertxConfiguration;
        parameters[3] = new ArrayList();
        Object vertx = ((VertxCoreRecorder)parameters[0]).configureVertx((VertxConfiguration)parameters[2], LaunchMode.valueOf("NORMAL"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (List)(ArrayList)parameters[3], (ExecutorService)context.getValue("proxykey44"));
        context.putValue("proxykey49", vertx);
        context.putValue("proxykey29", ((VertxCoreRecorder)parameters[0]).calculateEventLoopThreads((VertxConfiguration)parameters[2]));
        context.putValue("proxykey50", ((VertxCoreRecorder)parameters[0]).mainSupplier());
        context.putValue("proxykey51", ((VertxCoreRecorder)parameters[0]).bossSupplier());
    }
}
