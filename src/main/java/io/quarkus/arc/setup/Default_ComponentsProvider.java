/*
 * Gives ArC the list of beans its container resolves, and no other components. beans() builds one
 * Bean per entry: CurrentVertxRequest as a request-scoped bean reached through a client proxy,
 * DataSources and the OptaPlanner runtime config as singletons built from Config roots, and a
 * dependent bean for each id in SYNTHETIC_BEAN_IDS. Bean answers the container's lookups from its
 * id, type, scope and creator, and takes its qualifiers from QUALIFIERS by id. Instances are made
 * lazily, so a synthetic bean's supplier only has to be in ArcRecorder.supplierMap by the bean's
 * first lookup; if an id has no supplier there, get(id) returns null and creation throws
 * NullPointerException.
 */
package io.quarkus.arc.setup;

import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.arc.*;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.agroal.api.AgroalPoolInterceptor;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.*;
import java.util.function.Supplier;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;

import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;

/**
 * The beans that the start resolves, as ArC's build generates them: CurrentVertxRequest, DataSources, and one for each
 * synthetic bean id that the SyntheticBeansProcessor steps hand to ArcRecorder, with the config root their suppliers read.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    // An id is the bean's type, then the hash of its qualifiers: none, @Default, or one that tells it apart.
    private static final String NONE = "_97d170e1550eee4afc0af065b78cda302a97674c";
    private static final String DEFAULT = "_3cb728d15a0a04006cc75d03f784feb2bba9a5fb";
    /**
     * BOSS, MAIN and COMMAND_LINE are whole ids, used both as entries of SYNTHETIC_BEAN_IDS and as
     * keys of QUALIFIERS, so each must be the same string in both places for its qualifier to be
     * found.
     */
    private static final String BOSS = "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d";
    private static final String MAIN = "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0";
    private static final String COMMAND_LINE = "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707";

    /**
     * Each id must end in an underscore followed by a suffix that has none, since beans() cuts at
     * the last underscore and turns the rest into a class name: "io_vertx_core_Vertx" + NONE gives
     * io.vertx.core.Vertx, and COMMAND_LINE gives java.lang.Object.
     */
    private static final List<String> SYNTHETIC_BEAN_IDS = List.of(
            "org_optaplanner_core_config_solver_SolverManagerConfig" + NONE, "javax_servlet_ServletContext" + NONE,
            "org_optaplanner_core_config_solver_SolverConfig" + NONE, "org_hibernate_SessionFactory" + DEFAULT,
            "io_quarkus_hibernate_orm_runtime_JPAConfigSupport" + NONE, "org_hibernate_Session" + DEFAULT,
            "io_quarkus_agroal_runtime_DataSourceSupport" + NONE, BOSS, "io_vertx_core_Vertx" + NONE,
            "io_vertx_mutiny_ext_web_Router" + NONE, "io_smallrye_context_SmallRyeManagedExecutor" + NONE,
            "io_vertx_ext_web_Router" + NONE, "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism" + NONE,
            COMMAND_LINE, MAIN, "io_agroal_api_AgroalDataSource" + DEFAULT);

    // The two event loop groups share a type, and the command-line arguments are no default Object.
    private static final Map<String, Annotation> QUALIFIERS = Map.of(BOSS, BossEventLoopGroup.Literal.INSTANCE,
            MAIN, MainEventLoopGroup.Literal.INSTANCE, COMMAND_LINE, new AnnotationLiteral<CommandLineArguments>() {
            });

    @Override
    public Components getComponents() {
        try {
            // Only beans are supplied; the other three arguments of Components are empty.
            return new Components(beans(), List.of(), List.of(), Map.of());
        } catch (ClassNotFoundException e) {
            // Class.forName fails in beans() when an id names no loadable class; that checked
            // exception is rethrown unchecked, with it as the cause.
            throw new IllegalStateException(e);
        }
    }

    private static List<InjectableBean<?>> beans() throws ClassNotFoundException {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // The request bean is built first and then given a proxy that holds it; get() on a
        // request-scoped Bean returns that field, so it must be set before the list leaves this
        // method.
        Bean<CurrentVertxRequest> currentVertxRequest = new Bean<>(CurrentVertxRequest.class, RequestScoped.class,
                CurrentVertxRequest::new);
        currentVertxRequest.clientProxy = new CurrentVertxRequest_ClientProxy(currentVertxRequest);
        beans.add(currentVertxRequest);
        // The supplier runs on the first lookup, not here, so the DataSourceSupport bean and the
        // AgroalPoolInterceptor beans are taken from the container as it is at that moment. The
        // interceptors are selected with @Any, so every qualifier matches.
        beans.add(new Bean<>(DataSources.class, Singleton.class, () -> new DataSources(Config.DataSourcesBuildTimeConfig,
                Config.DataSourcesRuntimeConfig, Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig,
                com.arjuna.ats.jta.TransactionManager.transactionManager(), new TransactionSynchronizationRegistryImple(),
                Arc.container().instance(DataSourceSupport.class).get(),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE))));
        // The OptaPlanner suppliers read their runtime config root from ArC.
        beans.add(new Bean<>(OptaPlannerRuntimeConfig.class, Singleton.class, () -> Config.OptaPlannerRuntimeConfig));
        for (String id : SYNTHETIC_BEAN_IDS) {
            // A synthetic bean's type is named by its id.
            Class<?> type = Class.forName(id.substring(0, id.lastIndexOf('_')).replace('_', '.'));
            // Dependent scope makes get() call this supplier on every lookup, and the lambda
            // captures the id, so each bean reads its own map entry at that time.
            beans.add(new Bean<>(id, type, Dependent.class, () -> ArcRecorder.supplierMap.get(id).get()));
        }
        return beans;
    }

    static class Bean<T> implements InjectableBean<T> {
        private final String id;
        private final Class<?> type;
        private final Class<? extends Annotation> scope;
        private final Supplier<T> creator;
        /**
         * Set only for the request-scoped bean, after construction, which is why it is not final;
         * get() reads it for no other scope.
         */
        private T clientProxy;

        Bean(Class<?> type, Class<? extends Annotation> scope, Supplier<T> creator) {
            // The id is the class name with dots turned into underscores, so
            // io.quarkus.agroal.runtime.DataSources becomes io_quarkus_agroal_runtime_DataSources.
            // It has no suffix, so QUALIFIERS never matches and these beans get the default
            // qualifiers.
            this(type.getName().replace('.', '_'), type, scope, creator);
        }

        Bean(String id, Class<?> type, Class<? extends Annotation> scope, Supplier<T> creator) {
            this.id = id;
            this.type = type;
            this.scope = scope;
            this.creator = creator;
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public Set<Type> getTypes() {
            // Object gets a one-element set because Set.of throws on duplicates: the command-line
            // bean, typed java.lang.Object, yields {Object}, while DataSources yields
            // {DataSources, Object}.
            return type == Object.class ? Set.of(Object.class) : Set.of(type, Object.class);
        }

        @Override
        public Set<Annotation> getQualifiers() {
            Annotation qualifier = QUALIFIERS.get(id);
            // An id found in QUALIFIERS gives that qualifier plus @Any, so the two EventLoopGroup
            // beans are told apart only by BossEventLoopGroup and MainEventLoopGroup. Every other
            // bean gets Qualifiers.DEFAULT_QUALIFIERS.
            return qualifier == null ? Qualifiers.DEFAULT_QUALIFIERS : Set.of(qualifier, Any.Literal.INSTANCE);
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            return creator.get();
        }

        // A request-scoped bean is handed out through its client proxy.
        @Override
        public T get(CreationalContext<T> creationalContext) {
            // Dependent beans get a new instance on each call. Singletons go through the
            // container's active Singleton context, which under the CDI context contract calls
            // create() only when it holds no instance yet. Any other scope, here only
            // RequestScoped, returns clientProxy.
            return scope == Dependent.class ? create(creationalContext)
                    : scope == Singleton.class ? Arc.container().getActiveContext(scope).get(this, creationalContext)
                    : clientProxy;
        }
    }

    // Each call goes to the instance of the request that is active on the calling thread.
    public static class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
        private final Bean<CurrentVertxRequest> bean;

        CurrentVertxRequest_ClientProxy(Bean<CurrentVertxRequest> bean) {
            this.bean = bean;
        }

        @Override
        public CurrentVertxRequest arc_contextualInstance() {
            // The instance is resolved anew on every call, so the one proxy serves every request
            // and keeps no request state of its own.
            return ClientProxies.getDelegate(bean);
        }

        @Override
        public InjectableBean<?> arc_bean() {
            return bean;
        }

        /**
         * Each override forwards to the current instance, so these methods never read or write the
         * state this proxy inherits from CurrentVertxRequest.
         */
        @Override
        public RoutingContext getCurrent() {
            return arc_contextualInstance().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            return arc_contextualInstance().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return arc_contextualInstance().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return arc_contextualInstance().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            arc_contextualInstance().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}
