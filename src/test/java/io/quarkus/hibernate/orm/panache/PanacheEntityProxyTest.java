/*
 * Checks two Panache proxy classes, one at a time. For each, an interceptor installed on a new
 * proxy must be what the proxy reports as its lazy initializer, and persist() must be routed to
 * that interceptor.
 */
package io.quarkus.hibernate.orm.panache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.hibernate.LazyInitializationException;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.junit.jupiter.api.Test;

class PanacheEntityProxyTest {

    @Test
    void proxiesHandEveryCallToTheirInterceptor() throws Exception {
        for (Class<?> proxyType : List.of(PanacheEntityProxy.class, PanacheEntityBaseProxy.class)) {
            Class<?> entityType = proxyType.getSuperclass();
            ByteBuddyInterceptor interceptor = new ByteBuddyInterceptor(entityType.getName(), entityType,
                    new Class[] { HibernateProxy.class }, 1L, null, null, null, null, false);
            // Each proxy class needs a public no-argument constructor.
            Object proxy = proxyType.getConstructor().newInstance();
            ((ProxyConfiguration) proxy).$$_hibernate_set_interceptor(interceptor);

            // assertSame checks identity, so the proxy must return the very interceptor it was
            // given.
            assertSame(interceptor, ((HibernateProxy) proxy).getHibernateLazyInitializer());
            // Without a session the interceptor cannot load the entity that persist() needs.
            assertThrows(LazyInitializationException.class, ((PanacheEntityBase) proxy)::persist);
        }
    }
}
