/*
 * Acts as a Hibernate proxy for PanacheEntityBase. Each overridden Object, entity and
 * HibernateProxy method wraps its arguments in an array and passes them, together with a Method
 * resolved once in the static initializer, to the shared intercept helper. That helper hands the
 * call to ProxyConfiguration.InterceptorDispatcher with whatever interceptor the instance holds at
 * that moment. Checked throwables from reflection or from the interceptor come out unchecked.
 */
package io.quarkus.hibernate.orm.panache;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class PanacheEntityBaseProxy extends PanacheEntityBase implements HibernateProxy, ProxyConfiguration {
   /**
    * Only $$_hibernate_set_interceptor writes this field, and every intercepted call reads it
    * again, so a replacement affects later calls; a newly constructed proxy holds null here.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   private static final Method toStringMethod;
   private static final Method persistMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method persistAndFlushMethod;
   private static final Method equalsMethod;
   private static final Method writeReplaceMethod;
   private static final Method cloneMethod;
   private static final Method hashCodeMethod;
   private static final Method deleteMethod;
   private static final Method isPersistentMethod;

   public boolean equals(Object other) {
      // The stub is false rather than null because the boolean cast unboxes the result, and
      // unboxing null throws NullPointerException; hashCode and isPersistent pass 0 and false for
      // the same reason.
      return (boolean)intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public int hashCode() {
      return (int)intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   protected Object clone() throws CloneNotSupportedException {
      return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void delete() {
      intercept(this, deleteMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void persistAndFlush() {
      intercept(this, persistAndFlushMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void persist() {
      intercept(this, persistMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public boolean isPersistent() {
      return (boolean)intercept(this, isPersistentMethod, new Object[0], false, this.$$_hibernate_interceptor);
   }

   public Object writeReplace() {
      return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   public PanacheEntityBaseProxy() {
   }

   static {
      try {
         // These lookups run once per class load, and all instances share the resulting Method
         // objects.
         toStringMethod = Object.class.getMethod("toString");
         persistMethod = PanacheEntityBase.class.getMethod("persist");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
         equalsMethod = Object.class.getMethod("equals", Object.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         // Object.clone is protected and getMethod sees only public members, so getDeclaredMethod
         // is needed here.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         hashCodeMethod = Object.class.getMethod("hashCode");
         deleteMethod = PanacheEntityBase.class.getMethod("delete");
         isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
      } catch (Throwable thrown) {
         // Writing throw ends the block for the compiler, so the final fields stay definitely
         // assigned; a non-Error escaping a static initializer reaches callers as
         // ExceptionInInitializerError.
         throw rethrow(thrown);
      }
   }

   // Hands the call to the interceptor, rethrowing what it throws unchecked.
   private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue, ProxyConfiguration.Interceptor interceptor) {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call sites T is inferred as RuntimeException, so the cast and the throw compile
      // while the original throwable, checked or not, propagates unchanged.
      throw (T)thrown;
   }
}
