package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$initializeContainer1520547271 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[0] = new ArcRecorder();
        parameters[2] = new ArrayList();
        try {
            ArcContainer container = ((ArcRecorder)parameters[0]).getContainer((ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
            context.putValue("proxykey98", ((ArcRecorder)parameters[0]).initBeanContainer(container, (List)parameters[2]));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
