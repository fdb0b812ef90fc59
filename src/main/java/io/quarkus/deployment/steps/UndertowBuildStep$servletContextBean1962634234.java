/*
 * Puts a servlet context supplier in the StartupContext at startup. A recorder is built with a
 * RuntimeValue that has no value, and the supplier it returns is stored under "proxykey63" for
 * other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean1962634234 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        // Only slot 0 gets a value.
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] o) {
        RuntimeValue runtimeValue = new RuntimeValue();
        o[0] = new UndertowDeploymentRecorder(runtimeValue);
        startupContext.putValue("proxykey63", ((UndertowDeploymentRecorder) o[0]).servletContextSupplier());
    }
}
