/*
 * Runtime-init step, the last one ApplicationImpl runs, that gives the shutdown recorder its
 * config and a one-element listener list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

public class ShutdownBuildStep$setupShutdown1387395652 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownBuildStep.setupShutdown");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        // List.of rejects null, so the ShutdownListener under proxykey115 must already be stored,
        // or this throws NullPointerException.
        new ShutdownRecorder(Config.ShutdownConfig).setListeners(List.of((ShutdownListener)context.getValue("proxykey115")));
    }
}
