/*
 * Starts the application once for all tests and checks it over real HTTP: served files, a CORS
 * preflight, a route added through the Router bean, and the beans the container hands out. The
 * tests share that one running application. The order annotation puts the stop test last, since
 * the port is closed after it.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import java.net.*;
import java.net.http.*;
import java.sql.Connection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.junit.jupiter.api.*;

// The test run binds the service to 127.0.0.1, on a free port, with CORS on (pom.xml).
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    /**
     * A copy-on-write list, because the filter may add records from a thread other than the
     * test's.
     */
    private static final List<String> shutdownLog = new CopyOnWriteArrayList<>();
    private static final HttpClient client = HttpClient.newHttpClient();
    private static ApplicationImpl application;
    private static int port;

    @BeforeAll
    static void start() {
        application = new ApplicationImpl();
        application.start(new String[0]);
        // Read after start; without the property, parseInt throws NumberFormatException and no
        // test runs.
        port = Integer.parseInt(System.getProperty("quarkus.http.port"));
        // Captures each ShutdownRecorder record as its level and message, and still lets it be
        // logged; the last test expects none.
        Logger.getLogger("io.quarkus.runtime.shutdown.ShutdownRecorder").setFilter(record -> {
            shutdownLog.add(record.getLevel() + " " + record.getMessage());
            return true;
        });
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path));
    }

    @Test
    void servesStaticFilesAtTheirPaths() throws Exception {
        HttpResponse<String> index = send(request("/"));
        assertEquals(200, index.statusCode());
        // The body is passed as the failure message, so it shows what was served when the title is
        // absent.
        assertTrue(index.body().contains("<title>OptaWeb Vehicle Routing</title>"), index.body());
        assertEquals(404, send(request("/no-such-file.js")).statusCode());
    }

    @Test
    void answersAPreflightFromAnotherOrigin() throws Exception {
        HttpResponse<String> preflight = send(request("/").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://elsewhere.example").header("Access-Control-Request-Method", "GET"));
        // The expected header echoes the request's origin rather than a wildcard.
        assertEquals("http://elsewhere.example", preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void handsOutTheSyntheticBeans() throws Exception {
        Router router = Arc.container().instance(Router.class).get();
        // A route added after start is answered at once, so the bean is the router behind the open
        // port.
        router.get("/added-route").handler(context -> context.response().end("added"));
        assertEquals("added", send(request("/added-route")).body());

        EventLoopGroup main = Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get();
        // The Main-qualified group is Vert.x's own event loop group, and the Boss-qualified one is
        // a separate object.
        assertSame(Arc.container().instance(Vertx.class).get().nettyEventLoopGroup(), main);
        assertNotSame(main, Arc.container().instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get());

        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection()) {
            assertEquals("H2", connection.getMetaData().getDatabaseProductName());
        }
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopClosesThePortGracefully() {
        application.stop();
        // Connecting must be refused once stop has returned.
        assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", port).close());
        assertEquals(List.of(), shutdownLog);
    }
}
