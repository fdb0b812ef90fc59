/*
 * Static-init step that records three suppliers for the name <default>: the session factory, the
 * JPA config support and the session. It stores them under proxykey66, proxykey68 and proxykey69.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Set;

public class HibernateOrmCdiProcessor$generateDataSourceBeans1896545937 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(context);
    }

    public void deploy_0(StartupContext context) {
        HibernateOrmRecorder recorder = new HibernateOrmRecorder();
        context.putValue("proxykey66", recorder.sessionFactorySupplier("<default>"));
        // The JPA config support lists just one name, <default>, the same name given to the other
        // two suppliers.
        context.putValue("proxykey68", recorder.jpaConfigSupportSupplier(new JPAConfigSupport(Set.of("<default>"))));
        context.putValue("proxykey69", recorder.sessionSupplier("<default>"));
    }
}
