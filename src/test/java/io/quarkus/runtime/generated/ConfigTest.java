/*
 * Checks the generated Config class's static fields: default strings arrive as typed values,
 * system properties beat application.properties, and an unconvertible value aborts startup with a
 * message naming the property. The last test runs GeneratedMain in a child JVM, so the bad value
 * never reaches this JVM's Config.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.*;

import io.quarkus.runner.GeneratedMain;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void defaultsLandConverted() {
        assertEquals(Duration.ofMinutes(1), Config.ThreadPoolConfig.shutdownTimeout);
        assertEquals(HttpConfiguration.InsecureRequests.ENABLED, Config.HttpConfiguration_2.insecureRequests);
        assertEquals(Optional.empty(), Config.ShutdownConfig.timeout);
        // maxBodySize is an Optional, so get() fails if no default was set; the size is compared
        // as a long.
        assertEquals(10240 * 1024, Config.HttpConfiguration_2.limits.maxBodySize.get().asLongValue());
    }

    @Test
    void systemPropertiesOverrideApplicationProperties() {
        // The test run sets quarkus.http.host and quarkus.http.port (pom.xml); application.properties sets the host
        // and the datasource.
        assertEquals("127.0.0.1", Config.HttpConfiguration_2.host);
        assertEquals(0, Config.HttpConfiguration_2.port);
        assertEquals(Optional.of("h2"), Config.DataSourcesBuildTimeConfig.defaultDataSource.dbKind);
    }

    @Test
    void anUnconvertibleValueStopsTheStartNamingTheProperty() throws Exception {
        // The child uses this JVM's java binary and classpath and differs only by the bad port
        // property.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dquarkus.http.port=abc", GeneratedMain.class.getName())
                .redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe, and
        // stderr is merged in.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertNotEquals(0, process.waitFor());
        assertTrue(output.contains("Invalid value for quarkus.http.port: abc"), output);
    }
}
