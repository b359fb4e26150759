/*
 * Answers every request from one handler: /categories is rebuilt from disk on each call, and any
 * other path is read as a file under the data folder, with 404 when the normalized path leaves
 * that folder or names no regular file. Folder listings skip names ending in .json and sort by
 * path, which fixes the order of categories, posts, screens and files. A post's file ids run
 * postId-1, postId-2 and on, with skin.png last, and its image is the URL of its first screen.
 */
package catalog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the catalogue server. It serves the API's catalogue, computed from a
 * data folder, and the posts' files and images under /main_catalog/&lt;categoryCode&gt;/&lt;postId&gt;/
 * (files/&lt;fileName&gt;, skin.png, screens/&lt;name&gt;), and the help pages under /help/. It also answers requests sent to it as an
 * HTTP proxy, so a run points the app's HTTP at it with http.proxyHost and http.proxyPort and no
 * host in the app changes.
 *
 * <p>The data folder holds main_catalog/&lt;code&gt;/category.json (slug, title, subcategories) and,
 * per post, &lt;code&gt;/&lt;postId&gt;/post.json (title, description, subcategory and the other post
 * fields) beside its files, skin.png and screens.
 */
public final class CatalogServer {
    private final HttpServer server;
    private final Path data;

    public CatalogServer(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: the data folder and the port. */
    public static void main(String[] args) throws IOException {
        CatalogServer server = new CatalogServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Catalogue stand-in on 127.0.0.1:" + server.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (path.equals("/categories")) {
            body = categories().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            Path file = data.resolve(path.substring(1)).normalize();
            if (file.startsWith(data) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                status = 404;
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The categories in folder order, each with its posts, and its subcategories with theirs. */
    private String categories() throws IOException {
        JsonArray categories = new JsonArray();
        for (Path folder : list(data.resolve("main_catalog"))) {
            JsonObject category = read(folder.resolve("category.json"));
            String code = folder.getFileName().toString();
            JsonArray posts = new JsonArray();
            for (Path postFolder : list(folder)) {
                if (Files.isDirectory(postFolder)) {
                    posts.add(post(category, code, postFolder));
                }
            }
            category.add("posts", posts);
            JsonArray subcategories = category.has("subcategories") ? category.getAsJsonArray("subcategories") : new JsonArray();
            for (JsonElement subcategory : subcategories) {
                JsonArray subPosts = new JsonArray();
                for (JsonElement post : posts) {
                    JsonElement slug = post.getAsJsonObject().get("subcategory");
                    if (slug != null && slug.equals(subcategory.getAsJsonObject().get("slug"))) {
                        subPosts.add(post);
                    }
                }
                subcategory.getAsJsonObject().add("posts", subPosts);
            }
            categories.add(category);
        }
        return new Gson().toJson(categories);
    }

    private JsonObject post(JsonObject category, String code, Path folder) throws IOException {
        JsonObject post = read(folder.resolve("post.json"));
        String id = folder.getFileName().toString();
        post.addProperty("id", id);
        post.addProperty("categoryCode", code);
        post.addProperty("category", category.get("title").getAsString());
        post.addProperty("type", category.get("slug").getAsString());
        String base = "http://images.example/main_catalog/" + code + "/" + id + "/screens/";
        JsonArray screens = new JsonArray();
        for (Path screen : list(folder.resolve("screens"))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", screen.getFileName().toString());
            screens.add(item);
        }
        post.add("screens", screens);
        if (screens.size() > 0) {
            post.addProperty("image", base + screens.get(0).getAsJsonObject().get("name").getAsString());
        }
        List<String> names = new ArrayList<>();
        for (Path file : list(folder.resolve("files"))) {
            names.add(file.getFileName().toString());
        }
        if (Files.isRegularFile(folder.resolve("skin.png"))) {
            names.add("skin.png");
        }
        JsonArray files = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject file = new JsonObject();
            file.addProperty("id", id + "-" + (i + 1));
            file.addProperty("fileName", names.get(i));
            files.add(file);
        }
        post.add("files", files);
        return post;
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static List<Path> list(Path folder) throws IOException {
        if (!Files.isDirectory(folder)) {
            return new ArrayList<>();
        }
        try (Stream<Path> paths = Files.list(folder)) {
            return paths.filter(p -> !p.getFileName().toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
    }
}
