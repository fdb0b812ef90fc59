/*
 * Static-init step that records suppliers for the solver config and the solver manager config and
 * stores them under proxykey83 and proxykey84.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Map;

import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.OptaPlannerRecorder;

public class OptaPlannerProcessor$recordAndRegisterBeans1447432218 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        OptaPlannerRecorder recorder = new OptaPlannerRecorder();
        // Both configs are freshly constructed with no settings, and the two maps passed with the
        // solver config are empty.
        context.putValue("proxykey83", recorder.solverConfigSupplier(new SolverConfig(), Map.of(), Map.of()));
        context.putValue("proxykey84", recorder.solverManagerConfig(new SolverManagerConfig()));
    }
}
