package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownBuildStep$setupShutdown1387395652 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownBuildStep.setupShutdown");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[3] = Config.ShutdownConfig;
        parameters[0] = new ShutdownRecorder((ShutdownConfig)parameters[3]);
        parameters[2] = new ArrayList(1);
        ((List)(ArrayList)parameters[2]).add(context.getValue("proxykey115"));
        ((ShutdownRecorder)parameters[0]).setListeners((List)(ArrayList)parameters[2]);
    }
}
