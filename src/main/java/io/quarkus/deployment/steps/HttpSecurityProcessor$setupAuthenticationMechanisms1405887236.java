package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1405887236 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[2] = Config.HttpBuildTimeConfig;
        parameters[3] = Config.HttpConfiguration_2;
        parameters[0] = new HttpSecurityRecorder(new RuntimeValue<HttpConfiguration>((HttpConfiguration)parameters[3]), (HttpBuildTimeConfig)parameters[2]);
        context.putValue("proxykey32", ((HttpSecurityRecorder)parameters[0]).setupBasicAuth((HttpBuildTimeConfig)parameters[2]));
    }
}
