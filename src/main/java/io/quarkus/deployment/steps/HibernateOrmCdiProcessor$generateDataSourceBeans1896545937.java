package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

public class HibernateOrmCdiProcessor$generateDataSourceBeans1896545937 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[0] = new HibernateOrmRecorder();
        context.putValue("proxykey66", ((HibernateOrmRecorder)parameters[0]).sessionFactorySupplier("<default>"));
        parameters[2] = new HashSet();
        ((Set)(HashSet)parameters[2]).add("<default>");
        context.putValue("proxykey68", ((HibernateOrmRecorder)parameters[0]).jpaConfigSupportSupplier(new JPAConfigSupport((Set)(HashSet)parameters[2])));
        context.putValue("proxykey69", ((HibernateOrmRecorder)parameters[0]).sessionSupplier("<default>"));
    }
}
