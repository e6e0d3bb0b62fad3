/*
 * Runs an HTTP server on the loopback address: the constructor reads data.json from the classpath
 * once into data, binds the port (0 picks a free one, which address() then reports), and sends
 * every path to handle. A POST to /call/ has its form decoded, with "params[x]" keys given as x,
 * and call picks the lookup by its method field; the answer is {"status": false} when that lookup
 * gives null or an empty array, and otherwise the status with the rows under "message". /rss/ and
 * /kalender wrap their rows under "result", and the news descriptions there have their HTML tags
 * stripped. /rssdetail/ answers the news item whose link equals the url query, /img/ sends a
 * classpath image, and any other path gets 404. Image paths in answers are prefixed with the
 * request's Host header, and rows are deep-copied before they are changed, so data stays as it was
 * loaded.
 */
package campus;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the campus server, which can't be had here: the routes that ApiInterface calls,
 * answered from the data in data.json beside this file, on 127.0.0.1. The images that the answers
 * name are served from its own address.
 * Alone: java campus.CampusServer PORT
 */
public class CampusServer {
    private final HttpServer http;
    private final JsonObject data;

    public CampusServer(int port) throws IOException {
        try (InputStream in = CampusServer.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The address to give the app as siakad.server. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CampusServer server = new CampusServer(Integer.parseInt(args[0]));
        System.out.println("Campus server at " + server.address());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String self = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonElement answer = null;
        if (path.equals("/call/") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = call(form.get("method"), form, self);
        } else if (path.equals("/rss/")) {
            JsonArray items = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("berita")) {
                JsonObject row = news(item.getAsJsonObject(), self);
                row.addProperty("description", row.get("description").getAsString().replaceAll("<[^>]*>", ""));
                items.add(row);
            }
            answer = result(items);
        } else if (path.equals("/rssdetail/")) {
            String link = decode(exchange.getRequestURI().getRawQuery()).get("url");
            for (JsonElement item : data.getAsJsonArray("berita")) {
                if (item.getAsJsonObject().get("link").getAsString().equals(link)) {
                    answer = news(item.getAsJsonObject(), self);
                }
            }
        } else if (path.equals("/kalender")) {
            answer = result(absolute(data.get("kalender"), self));
        } else if (path.startsWith("/img/")) {
            try (InputStream image = CampusServer.class.getResourceAsStream(path.substring(1))) {
                if (image != null) {
                    send(exchange, 200, "image/png", image.readAllBytes());
                    return;
                }
            }
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One "call/" request: the method's rows, or status false when the method, the student or the
     * rows asked for are unknown.
     */
    private JsonObject call(String method, Map<String, String> params, String self) {
        Map<String, String> match = new HashMap<>();
        for (String key : new String[]{"nim", "tahun", "semester"}) {
            if (params.containsKey(key)) {
                match.put(key, params.get(key));
            }
        }
        JsonElement message = null;
        switch (String.valueOf(method)) {
            case "checkakun":
                for (JsonElement student : data.getAsJsonArray("students")) {
                    JsonObject s = student.getAsJsonObject();
                    if (s.get("username").getAsString().equals(params.get("username"))
                            && s.get("password").getAsString().equals(params.get("password"))) {
                        JsonObject profile = s.deepCopy();
                        profile.remove("username");
                        profile.remove("password");
                        profile.add("foto", absolute(s.get("foto"), self));
                        message = profile;
                    }
                }
                break;
            case "get_jurusan":
                message = new JsonArray();
                JsonArray jurusan = data.getAsJsonObject("fakultas").getAsJsonArray(String.valueOf(params.get("id_fakultas")));
                for (JsonElement j : jurusan == null ? new JsonArray() : jurusan) {
                    JsonObject row = j.getAsJsonObject().deepCopy();
                    row.remove("prodi");
                    message.getAsJsonArray().add(row);
                }
                break;
            case "get_prodi":
                for (Map.Entry<String, JsonElement> f : data.getAsJsonObject("fakultas").entrySet()) {
                    for (JsonElement j : f.getValue().getAsJsonArray()) {
                        if (j.getAsJsonObject().get("id").getAsString().equals(params.get("id_jurusan"))) {
                            message = j.getAsJsonObject().get("prodi");
                        }
                    }
                }
                break;
            case "get_jadwal_dosen":
                message = jadwal(params);
                break;
            case "getkrs":
                message = rows("krs", match);
                break;
            case "get_khs":
                message = new JsonArray();
                for (JsonElement n : rows("nilai", match)) {
                    JsonObject row = grade(n.getAsJsonObject());
                    row.add("nama", row.remove("nama_mk"));
                    message.getAsJsonArray().add(row);
                }
                break;
            case "get_dhs":
                message = dhs(params, match);
                break;
            case "getriwayatpembayaran":
                message = rows("pembayaran", match);
                break;
            case "getriwayatstudi":
                message = rows("studi", match);
                break;
        }
        JsonObject answer = new JsonObject();
        boolean found = message != null && !(message.isJsonArray() && message.getAsJsonArray().size() == 0);
        answer.addProperty("status", found);
        if (found) {
            answer.add("message", message);
        }
        return answer;
    }

    /**
     * The schedules that match every filter given and not empty; a lecturer's name matches any part
     * of it, in any case. Faculty and department come from the programme's place in the data.
     */
    private JsonArray jadwal(Map<String, String> params) {
        JsonArray found = new JsonArray();
        String nama = params.getOrDefault("nama", "").toLowerCase(Locale.ROOT);
        for (JsonElement j : data.getAsJsonArray("jadwal")) {
            JsonObject row = j.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> f : data.getAsJsonObject("fakultas").entrySet()) {
                for (JsonElement jurusan : f.getValue().getAsJsonArray()) {
                    for (JsonElement prodi : jurusan.getAsJsonObject().getAsJsonArray("prodi")) {
                        if (prodi.getAsJsonObject().get("id").equals(row.get("id_prodi"))) {
                            row.addProperty("id_fakultas", f.getKey());
                            row.add("id_jurusan", jurusan.getAsJsonObject().get("id"));
                            row.add("prodi", prodi.getAsJsonObject().get("nama"));
                        }
                    }
                }
            }
            boolean match = row.get("dosen").getAsString().toLowerCase(Locale.ROOT).contains(nama);
            for (String key : new String[]{"id_fakultas", "id_jurusan", "id_prodi", "semester", "tahun"}) {
                String wanted = params.get(key);
                if (wanted != null && !wanted.isEmpty() && (row.get(key) == null || !row.get(key).getAsString().equals(wanted))) {
                    match = false;
                }
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * The semester's grades, with its index (ips) and credits (sks_nilai), and the index (ipk) and
     * credits (sks_ditempuh) of every semester up to and including it.
     */
    private JsonObject dhs(Map<String, String> params, Map<String, String> match) {
        JsonArray detail = new JsonArray();
        double points = 0, allPoints = 0;
        int sks = 0, allSks = 0;
        String wanted = params.get("tahun") + "/" + params.get("semester");
        for (JsonElement n : rows("nilai", Map.of("nim", String.valueOf(params.get("nim"))))) {
            JsonObject row = grade(n.getAsJsonObject());
            String when = row.get("tahun").getAsString() + "/" + row.get("semester").getAsString();
            int credits = row.get("sks").getAsInt();
            double weight = credits * row.get("bobot").getAsDouble();
            if (when.compareTo(wanted) <= 0) {
                allPoints += weight;
                allSks += credits;
            }
            if (when.equals(wanted)) {
                points += weight;
                sks += credits;
                detail.add(row);
            }
        }
        if (detail.size() == 0) {
            return null;
        }
        JsonObject dhs = new JsonObject();
        dhs.addProperty("ipk", String.format(Locale.ROOT, "%.2f", allPoints / allSks));
        dhs.addProperty("ips", String.format(Locale.ROOT, "%.2f", points / sks));
        dhs.addProperty("sks_nilai", String.valueOf(sks));
        dhs.addProperty("sks_ditempuh", String.valueOf(allSks));
        dhs.add("detail_dhs", detail);
        return dhs;
    }

    /** A grade row with the weight of its letter. */
    private JsonObject grade(JsonObject nilai) {
        JsonObject row = nilai.deepCopy();
        row.remove("nim");
        double bobot = data.getAsJsonObject("bobot").get(row.get("huruf").getAsString()).getAsDouble();
        row.addProperty("bobot", String.format(Locale.ROOT, "%.2f", bobot));
        return row;
    }

    /** The rows of a table whose fields equal every value in match. */
    private JsonArray rows(String table, Map<String, String> match) {
        JsonArray found = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            boolean all = true;
            for (Map.Entry<String, String> m : match.entrySet()) {
                all &= row.getAsJsonObject().get(m.getKey()).getAsString().equals(m.getValue());
            }
            if (all) {
                found.add(row);
            }
        }
        return found;
    }

    private JsonObject news(JsonObject item, String self) {
        JsonObject row = item.deepCopy();
        row.add("image", absolute(item.get("image"), self));
        return row;
    }

    private static JsonElement absolute(JsonElement path, String self) {
        return new Gson().toJsonTree(self + path.getAsString());
    }

    private static JsonObject result(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("result", value);
        return answer;
    }

    /** A form or query string; "params[x]" fields are given under x. */
    private static Map<String, String> decode(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key.replaceAll("^params\\[(.*)]$", "$1"), value);
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
