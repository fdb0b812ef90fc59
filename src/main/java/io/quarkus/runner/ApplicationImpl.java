/*
 * Runs the startup steps against one shared StartupContext. The static block sets up logging and
 * configuration and runs the static-init steps once, when the class initializes. doStart stores
 * the arguments and runs the runtime-init steps, and doStop closes the context. Steps pass values
 * to later steps through keys in that context, so the order of each list is a dependency order.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * Runs the startup steps in the order a Quarkus build records them: static init when the class loads, runtime init on start.
 */
public class ApplicationImpl extends Application {
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Set before anything uses java.util.logging, since the JDK reads this property only once,
        // when its LogManager first initializes.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        // Loading Config fills every config root before any step reads one.
        Config.ensureInitialized();
        LoggingSetupRecorder.handleFailedStart();
        STARTUP_CONTEXT = new StartupContext();
        deploy(new ArcProcessor$initializeContainer1520547271(),
                new UndertowBuildStep$servletContextBean1962634234(),
                new AgroalProcessor$generateDataSourceSupportBean1384012213(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans1896545937(),
                new OptaPlannerProcessor$recordAndRegisterBeans1447432218(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new UndertowBuildStep$build955877346());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Shown steps depend on this order: VertxCoreProcessor.build and
        // SmallRyeContextPropagationProcessor.build read proxykey44, and
        // ShutdownBuildStep.setupShutdown reads proxykey115. Whatever steps store those keys must
        // run before them.
        deploy(new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new VertxCoreProcessor$build1451370093(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$cors1016203212(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1405887236(),
                new SmallRyeContextPropagationProcessor$build1148463472(),
                new AgroalProcessor$generateDataSourceBeans1712155127(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new UndertowBuildStep$boot761526869(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new VertxHttpProcessor$openSocket1866188241(),
                new ShutdownBuildStep$setupShutdown1387395652());
        // Reached only after every runtime step has returned, since a failing step throws out of
        // deploy.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.7.6.Final",
                "agroal, cdi, hibernate-orm, hibernate-orm-panache, jdbc-h2, narayana-jta, optaplanner, resteasy, "
                        + "resteasy-jackson, servlet, smallrye-context-propagation, vertx",
                "prod", false, false);
    }

    /**
     * Runs the steps in order on the calling thread; an exception from one step skips all the
     * rest.
     */
    private static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStop() {
        // Closes the static context that both the static block and doStart wrote to.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "optaweb-vehicle-routing";
    }
}
