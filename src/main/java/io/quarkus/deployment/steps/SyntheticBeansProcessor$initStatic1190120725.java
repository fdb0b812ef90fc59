/*
 * Runs the static-init step for synthetic beans. It collects seven values that earlier tasks
 * stored in the shared StartupContext into one map and passes that map to
 * ArcRecorder.initStaticSupplierBeans. Unlike the runtime step, it builds no suppliers of its own
 * and writes nothing back to the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // The array follows the same slot layout as the runtime step: the recorder goes in slot 0,
        // and the map goes in slots 2 and 3.
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        parameters[0] = new ArcRecorder();
        // The values are taken from the context at the moment of each put, so each one must
        // already have been stored.
        parameters[2] = new HashMap();
        ((Map)(HashMap)parameters[2]).put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey84"));
        ((Map)(HashMap)parameters[2]).put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey63"));
        ((Map)(HashMap)parameters[2]).put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey83"));
        ((Map)(HashMap)parameters[2]).put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey66"));
        ((Map)(HashMap)parameters[2]).put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey68"));
        ((Map)(HashMap)parameters[2]).put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey69"));
        ((Map)(HashMap)parameters[2]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey38"));
        // Slot 3 refers to the same map instance.
        parameters[3] = (HashMap)parameters[2];
        ((ArcRecorder)parameters[0]).initStaticSupplierBeans((Map)(HashMap)parameters[3]);
    }
}
