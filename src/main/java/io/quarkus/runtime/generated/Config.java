/*
 * Reads the application's configuration into config roots once, when the class loads. CONFIG is
 * built and registered first. Each root field is then set, in text order, by root(), which derives
 * the root's quarkus. prefix and lets fill() walk the object's fields by reflection. Nested groups
 * recurse into fill(), maps gather their keys from property names in map(), and every other field
 * takes its property value, or the item's default, through a converter that converter() picks by
 * type. A failed conversion makes class initialization fail with a ConfigurationException naming
 * the key.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.*;
import io.quarkus.runtime.configuration.*;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.*;
import java.util.*;

import org.eclipse.microprofile.config.spi.Converter;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

/**
 * The config roots that the startup steps read: each item's default, overridden by application.properties, system
 * properties and environment.
 */
public class Config {
    private static final SmallRyeConfig CONFIG = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();

    static {
        // Static initializers run in text order, so this runs before any root below is filled.
        QuarkusConfigFactory.setConfig(CONFIG);
    }

    public static final ThreadPoolConfig ThreadPoolConfig = root(new ThreadPoolConfig());
    public static final HttpConfiguration HttpConfiguration_2 = root(new HttpConfiguration());
    public static final ServletRuntimeConfig ServletRuntimeConfig_2 = root(new ServletRuntimeConfig());
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = root(new HttpBuildTimeConfig());
    public static final LiveReloadConfig LiveReloadConfig_2 = root(new LiveReloadConfig());
    public static final ShutdownConfig ShutdownConfig = root(new ShutdownConfig());
    public static final VertxConfiguration VertxConfiguration = root(new VertxConfiguration());
    public static final DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(new DataSourcesBuildTimeConfig());
    public static final DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(new DataSourcesRuntimeConfig());
    public static final DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig = root(new DataSourcesJdbcBuildTimeConfig());
    public static final DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = root(new DataSourcesJdbcRuntimeConfig());
    public static final OptaPlannerRuntimeConfig OptaPlannerRuntimeConfig = root(new OptaPlannerRuntimeConfig());

    // Loading this class reads the configuration.
    public static void ensureInitialized() {
    }

    private static <T> T root(T root) {
        // Every root must carry @ConfigRoot; for a class without it, getAnnotation returns null
        // and this line throws.
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // With the hyphenated default, a trailing Config or Configuration is dropped and the
            // rest is hyphenated. VertxConfiguration gives the prefix quarkus.vertx, and a class
            // named HttpBuildTimeConfig would give quarkus.http-build-time.
            name = hyphenate(root.getClass().getSimpleName().replaceAll("Config(uration)?$", ""));
        }
        fill("quarkus." + name, root);
        return root;
    }

    // Sets every item of the group under the prefix, and tells whether any of them was configured.
    private static boolean fill(String prefix, Object group) {
        // Counts only values found in the configuration; an item that falls back to its default
        // leaves this false.
        boolean configured = false;
        for (Field field : group.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // A field without @ConfigItem is an item all the same, with the annotation's defaults.
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
            String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
            name = name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName())
                    : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name;
            // PARENT puts the field's items directly under the group's own prefix. Otherwise a
            // hyphenated field maxPoolSize under quarkus.datasource gets the key
            // quarkus.datasource.max-pool-size.
            String key = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name;
            Object value;
            if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                // A group is always created and set, even if none of its items is configured; only
                // its result feeds this group's flag.
                value = newInstance(field.getType());
                configured |= fill(key, value);
            } else if (field.getType() == Map.class) {
                // The value type is the map's second type argument, so the field must be declared
                // with type arguments for this cast to hold.
                Map<String, Object> map = map(key, ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1]);
                configured |= !map.isEmpty();
                value = map;
            } else {
                String raw = CONFIG.getConfigValue(key).getValue();
                // getValue() is null when no source sets the key, and that check comes before the
                // default is applied.
                configured |= raw != null;
                if (raw == null && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
                    raw = defaultValue;
                }
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                // With neither a value nor a default, convert() is given the empty string. A
                // converter that returns null there leaves the field at its initial value, through
                // the continue below.
                value = convert(key, raw, field.getGenericType(), convertWith == null ? null : convertWith.value());
                if (value == null) {
                    continue;
                }
            }
            try {
                field.setAccessible(true);
                field.set(group, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return configured;
    }

    // A map's keys are the segments that follow its name, quoted or not.
    private static Map<String, Object> map(String prefix, Type valueType) {
        Map<String, Object> map = new HashMap<>();
        for (String property : CONFIG.getPropertyNames()) {
            // The trailing dot keeps a name such as quarkus.foo.barx from matching the prefix
            // quarkus.foo.bar.
            if (!property.startsWith(prefix + ".")) {
                continue;
            }
            String rest = property.substring(prefix.length() + 1);
            // Under prefix p, the name p."a.b".url gives the segment "a.b" with its quotes and the
            // key a.b, so quotes let a key hold dots; p.a.url gives segment and key a. An unclosed
            // quote makes indexOf return -1, the segment empty and the property skipped below.
            String segment = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
            String key = segment.replace("\"", "");
            // A key is handled at the first property that names it, and later properties for it
            // are skipped, since a group reads all its items in one fill().
            if (key.isEmpty() || map.containsKey(key)) {
                continue;
            }
            if (valueType instanceof Class && ((Class<?>) valueType).isAnnotationPresent(ConfigGroup.class)) {
                Object group = newInstance((Class<?>) valueType);
                // The segment keeps its quotes, so the nested keys match the property names; a
                // group with nothing configured is left out of the map.
                if (fill(prefix + "." + segment, group)) {
                    map.put(key, group);
                }
            } else if (rest.equals(segment)) {
                map.put(key, convert(property, CONFIG.getConfigValue(property).getValue(), valueType, null));
            }
        }
        return map;
    }

    private static Object convert(String key, String raw, Type type, Class<? extends Converter<?>> convertWith) {
        try {
            return converter(type, convertWith).convert(raw == null ? "" : raw);
        } catch (RuntimeException e) {
            // Any runtime failure of a converter is rethrown with the key and the raw text, e.g.
            // Invalid value for quarkus.http.port: abc.
            throw new ConfigurationException("Invalid value for " + key + ": " + raw, e);
        }
    }

    private static Converter<?> converter(Type type, Class<? extends Converter<?>> convertWith) {
        // Optional and List are unwrapped recursively: Optional<List<Integer>> becomes an optional
        // converter over a collection converter over Integer's converter.
        Class<?> rawType = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (rawType == Optional.class || rawType == List.class) {
            Converter<?> element = converter(((ParameterizedType) type).getActualTypeArguments()[0], convertWith);
            return rawType == Optional.class ? Converters.newOptionalConverter(element)
                    : Converters.newCollectionConverter(element, ArrayList::new);
        }
        // @ConvertWith applies to the innermost element type, since the recursion passes it down
        // unchanged.
        if (convertWith != null) {
            return (Converter<?>) newInstance(convertWith);
        }
        // Enums use HyphenateEnumConverter; any other type needs a converter registered with
        // CONFIG.
        return rawType.isEnum() ? new HyphenateEnumConverter(rawType) : CONFIG.requireConverter(rawType);
    }

    private static Object newInstance(Class<?> type) {
        try {
            var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // fieldName -> field-name, requestDNSTimeout -> request-dns-timeout
    private static String hyphenate(String name) {
        // The second pass splits a run of capitals before its last one: requestDNSTimeout becomes
        // request-DNSTimeout, then request-DNS-Timeout, then lower case.
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replaceAll("([A-Z])([A-Z][a-z])", "$1-$2").toLowerCase();
    }
}
