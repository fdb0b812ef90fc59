/*
 * Static-init step that describes the single data source and stores a supplier of that description
 * under proxykey38.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean1384012213 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        // The map has one entry only: the <default> data source, of kind h2 with driver
        // org.h2.Driver.
        DataSourceSupport support = new DataSourceSupport(false, false, Map.of("<default>", new DataSourceSupport.Entry("<default>", "h2", "org.h2.Driver", true)));
        context.putValue("proxykey38", new AgroalRecorder().dataSourceSupportSupplier(support));
    }
}
