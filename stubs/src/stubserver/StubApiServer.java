// Stand-in for the event API server, which can't be had here: a small working replacement of the
// calls the app makes (api/LogpaxApi), written from the app's own callers. It holds one seed file's
// data (stubs/seed.json) in memory, changes it with what the app sends, and listens on 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubApiServer {
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final List<JsonObject> rastreamentos = new ArrayList<>();
    private HttpServer server;

    private StubApiServer(JsonObject data) {
        this.data = data;
        String agora = agora();
        for (String k : new String[]{"eventos", "rotas", "pax", "checkpoints"})
            for (JsonElement e : data.getAsJsonArray(k))
                if (!e.getAsJsonObject().has("updated_at")) marcar(e.getAsJsonObject(), agora);
    }

    public static StubApiServer start(int port, Path seed) {
        try {
            StubApiServer s = new StubApiServer(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized boolean temCheckpoint(int paxId, int rotaId) {
        return checkpoint(paxId, rotaId) != null;
    }

    public synchronized int totalCheckpoints() {
        return data.getAsJsonArray("checkpoints").size();
    }

    public synchronized String credencialDe(int paxId) {
        JsonObject p = pax(paxId);
        return p == null ? null : str(p, "id_credencial");
    }

    public synchronized int totalRastreamentos() {
        return rastreamentos.size();
    }

    public static void main(String[] args) {
        StubApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/seed.json"));
        System.out.println(s.baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object resp;
        try {
            String[] p = ex.getRequestURI().getPath().replaceFirst("^/v2/api/", "").split("/");
            String rota = ex.getRequestMethod() + " " + p[0];
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (rota.equals("GET test")) {
                resp = resultado(true, "Servidor online");
            } else if (rota.equals("POST login")) {
                // The app posts the credentials as a form body, never in the URL.
                Map<String, String> f = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                resp = login(f.get("login"), f.get("password"));
                if (resp == null) {
                    code = 401;
                    resp = resultado(false, "Login ou senha inválidos");
                }
            } else if (rota.equals("GET timeserver")) {
                JsonObject o = resultado(true, "OK");
                o.addProperty("date_time", agora());
                resp = o;
            } else if (rota.equals("GET syncEventos") && p.length >= 2) {
                resp = syncEvento(Integer.parseInt(p[1]), p.length > 2 ? p[2] : null);
                if (resp == null) {
                    code = 404;
                    resp = resultado(false, "Evento não encontrado");
                }
            } else if (rota.equals("POST syncCheckpoints")) {
                resp = syncCheckpoints(corpo(ex).getAsJsonArray("checkpoints"));
            } else if (rota.equals("POST syncAssociacoes")) {
                resp = syncAssociacoes(corpo(ex).getAsJsonArray("associacoes"));
            } else if (rota.equals("POST rastreamento")) {
                JsonObject r = corpo(ex);
                r.addProperty("recebido_em", agora());
                rastreamentos.add(r);
                resp = resultado(true, "Rastreamento registrado");
            } else {
                code = 404;
                resp = resultado(false, "Rota não encontrada");
            }
        } catch (RuntimeException e) {
            code = 400;
            resp = resultado(false, "Requisição inválida: " + e.getMessage());
        }
        byte[] b = gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private JsonObject login(String login, String senha) {
        for (JsonElement e : data.getAsJsonArray("operadores")) {
            JsonObject op = e.getAsJsonObject();
            if (str(op, "login").equalsIgnoreCase(login) && str(op, "password").equals(senha)) {
                JsonObject o = new JsonObject();
                o.addProperty("message", "Login efetuado com sucesso");
                o.add("pax", op.get("pax"));
                return o;
            }
        }
        return null;
    }

    // since comes as the app formats it, "yyyy-MM-dd HH:mm:ss"; that text sorts like the time it holds.
    private JsonObject syncEvento(int eventoId, String since) {
        if (porId("eventos", eventoId) == null) return null;
        JsonObject resp = new JsonObject();
        for (String k : new String[]{"eventos", "rotas", "pax", "checkpoints"}) {
            JsonArray lista = new JsonArray();
            for (JsonElement e : data.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                int ev = o.get(k.equals("eventos") ? "id" : "evento_id").getAsInt();
                if (ev == eventoId && (since == null || str(o, "updated_at").compareTo(since) >= 0)) {
                    if (k.equals("rotas")) o.addProperty("total_pax_embarcado", embarcados(eventoId, o.get("id").getAsInt()).size());
                    lista.add(o);
                }
            }
            resp.add(k, lista);
        }
        int geral = 0;
        for (JsonElement e : data.getAsJsonArray("pax"))
            if (e.getAsJsonObject().get("evento_id").getAsInt() == eventoId) geral++;
        int embarcados = embarcados(eventoId, 0).size();
        resp.addProperty("contagemGeral", geral);
        resp.addProperty("contagemEmbarcados", embarcados);
        resp.addProperty("contagemRestantes", geral - embarcados);
        return resp;
    }

    private JsonObject syncCheckpoints(JsonArray itens) {
        JsonArray results = new JsonArray();
        JsonArray checkpoints = data.getAsJsonArray("checkpoints");
        for (JsonElement e : itens) {
            JsonObject it = e.getAsJsonObject();
            int paxId = it.get("paxId").getAsInt(), rotaId = it.get("rotaId").getAsInt();
            int eventoId = it.get("evento_id").getAsInt();
            JsonObject p = pax(paxId), rota = porId("rotas", rotaId);
            String msg = null;
            if (p == null) msg = "Participante não encontrado";
            else if (rota == null) msg = "Rota não encontrada";
            else if (!("," + str(p, "idRota") + ",").contains("," + rotaId + ",")) msg = "Participante não pertence à rota";
            else if (checkpoint(paxId, rotaId) != null) msg = "Validação já registrada";
            else if (rota.has("limit_pax") && rota.get("limit_pax").getAsInt() > 0
                    && embarcados(eventoId, rotaId).size() >= rota.get("limit_pax").getAsInt()) msg = "Rota lotada";
            if (msg == null) {
                int id = 0;
                for (JsonElement c : checkpoints) id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
                JsonObject cp = new JsonObject();
                cp.addProperty("id", id + 1);
                cp.addProperty("pax_id", paxId);
                cp.addProperty("leitor_id", it.get("user_id").getAsInt());
                cp.addProperty("status", "registrado");
                cp.addProperty("gps", str(it, "gps"));
                cp.addProperty("checkpoint", str(it, "gps"));
                cp.addProperty("created_at", str(it, "data_hora"));
                cp.addProperty("evento_id", eventoId);
                cp.addProperty("rota_id", rotaId);
                String agora = agora();
                marcar(cp, agora);
                marcar(rota, agora);
                JsonObject ev = porId("eventos", eventoId);
                if (ev != null) marcar(ev, agora);
                checkpoints.add(cp);
            }
            results.add(item(msg == null, paxId, msg == null ? "Validação registrada" : msg));
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    private JsonObject syncAssociacoes(JsonArray itens) {
        JsonArray results = new JsonArray();
        for (JsonElement e : itens) {
            JsonObject it = e.getAsJsonObject();
            int paxId = it.get("paxId").getAsInt();
            String cred = str(it, "idCredencial");
            JsonObject p = pax(paxId);
            String msg = null;
            if (p == null) msg = "Participante não encontrado";
            else if (cred.isEmpty()) msg = "Pulseira não informada";
            else if (!str(p, "id_credencial").isEmpty() && !str(p, "id_credencial").equals(cred))
                msg = "Participante já possui pulseira";
            else for (JsonElement o : data.getAsJsonArray("pax"))
                if (o != p && cred.equals(str(o.getAsJsonObject(), "id_credencial")))
                    msg = "Pulseira já associada a outro participante";
            if (msg == null && !cred.equals(str(p, "id_credencial"))) {
                p.addProperty("id_credencial", cred);
                marcar(p, agora());
            }
            results.add(item(msg == null, paxId, msg == null ? "Pulseira associada" : msg));
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    // Distinct pax with a checkpoint in the event, on one route (rotaId 0 = any route).
    private Set<Integer> embarcados(int eventoId, int rotaId) {
        Set<Integer> s = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("checkpoints")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("evento_id").getAsInt() == eventoId && (rotaId == 0 || c.get("rota_id").getAsInt() == rotaId))
                s.add(c.get("pax_id").getAsInt());
        }
        return s;
    }

    private JsonObject checkpoint(int paxId, int rotaId) {
        for (JsonElement e : data.getAsJsonArray("checkpoints")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("pax_id").getAsInt() == paxId && c.get("rota_id").getAsInt() == rotaId) return c;
        }
        return null;
    }

    private JsonObject pax(int id) {
        return porId("pax", id);
    }

    private JsonObject porId(String lista, int id) {
        for (JsonElement e : data.getAsJsonArray(lista))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject item(boolean success, int paxId, String message) {
        JsonObject o = resultado(success, message);
        o.addProperty("paxId", paxId);
        return o;
    }

    private static JsonObject resultado(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static void marcar(JsonObject o, String quando) {
        o.addProperty("updated_at", quando);
        o.addProperty("since", quando);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String agora() {
        return LocalDateTime.now().format(FMT);
    }

    private JsonObject corpo(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null)
            for (String par : raw.split("&")) {
                String[] kv = par.split("=", 2);
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        return m;
    }
}
