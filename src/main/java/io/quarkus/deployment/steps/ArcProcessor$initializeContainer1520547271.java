/*
 * Static-init step that gets the ArC container, passing it the shutdown context held in the
 * startup context, and stores the initialized bean container under proxykey98.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

public class ArcProcessor$initializeContainer1520547271 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        ArcRecorder recorder = new ArcRecorder();
        try {
            // The shutdown context is looked up by its class name; if none is stored, getContainer
            // receives null.
            ArcContainer container = recorder.getContainer((ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
            context.putValue("proxykey98", recorder.initBeanContainer(container, List.of()));
        } catch (Exception e) {
            // Any exception, checked or not, is wrapped in a RuntimeException with it as the
            // cause, so it propagates out of deploy.
            throw new RuntimeException(e);
        }
    }
}
