/*
 * Part of the STAND-IN for the company's server (see Servidor); not the real server.
 */
package br.com.pelbero.appsisorg.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every request of the stand-in:
 * - token: any POST whose form body has grant_type (the token path is not known here);
 * - POST /api/login/, GET /api/roteiro/K/LAT/LON/, POST /api/pedido/K/LAT/LON/,
 *   POST /api/ausente/K/LAT/LON/ (K = the seller's decoded cliente_id), each needing a bearer
 *   token this stand-in issued.
 * It logs one line per request (method and path; for the token request not even the path) and
 * keeps what it received in memory for the tests.
 */
final class Atendimento implements HttpHandler {

    private static final Pattern API = Pattern.compile("/api/(roteiro|pedido|ausente)/([^/]+)/([^/]+)/([^/]+)/?");
    private static final Gson GSON = new Gson();

    private final JsonObject dados;
    private final String baseUrl;
    private final Proxytunel proxy;
    private final SecureRandom aleatorio = new SecureRandom();
    /** token -> issued through the proxy */
    private final Map<String, Boolean> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger proximoPedido;
    private final AtomicInteger proximaAusencia = new AtomicInteger(1);

    final List<JsonObject> logins = new CopyOnWriteArrayList<>();
    final List<JsonObject> roteiros = new CopyOnWriteArrayList<>();
    final List<JsonObject> pedidos = new CopyOnWriteArrayList<>();
    final List<JsonObject> ausentes = new CopyOnWriteArrayList<>();

    Atendimento(File arquivoDados, String baseUrl, Proxytunel proxy) throws IOException {
        try (Reader r = Files.newBufferedReader(arquivoDados.toPath(), StandardCharsets.UTF_8)) {
            dados = JsonParser.parseReader(r).getAsJsonObject();
        }
        this.baseUrl = baseUrl;
        this.proxy = proxy;
        proximoPedido = new AtomicInteger(dados.get("primeiro_pedido").getAsInt());
    }

    boolean emitiu(String token, boolean soPeloProxy) {
        Boolean pelotunel = token == null ? null : tokens.get(token);
        return pelotunel != null && (pelotunel || !soPeloProxy);
    }

    @Override
    public void handle(HttpExchange troca) throws IOException {
        String metodo = troca.getRequestMethod();
        try {
            byte[] corpo = troca.getRequestBody().readAllBytes();
            Map<String, String> form = formulario(troca, corpo);
            if ("POST".equals(metodo) && form.containsKey("grant_type")) {
                boolean pelotunel = proxy.pelotunel(troca.getRemoteAddress());
                int codigo = token(troca, form, pelotunel);
                Servidor.log(metodo + " (token request" + (pelotunel ? " through the proxy" : "") + ") -> " + codigo);
            } else {
                String caminho = troca.getRequestURI().getPath();
                int codigo = api(troca, metodo, caminho, new String(corpo, StandardCharsets.UTF_8));
                Servidor.log(metodo + " " + caminho + " -> " + codigo);
            }
        } catch (RuntimeException e) {
            Servidor.log(metodo + " -> 500 " + e.getClass().getSimpleName());
            responder(troca, 500, erro("erro interno"));
        } finally {
            troca.close();
        }
    }

    // ---- token: OAuth2 password grant ----

    private int token(HttpExchange troca, Map<String, String> form, boolean pelotunel) throws IOException {
        if (!clienteBasic(troca.getRequestHeaders().getFirst("Authorization"))) {
            return responder(troca, 401, erro("invalid_client"));
        }
        if (!"password".equals(form.get("grant_type"))) {
            return responder(troca, 400, erro("unsupported_grant_type"));
        }
        if (vazio(form.get("username")) || vazio(form.get("password"))) {
            return responder(troca, 400, erro("invalid_request"));
        }
        byte[] bytes = new byte[24];
        aleatorio.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        tokens.put(token.toString(), pelotunel);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token.toString());
        r.addProperty("token_type", "bearer");
        // In this stub, tokens never expire, whatever expires_in says, because no token is ever
        // removed from tokens.
        r.addProperty("expires_in", 3600);
        return responder(troca, 200, r);
    }

    /** HTTP Basic with a non-empty client id and secret. */
    private static boolean clienteBasic(String autorizacao) {
        if (autorizacao == null || !autorizacao.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        try {
            String par = new String(Base64.getDecoder().decode(autorizacao.substring(6).trim()), StandardCharsets.UTF_8);
            int dois = par.indexOf(':');
            return dois > 0 && dois < par.length() - 1;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---- API ----

    private int api(HttpExchange troca, String metodo, String caminho, String corpo) throws IOException {
        if (!bearerEmitido(troca.getRequestHeaders().get("Authorization"))) {
            return responder(troca, 401, erro("token ausente ou desconhecido"));
        }
        if (caminho.equals("/api/login/") || caminho.equals("/api/login")) {
            return "POST".equals(metodo) ? login(troca, corpo) : responder(troca, 405, erro("use POST"));
        }
        Matcher m = API.matcher(caminho);
        if (!m.matches()) {
            return responder(troca, 404, erro("caminho desconhecido"));
        }
        String servico = m.group(1);
        if ("roteiro".equals(servico) != "GET".equals(metodo)) {
            return responder(troca, 405, erro("roteiro: GET; pedido, ausente: POST"));
        }
        JsonObject vendedor = vendedorPorChave(m.group(2));
        if (vendedor == null) {
            return responder(troca, 404, erro("vendedor desconhecido"));
        }
        JsonObject registro = new JsonObject();
        registro.addProperty("chave", m.group(2));
        try {
            registro.addProperty("latitude", Double.parseDouble(m.group(3)));
            registro.addProperty("longitude", Double.parseDouble(m.group(4)));
        } catch (NumberFormatException e) {
            return responder(troca, 400, erro("latitude/longitude invalidas"));
        }
        switch (servico) {
            case "roteiro":
                roteiros.add(registro);
                return responder(troca, 200, roteiro(vendedor));
            case "pedido":
                return pedido(troca, vendedor, registro, objeto(corpo));
            default:
                return ausente(troca, vendedor, registro, objeto(corpo));
        }
    }

    private boolean bearerEmitido(List<String> autorizacoes) {
        if (autorizacoes != null) {
            for (String a : autorizacoes) {
                if (a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) && tokens.containsKey(a.substring(7).trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** {email, acesso, googleid} -> the seller as Tabcadcliente JSON, or 401. */
    private int login(HttpExchange troca, String corpo) throws IOException {
        JsonObject pedido = objeto(corpo);
        if (pedido == null) {
            return responder(troca, 400, erro("JSON esperado"));
        }
        String email = texto(pedido, "email").trim();
        String acesso = texto(pedido, "acesso").trim();
        String googleid = texto(pedido, "googleid");
        JsonObject achado = null;
        for (JsonElement e : dados.getAsJsonArray("vendedores")) {
            JsonObject v = e.getAsJsonObject();
            if (!acesso.isEmpty() && texto(v, "email").equalsIgnoreCase(email) && texto(v, "acesso").equals(acesso)) {
                achado = v;
            }
        }
        JsonObject registro = new JsonObject();
        registro.addProperty("email", email);
        registro.addProperty("googleid", googleid);
        registro.addProperty("aceito", achado != null);
        logins.add(registro);
        if (achado == null) {
            return responder(troca, 401, erro("acesso nao autorizado"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("cliente_id", codifica(texto(achado, "cliente_id")));
        r.addProperty("nome", texto(achado, "nome"));
        r.addProperty("email", texto(achado, "email"));
        r.addProperty("googleid", googleid);
        r.addProperty("chapa", codifica(texto(achado, "chapa")));
        r.addProperty("linkapi", codifica(baseUrl));
        return responder(troca, 200, r);
    }

    /**
     * The seller's routes as the four tables the app stores, with the column names of
     * BDTerminal; today's date as dataemissa/datasaida ("yyyy-MM-dd").
     */
    private JsonObject roteiro(JsonObject vendedor) {
        LocalDate hoje = LocalDate.now();
        JsonArray cadgeraroteiro = new JsonArray();
        JsonArray cadgeraroteiroitem = new JsonArray();
        JsonArray cadcli = new JsonArray();
        JsonArray cadgeraroteirocliprod = new JsonArray();
        for (JsonElement er : vendedor.getAsJsonArray("roteiros")) {
            JsonObject r = er.getAsJsonObject();
            int id = r.get("cadgeraroteiro_id").getAsInt();
            JsonObject rot = new JsonObject();
            rot.addProperty("cadgeraroteiro_id", id);
            rot.addProperty("cadgeraroteirolocal_id", id);
            rot.add("cadvendedor_id", vendedor.get("cadvendedor_id"));
            rot.add("veic_id", r.get("veic_id"));
            rot.addProperty("diasemana", hoje.getDayOfWeek().getValue() % 7 + 1); // 1 = Sunday
            rot.add("descricao", r.get("descricao"));
            rot.addProperty("dataemissa", hoje.toString());
            rot.addProperty("datasaida", hoje.toString());
            rot.add("obs", r.get("obs"));
            rot.add("cadaparelhocel_id", r.get("cadaparelhocel_id"));
            cadgeraroteiro.add(rot);

            int item = 0;
            int cliprod = id * 1000;
            for (JsonElement ep : r.getAsJsonArray("paradas")) {
                JsonObject p = ep.getAsJsonObject();
                int local = p.get("cadgeraroteirolocal_id").getAsInt();
                JsonObject cliente = cliente(p.get("cadcli_id").getAsInt());
                JsonObject it = new JsonObject();
                it.add("cadgeraroteiroitem_id", p.get("cadgeraroteiroitem_id"));
                it.addProperty("cadgeraroteirolocal_id", local);
                it.addProperty("cadgeraroteiro_id", id);
                it.addProperty("item", ++item);
                it.add("cadcli_id", p.get("cadcli_id"));
                it.add("observacao", p.get("observacao"));
                cadgeraroteiroitem.add(it);

                JsonObject cli = cliente.deepCopy();
                cli.remove("produtos");
                cli.addProperty("cadgeraroteiro_id", id);
                cadcli.add(cli);

                int pitem = 0;
                for (JsonElement eprod : cliente.getAsJsonArray("produtos")) {
                    JsonObject prod = eprod.getAsJsonObject();
                    JsonObject cp = new JsonObject();
                    cp.addProperty("cadgeraroteirocliprod_id", ++cliprod);
                    cp.addProperty("cadgeraroteirolocal_id", local);
                    cp.addProperty("cadgeraroteiro_id", id);
                    cp.add("cadcli_id", cliente.get("cadcli_id"));
                    cp.add("cadprod_id", prod.get("cadprod_id"));
                    cp.add("descricao", prod.get("descricao"));
                    cp.addProperty("item", ++pitem);
                    cp.add("venda1", prod.get("venda1"));
                    cp.addProperty("obser", "");
                    cadgeraroteirocliprod.add(cp);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("cadgeraroteiro", cadgeraroteiro);
        r.add("cadgeraroteiroitem", cadgeraroteiroitem);
        r.add("cadcli", cadcli);
        r.add("cadgeraroteirocliprod", cadgeraroteirocliprod);
        return r;
    }

    /** Stores the order as Pedidoenvioweb sent it and answers {"cadpedi_id": next id}. */
    private int pedido(HttpExchange troca, JsonObject vendedor, JsonObject registro, JsonObject pedido) throws IOException {
        if (pedido == null || !pedido.has("pedidoitems") || !pedido.get("pedidoitems").isJsonArray()) {
            return responder(troca, 400, erro("pedido sem itens"));
        }
        Integer cadcli = inteiro(pedido, "cadcli_id");
        if (cadcli == null || paradaDoVendedor(vendedor, null, cadcli, null) == null) {
            return responder(troca, 400, erro("cliente fora do roteiro do vendedor"));
        }
        int id = proximoPedido.getAndIncrement();
        registro.addProperty("cadpedi_id", id);
        registro.add("pedido", pedido);
        pedidos.add(registro);
        JsonObject r = new JsonObject();
        r.addProperty("cadpedi_id", id);
        return responder(troca, 200, r);
    }

    /** Stores the absence of a stop of the seller's route. */
    private int ausente(HttpExchange troca, JsonObject vendedor, JsonObject registro, JsonObject corpo) throws IOException {
        String[] campos = {"cadgeraroteiro_id", "cadcli_id", "cadgeraroteirolocal_id", "opcao"};
        Map<String, Integer> v = new HashMap<>();
        for (String c : campos) {
            Integer n = corpo == null ? null : inteiro(corpo, c);
            if (n == null) {
                return responder(troca, 400, erro("campo ausente ou invalido: " + c));
            }
            v.put(c, n);
        }
        if (paradaDoVendedor(vendedor, v.get("cadgeraroteiro_id"), v.get("cadcli_id"), v.get("cadgeraroteirolocal_id")) == null) {
            return responder(troca, 404, erro("parada desconhecida"));
        }
        int id = proximaAusencia.getAndIncrement();
        registro.addProperty("ausente_id", id);
        for (String c : campos) {
            registro.addProperty(c, v.get(c));
        }
        ausentes.add(registro);
        JsonObject r = new JsonObject();
        r.addProperty("retorno", "ok");
        r.addProperty("ausente_id", id);
        return responder(troca, 200, r);
    }

    // ---- data ----

    private JsonObject vendedorPorChave(String chave) {
        for (JsonElement e : dados.getAsJsonArray("vendedores")) {
            if (texto(e.getAsJsonObject(), "cliente_id").equals(chave)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject cliente(int cadcli) {
        for (JsonElement e : dados.getAsJsonArray("clientes")) {
            if (e.getAsJsonObject().get("cadcli_id").getAsInt() == cadcli) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("servidor.json: stop without client " + cadcli);
    }

    /** The seller's stop matching the given ids (null = any). */
    private static JsonObject paradaDoVendedor(JsonObject vendedor, Integer roteiro, Integer cadcli, Integer local) {
        for (JsonElement er : vendedor.getAsJsonArray("roteiros")) {
            JsonObject r = er.getAsJsonObject();
            if (roteiro != null && r.get("cadgeraroteiro_id").getAsInt() != roteiro) {
                continue;
            }
            for (JsonElement ep : r.getAsJsonArray("paradas")) {
                JsonObject p = ep.getAsJsonObject();
                if ((cadcli == null || p.get("cadcli_id").getAsInt() == cadcli)
                        && (local == null || p.get("cadgeraroteirolocal_id").getAsInt() == local)) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * As Fugeral.mostraeconteudo(6, ...) reads it: the UTF-8 bytes (signed) of the text, each
     * plus 6, joined by commas.
     */
    static String codifica(String texto) {
        StringBuilder sb = new StringBuilder();
        for (byte b : texto.getBytes(StandardCharsets.UTF_8)) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(b + 6);
        }
        return sb.toString();
    }

    // ---- HTTP and JSON helpers ----

    /** The form fields of an application/x-www-form-urlencoded body; empty for anything else. */
    private static Map<String, String> formulario(HttpExchange troca, byte[] corpo) {
        Map<String, String> campos = new HashMap<>();
        String tipo = troca.getRequestHeaders().getFirst("Content-Type");
        if (tipo == null || !tipo.toLowerCase(Locale.ROOT).contains("application/x-www-form-urlencoded")) {
            return campos;
        }
        Charset cs = StandardCharsets.UTF_8;
        Matcher m = Pattern.compile("charset=\"?([^;\"\\s]+)", Pattern.CASE_INSENSITIVE).matcher(tipo);
        if (m.find() && Charset.isSupported(m.group(1))) {
            cs = Charset.forName(m.group(1));
        }
        for (String par : new String(corpo, cs).split("&")) {
            int igual = par.indexOf('=');
            if (igual > 0) {
                try {
                    campos.put(URLDecoder.decode(par.substring(0, igual), cs), URLDecoder.decode(par.substring(igual + 1), cs));
                } catch (IllegalArgumentException e) {
                    // a badly escaped pair is left out
                }
            }
        }
        return campos;
    }

    private static int responder(HttpExchange troca, int codigo, JsonObject corpo) throws IOException {
        byte[] bytes = GSON.toJson(corpo).getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
        return codigo;
    }

    private static JsonObject erro(String mensagem) {
        JsonObject o = new JsonObject();
        o.addProperty("erro", mensagem);
        return o;
    }

    private static JsonObject objeto(String corpo) {
        try {
            JsonElement e = JsonParser.parseString(corpo);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String texto(JsonObject o, String campo) {
        JsonElement e = o.get(campo);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** A whole number sent as a JSON number or as text; null when missing or not a number. */
    private static Integer inteiro(JsonObject o, String campo) {
        try {
            return Integer.valueOf(texto(o, campo).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean vazio(String s) {
        return s == null || s.isEmpty();
    }
}
