// Stand-in for the preset catalogue server that the app's hidden endpoints name: it answers
// common.ApiUrls' two endpoints from stubs/catalogue/presets.json and serves the images it names
// from stubs/catalogue/images.
package catalogue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CatalogueServer {
    public static final int PORT = 8089;
    public static final Path DATA = Paths.get("stubs", "catalogue");

    /** Starts the server on this machine; it answers until stopped. */
    public static HttpServer start(int port) throws IOException {
        String json = new String(Files.readAllBytes(DATA.resolve("presets.json")), StandardCharsets.UTF_8);
        Map<String, List<Map<String, String>>> catalogue =
                new Gson().fromJson(json, new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/presets", exchange -> presets(exchange, catalogue));
        server.createContext("/items", exchange -> presets(exchange, catalogue));
        server.createContext("/images/", CatalogueServer::image);
        server.start();
        return server;
    }

    /** Answers {"Presets":[{"image": url, "type": type}, ...]} for the query's category. */
    static void presets(HttpExchange exchange, Map<String, List<Map<String, String>>> catalogue) throws IOException {
        String category = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && query.startsWith("category=")) {
            category = URLDecoder.decode(query.substring("category=".length()), StandardCharsets.UTF_8);
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        List<Map<String, String>> presets = new ArrayList<>();
        for (Map<String, String> preset : catalogue.getOrDefault(category, Collections.emptyList())) {
            Map<String, String> answer = new HashMap<>(preset);
            answer.put("image", base + preset.get("image"));
            presets.add(answer);
        }
        send(exchange, 200, "application/json",
                new Gson().toJson(Collections.singletonMap("Presets", presets)).getBytes(StandardCharsets.UTF_8));
    }

    static void image(HttpExchange exchange) throws IOException {
        Path file = DATA.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Catalogue stand-in on http://localhost:" + port);
    }
}
