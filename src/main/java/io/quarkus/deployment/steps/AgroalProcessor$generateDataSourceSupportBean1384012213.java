package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean1384012213 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[0] = new AgroalRecorder();
        parameters[2] = new HashMap();
        ((Map)(HashMap)parameters[2]).put("<default>", new DataSourceSupport.Entry("<default>", "h2", "org.h2.Driver", true));
        Object dataSourceSupportSupplier = ((AgroalRecorder)parameters[0]).dataSourceSupportSupplier(new DataSourceSupport(false, false, (Map)(HashMap)parameters[2]));
        context.putValue("proxykey38", dataSourceSupportSupplier);
    }
}
