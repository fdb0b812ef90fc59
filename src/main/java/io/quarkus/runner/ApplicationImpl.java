package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * Runs the startup steps in the order a Quarkus build records them: static init when the class loads, runtime init on start.
 */
public class ApplicationImpl extends Application {
    static StartupContext STARTUP_CONTEXT;

    static {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        Config.ensureInitialized();
        LoggingSetupRecorder.handleFailedStart();
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        new ArcProcessor$initializeContainer1520547271().deploy(startupContext);
        new UndertowBuildStep$servletContextBean1962634234().deploy(startupContext);
        new AgroalProcessor$generateDataSourceSupportBean1384012213().deploy(startupContext);
        new HibernateOrmCdiProcessor$generateDataSourceBeans1896545937().deploy(startupContext);
        new OptaPlannerProcessor$recordAndRegisterBeans1447432218().deploy(startupContext);
        new SyntheticBeansProcessor$initStatic1190120725().deploy(startupContext);
        new VertxCoreProcessor$ioThreadDetector1463825589().deploy(startupContext);
        new UndertowBuildStep$build955877346().deploy(startupContext);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext startupContext = STARTUP_CONTEXT;
        startupContext.setCommandLineArguments(args);
        new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(startupContext);
        new VertxCoreProcessor$createVertxContextHandlers784870001().deploy(startupContext);
        new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
        new BlockingOperationControlBuildStep$blockingOP558072755().deploy(startupContext);
        new VertxCoreProcessor$build1451370093().deploy(startupContext);
        new VertxProcessor$build609260703().deploy(startupContext);
        new VertxHttpProcessor$preinitializeRouter1141331088().deploy(startupContext);
        new VertxHttpProcessor$cors1016203212().deploy(startupContext);
        new HttpSecurityProcessor$setupAuthenticationMechanisms1405887236().deploy(startupContext);
        new SmallRyeContextPropagationProcessor$build1148463472().deploy(startupContext);
        new AgroalProcessor$generateDataSourceBeans1712155127().deploy(startupContext);
        new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
        new VertxHttpProcessor$bodyHandler1176441513().deploy(startupContext);
        new UndertowBuildStep$boot761526869().deploy(startupContext);
        new VertxHttpProcessor$finalizeRouter1136011590().deploy(startupContext);
        new VertxHttpProcessor$openSocket1866188241().deploy(startupContext);
        new ShutdownBuildStep$setupShutdown1387395652().deploy(startupContext);
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.7.6.Final",
                "agroal, cdi, hibernate-orm, hibernate-orm-panache, jdbc-h2, narayana-jta, optaplanner, resteasy, "
                        + "resteasy-jackson, servlet, smallrye-context-propagation, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "optaweb-vehicle-routing";
    }
}
