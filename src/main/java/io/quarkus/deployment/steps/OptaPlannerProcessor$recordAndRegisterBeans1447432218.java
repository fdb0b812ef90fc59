package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.OptaPlannerRecorder;

public class OptaPlannerProcessor$recordAndRegisterBeans1447432218 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[0] = new OptaPlannerRecorder();
        parameters[2] = new HashMap();
        parameters[3] = new HashMap();
        context.putValue("proxykey83", ((OptaPlannerRecorder)parameters[0]).solverConfigSupplier(new SolverConfig(), (Map)(HashMap)parameters[2], (Map)(HashMap)parameters[3]));
        context.putValue("proxykey84", ((OptaPlannerRecorder)parameters[0]).solverManagerConfig(new SolverManagerConfig()));
    }
}
