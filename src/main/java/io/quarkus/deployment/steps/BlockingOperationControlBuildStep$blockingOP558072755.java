/*
 * Runtime-init step that passes BlockingOperationRecorder.control a one-element list holding the
 * IOThreadDetector stored under proxykey40.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        // List.of rejects null, so an earlier step must have stored the detector, or this throws
        // NullPointerException.
        new BlockingOperationRecorder().control(List.of((IOThreadDetector)context.getValue("proxykey40")));
    }
}
