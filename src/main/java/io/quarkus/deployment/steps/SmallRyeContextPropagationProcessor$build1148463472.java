/*
 * Runtime-init step that builds a managed executor from the executor stored under proxykey44 and
 * stores it under proxykey46.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1148463472 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        // If proxykey44 holds nothing, the recorder receives null, because casting a null value
        // succeeds.
        context.putValue("proxykey46", new SmallRyeContextPropagationRecorder().initializeManagedExecutor((ExecutorService)context.getValue("proxykey44")));
    }
}
