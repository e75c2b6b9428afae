package dj.o2o.main;

import com.drabera.dj.libs.network.config.Api;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * Test support: points one Api entry at a local HTTP server whose answer the test computes from the
 * request body, for answers the shop server stand-in never gives (no data, a second page).
 * TestServer.start() points the entry back at the stand-in.
 */
final class FixedAnswer {

    private FixedAnswer() {
    }

    static HttpServer serve(Api api, Function<String, String> answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] out = answer.apply(body).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        api.url = api.url.replaceFirst("//[^/]+", "//127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
