package io.quarkus.arc.setup;

import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;

import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;

/**
 * The beans that the start resolves, as ArC's build generates them: {@link CurrentVertxRequest}, {@link DataSources},
 * and a bean for each synthetic bean id that the two SyntheticBeansProcessor steps hand to {@link ArcRecorder}, with the
 * config root their suppliers read.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    // An id is the bean's type, then the hash of its qualifiers.
    private static final List<String> SYNTHETIC_BEAN_IDS = List.of(
            "org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c",
            "javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c",
            "org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c",
            "org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
            "io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
            "org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
            "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
            "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
            "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
            "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
            "io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");

    // The two event loop groups share a type, and the command-line arguments are no default Object: qualifiers tell them apart.
    private static final Map<String, Annotation> QUALIFIERS = Map.of(
            "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", BossEventLoopGroup.Literal.INSTANCE,
            "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", MainEventLoopGroup.Literal.INSTANCE,
            "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", new AnnotationLiteral<CommandLineArguments>() {
            });

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        beans.add(new CurrentVertxRequest_Bean());
        beans.add(new Singleton_Bean<>(DataSources.class, () -> new DataSources(Config.DataSourcesBuildTimeConfig,
                Config.DataSourcesRuntimeConfig, Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig,
                com.arjuna.ats.jta.TransactionManager.transactionManager(), new TransactionSynchronizationRegistryImple(),
                Arc.container().instance(DataSourceSupport.class).get(),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE))));
        // The OptaPlanner suppliers read their runtime config root from ArC.
        beans.add(new Singleton_Bean<>(OptaPlannerRuntimeConfig.class, () -> Config.OptaPlannerRuntimeConfig));
        for (String id : SYNTHETIC_BEAN_IDS) {
            beans.add(new Synthetic_Bean(id));
        }
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    static class Synthetic_Bean implements InjectableBean<Object> {
        private final String id;
        private final Class<?> type;

        Synthetic_Bean(String id) {
            this.id = id;
            try {
                this.type = Class.forName(id.substring(0, id.lastIndexOf('_')).replace('_', '.'));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Set<Type> getTypes() {
            return type == Object.class ? Set.of(Object.class) : Set.of(type, Object.class);
        }

        @Override
        public Set<Annotation> getQualifiers() {
            Annotation qualifier = QUALIFIERS.get(id);
            return qualifier == null ? Qualifiers.DEFAULT_QUALIFIERS : Set.of(qualifier, Any.Literal.INSTANCE);
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public Object create(CreationalContext<Object> creationalContext) {
            return ArcRecorder.supplierMap.get(id).get();
        }

        @Override
        public Object get(CreationalContext<Object> creationalContext) {
            return create(creationalContext);
        }
    }

    static class Singleton_Bean<T> implements InjectableBean<T> {
        private final Class<T> type;
        private final Supplier<T> creator;

        Singleton_Bean(Class<T> type, Supplier<T> creator) {
            this.type = type;
            this.creator = creator;
        }

        @Override
        public String getIdentifier() {
            return type.getName().replace('.', '_');
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Set<Type> getTypes() {
            return Set.of(type, Object.class);
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            return creator.get();
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }
    }

    static class CurrentVertxRequest_Bean implements InjectableBean<CurrentVertxRequest> {
        private final CurrentVertxRequest proxy = new CurrentVertxRequest_ClientProxy(this);

        @Override
        public String getIdentifier() {
            return "io_quarkus_vertx_http_runtime_CurrentVertxRequest";
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return RequestScoped.class;
        }

        @Override
        public Set<Type> getTypes() {
            return Set.of(CurrentVertxRequest.class, Object.class);
        }

        @Override
        public Class<?> getBeanClass() {
            return CurrentVertxRequest.class;
        }

        @Override
        public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> creationalContext) {
            return new CurrentVertxRequest();
        }

        @Override
        public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
            return proxy;
        }
    }

    // Each call goes to the instance of the request that is active on the calling thread.
    public static class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
        private final CurrentVertxRequest_Bean bean;

        CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
            this.bean = bean;
        }

        @Override
        public CurrentVertxRequest arc_contextualInstance() {
            return ClientProxies.getDelegate(bean);
        }

        @Override
        public InjectableBean<?> arc_bean() {
            return bean;
        }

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
