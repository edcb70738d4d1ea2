/*
 * Stand-in for the hadith web API (https://api.sunnah.com, which api.HadithApi calls): a small HTTP server
 * on this machine. GET /v1/hadiths/random answers one hadith picked at random from the data file
 * stubs/data/hadith/hadiths.json; other paths get 404. Run it alone: see README.md, "Stand-ins".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class HadithApiServer {
    private final HttpServer server;
    private final JsonArray hadiths;
    private final Random random = new Random();

    private HadithApiServer(HttpServer server, JsonArray hadiths) {
        this.server = server;
        this.hadiths = hadiths;
    }

    public static HadithApiServer start() throws IOException {
        JsonArray hadiths;
        try (InputStreamReader reader = new InputStreamReader(
                HadithApiServer.class.getResourceAsStream("/standin/hadith/hadiths.json"), StandardCharsets.UTF_8)) {
            hadiths = new JsonParser().parse(reader).getAsJsonArray();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HadithApiServer self = new HadithApiServer(server, hadiths);
        server.createContext("/", self::handle);
        server.start();
        return self;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Only the random endpoint is imitated: any other path or method gets this 404. No API key
        // is checked, though the real service requires an X-API-Key header.
        if (!"GET".equals(exchange.getRequestMethod()) || !path.matches("/v1/hadiths/random/?")) {
            QuranApiServer.send(exchange, 404, "application/json",
                    "{\"error\":{\"code\":404,\"details\":\"Not found\"}}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String hadith;
        synchronized (random) {
            hadith = hadiths.get(random.nextInt(hadiths.size())).toString();
        }
        QuranApiServer.send(exchange, 200, "application/json", hadith.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Hadith API stand-in at " + start().baseUrl());
    }
}
