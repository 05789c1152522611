// Stands in for the maker's category server, which can't be had here. It serves the apps of
// stubs/apps.tsv (category, application_name, package_name, banner, icon_link; tab-separated).
// POST /get_category_apps with form field category_type answers {"status":true,"data":[...]} with
// that category's apps (every app for an empty category); any other path answers 404.
// Run from the project folder: java stubs/CategoryServer.java [port]   (port 8080 by default)

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class CategoryServer {
    static final String[] KEYS = {"application_name", "package_name", "banner", "icon_link"};

    public static HttpServer start(int port) throws IOException {
        List<String[]> apps = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/apps.tsv"), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) apps.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = new byte[0];
            int code = 404;
            if (exchange.getRequestURI().getPath().equals("/get_category_apps")
                    && exchange.getRequestMethod().equals("POST")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String category = "";
                for (String pair : form.split("&")) {
                    if (pair.startsWith("category_type=")) {
                        category = URLDecoder.decode(pair.substring(14), "UTF-8");
                    }
                }
                StringBuilder data = new StringBuilder();
                for (String[] app : apps) {
                    if (!category.isEmpty() && !app[0].equals(category)) continue;
                    data.append(data.length() == 0 ? "{" : ",{");
                    for (int i = 0; i < KEYS.length; i++) {
                        data.append(i == 0 ? "\"" : ",\"").append(KEYS[i]).append("\":\"")
                                .append(app[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                    }
                    data.append('}');
                }
                body = ("{\"status\":true,\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8);
                code = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Category server stand-in on http://localhost:" + port + "/");
    }
}
