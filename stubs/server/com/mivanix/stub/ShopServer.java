/*
 * Stand-in for the shop's WordPress / WooCommerce / Dokan server: a small HTTP server on this machine that answers
 * the requests LinkMaker builds from its own data file (shop.json beside it), filtering and paging for real, taking
 * vendor reviews, and drawing each /images/<rrggbb>.png as a solid picture of that colour.
 */
package com.mivanix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer {
    public static final int PORT = 8089;
    private static HttpServer server;
    private static JSONObject data;

    /** Starts the server once; a server already listening on the port (another test class loader's) is used as it is. */
    public static synchronized void start() throws Exception {
        if (server != null)
            return;
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/com/mivanix/stub/shop.json")), StandardCharsets.UTF_8);
        data = new JSONObject(json.replace("{base}", "http://127.0.0.1:" + PORT));
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (java.net.BindException e) {
            return;
        }
        server.createContext("/", ShopServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
                int rgb = Integer.parseInt(path.substring(8, path.length() - 4), 16);
                java.awt.Graphics g = img.getGraphics();
                g.setColor(new Color(rgb));
                g.fillRect(0, 0, 40, 40);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
                return;
            }
            String body;
            // No credentials are checked on any route, unlike WooCommerce, whose wc/v3 product and
            // category endpoints refuse unauthenticated requests.
            switch (path) {
                case "/wp-json/app/v1/settings":
                    body = data.getJSONObject("settings").toString();
                    break;
                case "/wp-json/dokan/v1/stores":
                    body = data.getJSONArray("stores").toString();
                    break;
                case "/wp-json/dokan/v1/store-review":
                    body = review(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    break;
                case "/wp-json/wp/v2/posts":
                    body = page(data.getJSONArray("posts"), "categories", q.get("categories"), q);
                    break;
                case "/wp-json/wc/v3/products":
                    body = page(data.getJSONArray("products"), "category", q.get("category"), q);
                    break;
                case "/wp-json/wc/v3/products/categories":
                    body = page(data.getJSONArray("categories"), null, null, q);
                    break;
                default:
                    // WordPress answers an unknown route with 404 and a JSON error object whose
                    // code is rest_no_route; this stub sends an empty object instead.
                    send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Bad parameters, such as a non-numeric page, end here as a 500 with an empty object,
            // where WordPress validates them and answers 400.
            send(ex, 500, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    // items whose field (a number or a list of numbers) holds the given id, page by page (per_page, page from 1)
    private static String page(JSONArray items, String field, String id, Map<String, String> q) throws Exception {
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        // Only one id is taken. WordPress also accepts a comma-separated list for categories,
        // which here fails to parse and gives a 500.
        Integer wanted = id == null || id.isEmpty() ? null : Integer.parseInt(id);
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            JSONArray ids = o.optJSONArray(field == null ? "" : field);
            boolean match = wanted == null;
            for (int j = 0; !match && ids != null && j < ids.length(); j++)
                match = ids.getInt(j) == wanted;
            if (match)
                found.put(o);
        }
        JSONArray answer = new JSONArray();
        // There is no cap on per_page and no X-WP-Total or X-WP-TotalPages headers are sent,
        // unlike the WordPress REST API, which limits per_page to 100 and sends both headers.
        for (int i = (page - 1) * perPage; i >= 0 && i < found.length() && i < page * perPage; i++)
            answer.put(found.get(i));
        return answer.toString();
    }

    private static synchronized String review(Map<String, String> f) throws Exception {
        JSONObject answer = new JSONObject();
        JSONArray stores = data.getJSONArray("stores");
        int storeId = Integer.parseInt(f.getOrDefault("store_id", "0"));
        int rating = Math.round(Float.parseFloat(f.getOrDefault("rating", "0")));
        for (int i = 0; i < stores.length(); i++) {
            JSONObject s = stores.getJSONObject(i);
            if (s.getInt("id") != storeId)
                continue;
            if (rating < 1 || rating > 5 || f.getOrDefault("content", "").trim().isEmpty())
                return answer.put("success", false).put("msg", "A rating of 1 to 5 and a comment are needed").toString();
            JSONObject r = s.getJSONObject("rating");
            int count = r.getInt("count");
            r.put("rating", (r.getDouble("rating") * count + rating) / (count + 1)).put("count", count + 1);
            return answer.put("success", true).put("msg", "Thank you, your review is saved").toString();
        }
        return answer.put("success", false).put("msg", "No such store").toString();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty())
            return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) {
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            out.write(body);
        } catch (Exception ignored) {
        }
    }
}
