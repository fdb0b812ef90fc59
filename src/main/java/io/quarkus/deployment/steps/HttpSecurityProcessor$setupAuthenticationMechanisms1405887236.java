/*
 * Runtime-init step that builds the HTTP security recorder from the runtime and build-time HTTP
 * config and stores what setupBasicAuth returns under proxykey32.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1405887236 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        // The runtime config reaches the constructor wrapped in a RuntimeValue, and the build-time
        // root is passed both to the constructor and to setupBasicAuth.
        context.putValue("proxykey32", new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration_2), Config.HttpBuildTimeConfig).setupBasicAuth(Config.HttpBuildTimeConfig));
    }
}
