/*
 * Starts Undertow when the application starts. An UndertowDeploymentRecorder is built around the
 * HTTP configuration, and startUndertow gets the shutdown context, executor and deployment manager
 * that earlier tasks put in the shared StartupContext. Its result is stored under "proxykey113"
 * for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot761526869 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        // The array holds values from one step to the next: recorder, wrapper list and the two
        // configs.
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(StartupContext startupContext, Object[] o) {
        o[5] = Config.HttpConfiguration_2;
        HttpConfiguration httpConfiguration = (HttpConfiguration) o[5];
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<HttpConfiguration>(httpConfiguration);
        o[0] = new UndertowDeploymentRecorder(runtimeValue);
        o[2] = new ArrayList();
        // Slots 2 and 3 point to the same new list, so startUndertow gets an empty wrapper list.
        o[3] = (o[2]);
        o[4] = Config.ServletRuntimeConfig_2;
        ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        ExecutorService executor = (ExecutorService) startupContext.getValue("proxykey44");
        DeploymentManager deploymentManager = (DeploymentManager) startupContext.getValue("proxykey111");
        List wrappers = (List) o[3];
        ServletRuntimeConfig servletRuntimeConfig = (ServletRuntimeConfig) o[4];
        try {
            startupContext.putValue("proxykey113", ((UndertowDeploymentRecorder) o[0]).startUndertow(shutdownContext, executor, deploymentManager, wrappers, servletRuntimeConfig));
        } catch (Throwable t) {
            // sneakyRethrow always throws, so any Throwable leaves deploy_0 unwrapped.
            throw sneakyRethrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException here, so checked exceptions pass without a throws clause.
     */
    private static <T extends Throwable>RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
