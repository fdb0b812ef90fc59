package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans1712155127 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[0] = new AgroalRecorder();
        parameters[1] = Config.DataSourcesRuntimeConfig;
        Object dataSourceSupplier = ((AgroalRecorder)parameters[0]).agroalDataSourceSupplier("<default>", (DataSourcesRuntimeConfig)parameters[1]);
        context.putValue("proxykey23", dataSourceSupplier);
    }
}
