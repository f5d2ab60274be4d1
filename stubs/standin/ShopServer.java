// Stand-in for the shop's backend and the home device, which can't be had here: one small HTTP
// server on 127.0.0.1 that keeps their state in memory, seeded from stubs/shop-data.json. The
// device answers under "/" (config.html) and the backend under "/api", in the forms that
// api/RequestWebService and the models read. Start it with: mvn -B -q compile exec:java
// -Dexec.mainClass=standin.ShopServer -Dexec.args=PORT
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ShopServer {
    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final File dataDir;
    private JsonNode data;
    /** Paired devices: the app id the device was given, and the Wi-Fi it joined. */
    private Map<String, String> devices;
    private Map<String, Account> tokens;
    private Map<String, Account> accounts;
    private int nextId;

    /** One shop account and what the app has stored for it. */
    private static class Account {
        JsonNode seed;
        String idApp = "";
        String lang;
        String addressId;
        float amount;
        List<String[]> delivery = new ArrayList<>();
        Map<String, Integer> cart = new LinkedHashMap<>();
        Map<String, Map<String, Object>> pendingScans = new LinkedHashMap<>();
        Map<String, Map<String, Object>> noShows = new LinkedHashMap<>();
        Map<String, String[]> equivalences = new LinkedHashMap<>();
        Set<String> readNews = new HashSet<>();
    }

    public ShopServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = new ShopServer(new File("stubs"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("device: " + shop.deviceUrl());
        System.out.println("backend: " + shop.backendUrl());
    }

    public String deviceUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String backendUrl() {
        return deviceUrl() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets everything the app has done and reads the data file again. */
    public synchronized void reset() throws IOException {
        data = mapper.readTree(new File(dataDir, "shop-data.json"));
        devices = new HashMap<>();
        tokens = new HashMap<>();
        accounts = new LinkedHashMap<>();
        for (JsonNode seed : data.get("accounts")) {
            Account account = new Account();
            account.seed = seed;
            accounts.put(seed.get("username").asText(), account);
        }
        nextId = 1;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File(dataDir, "product.png").toPath()));
            return;
        }
        if (path.equals("/config.html")) {
            send(exchange, device(params) ? 200 : 400, "text/html", "<html></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        int code = 200;
        Account account = tokens.get(exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN"));
        switch (path) {
            case "/api/auth/checkDevice":
                answer = status(devices.containsKey(params.get("appId")));
                break;
            case "/api/auth/register":
                answer = register(params);
                break;
            case "/api/auth/login":
                answer = login(params);
                break;
            default:
                if (account == null) {
                    code = 401;
                    answer = error("invalid token");
                } else {
                    answer = user(path, params, account, exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN"));
                }
        }
        if (answer == null) {
            code = 404;
            answer = error("unknown method " + path);
        }
        send(exchange, code, "application/json", mapper.writeValueAsBytes(answer));
    }

    /** The home device: more configuration time, or joining a Wi-Fi and pairing with an app id. */
    private boolean device(Map<String, String> params) {
        if ("in".equals(params.get("wipiip"))) {
            return true;
        }
        String ssid = params.get("solnezo_id");
        String idApp = params.get("id_app");
        if (ssid == null || ssid.isEmpty() || idApp == null || idApp.isEmpty() || params.get("solnezo_date") == null) {
            return false;
        }
        devices.put(idApp, ssid);
        return true;
    }

    private Account checkPassword(Map<String, String> params) {
        Account account = accounts.get(params.get("username"));
        if (account == null || !account.seed.get("password").asText().equals(params.get("password"))) {
            return null;
        }
        account.lang = params.get("lang");
        return account;
    }

    private String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    private Object register(Map<String, String> params) {
        Account account = checkPassword(params);
        String appId = params.get("appId");
        if (account == null || appId == null || appId.isEmpty()) {
            return error("invalid user or password");
        }
        account.idApp = appId;
        Map<String, Object> answer = status(true);
        answer.put("token", newToken(account));
        return answer;
    }

    private Object login(Map<String, String> params) {
        Account account = checkPassword(params);
        if (account == null) {
            return error("invalid user or password");
        }
        Map<String, Object> answer = status(true);
        answer.put("data", map("token", newToken(account), "idApp", account.idApp));
        return answer;
    }

    /** The methods that need a valid token. */
    private Object user(String path, Map<String, String> params, Account account, String token) {
        switch (path) {
            case "/api/user/checkLogin":
                tokens.remove(token);
                return map("status", "ok", "data", map("token", newToken(account), "idApp", account.idApp,
                        "id_usuario", account.seed.get("id").asText(), "cfgDevice", String.valueOf(devices.containsKey(account.idApp))));
            case "/api/user/get":
                return map("status", "ok", "data", map("device_id", account.idApp, "proveedor", data.get("provider"), "user", userData(account)));
            case "/api/user/getAddresses":
                return map("status", "ok", "data", map("addresses", addresses(account)));
            case "/api/user/getTimeTable":
                return map("status", "ok", "data", map("timetable", data.get("timetable")));
            case "/api/user/update":
                return update(account, params);
            case "/api/user/updateDelivery":
                return updateDelivery(account, params);
            case "/api/user/unregister":
                if (!devices.containsKey(account.idApp)) {
                    return error("there is no linked device");
                }
                devices.remove(account.idApp);
                account.idApp = "";
                return status(true);
            case "/api/product/scan":
                return scan(account, params.get("EAN"));
            case "/api/product/getCart":
                return cart(account);
            case "/api/product/add":
                return add(account, params);
            case "/api/product/getCount":
                int units = 0;
                for (int quantity : account.cart.values()) {
                    units += quantity;
                }
                return map("status", "ok", "cart", String.valueOf(units), "substitutes", String.valueOf(account.pendingScans.size()),
                        "noshows", String.valueOf(account.noShows.size()));
            case "/api/product/checkout":
                return checkout(account);
            case "/api/substitute/getPending":
                return map("status", "ok", "scan", new ArrayList<>(account.pendingScans.values()));
            case "/api/substitute/add":
                return addSubstitute(account, params);
            case "/api/substitute/readed":
                return status(account.pendingScans.remove(params.get("substituteId")) != null);
            case "/api/substitute/get":
                return map("status", "ok", "sustitutos", equivalences(account));
            case "/api/substitute/remove":
                return status(account.equivalences.remove(params.get("substituteId")) != null);
            case "/api/noshow/getPending":
                return map("status", "ok", "noshow", new ArrayList<>(account.noShows.values()));
            case "/api/noshow/readed":
                return status(account.noShows.remove(params.get("id")) != null);
            case "/api/news/getNews":
                return news(account);
            case "/api/news/readed":
                account.readNews.add(params.get("id"));
                return news(account);
            default:
                return null;
        }
    }

    private Map<String, Object> userData(Account account) {
        JsonNode seed = account.seed;
        return map("address", account.addressId, "apellidos", seed.get("surname").asText(), "email", seed.get("email").asText(),
                "horarios", new ArrayList<>(), "id", seed.get("id").asText(), "importeEntrega", (int) account.amount,
                "lang", account.lang, "lastPush", null, "nombre", seed.get("name").asText(),
                "proveedor", data.get("provider").get("id").asText(), "username", seed.get("username").asText());
    }

    private List<Map<String, Object>> addresses(Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonNode address : data.get("addresses")) {
            if (address.get("account").asText().equals(account.seed.get("username").asText())) {
                list.add(map("id", address.get("id").asText(), "alias", address.get("alias").asText(),
                        "address", address.get("address").asText(), "city", address.get("city").asText(),
                        "postalcode", address.get("postalcode").asText()));
            }
        }
        return list;
    }

    /** One of the account's addresses, or null. */
    private Map<String, Object> address(Account account, String id) {
        for (Map<String, Object> address : addresses(account)) {
            if (address.get("id").equals(id)) {
                return address;
            }
        }
        return null;
    }

    private Map<String, Object> update(Account account, Map<String, String> params) {
        if (address(account, params.get("addressId")) == null) {
            return error("unknown address");
        }
        account.addressId = params.get("addressId");
        account.amount = Float.parseFloat(params.get("amount"));
        return status(true);
    }

    /** The three preferences come as three fields of comma-separated items. */
    private Map<String, Object> updateDelivery(Account account, Map<String, String> params) {
        String[] days = params.get("day").split(",");
        String[] starts = params.get("startTime").split(",");
        String[] ends = params.get("endTime").split(",");
        if (days.length != starts.length || days.length != ends.length) {
            return error("the preferences do not match");
        }
        account.delivery.clear();
        for (int i = 0; i < days.length; i++) {
            account.delivery.add(new String[]{days[i], starts[i], ends[i]});
        }
        return status(true);
    }

    private JsonNode catalogue(String ean) {
        for (JsonNode product : data.get("catalogue")) {
            if (product.get("ean").asText().equals(ean)) {
                return product;
            }
        }
        return null;
    }

    private Map<String, Object> product(JsonNode product, int quantity, boolean withSubstitutes) {
        Map<String, Object> answer = map("id", product.get("id").asText(), "ean", product.get("ean").asText(),
                "name", product.get("name").asText(), "brand", product.get("brand").asText(),
                "image", deviceUrl() + product.get("image").asText(), "price", product.get("price").asDouble(),
                "currency", product.get("currency").asText(), "quantity", quantity);
        if (withSubstitutes) {
            List<Map<String, Object>> substitutes = new ArrayList<>();
            for (JsonNode ean : product.get("substitutes")) {
                JsonNode substitute = catalogue(ean.asText());
                substitutes.add(map("id", substitute.get("id").asText(), "reemplazo", product(substitute, 1, false)));
            }
            answer.put("sustitutos", substitutes);
        }
        return answer;
    }

    private String id(String prefix) {
        return prefix + nextId++;
    }

    private Map<String, Object> scan(Account account, String ean) {
        if (ean == null || ean.trim().isEmpty()) {
            return map("status", "ko", "message", "No barcode was read");
        }
        JsonNode product = catalogue(ean);
        if (product == null) {
            String id = id("ns");
            account.noShows.put(id, map("id", id, "ean", ean, "fecha", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
            return map("status", "ok", "type", "noshow");
        }
        if (product.get("stock").asInt() <= 0) {
            for (String[] equivalence : account.equivalences.values()) {
                if (equivalence[0].equals(ean) && catalogue(equivalence[1]).get("stock").asInt() > 0) {
                    account.cart.merge(equivalence[1], 1, Integer::sum);
                    return map("status", "ok", "type", "product");
                }
            }
            String id = id("s");
            account.pendingScans.put(id, map("id", id, "cantidad", "1", "fecha", LocalDate.now().toString(),
                    "pendiente", true, "producto", product(product, 1, true)));
            return map("status", "ok", "type", "substitute");
        }
        account.cart.merge(ean, 1, Integer::sum);
        return map("status", "ok", "type", "product");
    }

    private Map<String, Object> cart(Account account) {
        List<Map<String, Object>> products = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, Integer> line : account.cart.entrySet()) {
            JsonNode product = catalogue(line.getKey());
            products.add(product(product, line.getValue(), false));
            total += product.get("price").asDouble() * line.getValue();
        }
        total = Math.round(total * 100) / 100.0;
        double shipping = products.isEmpty() || total >= data.get("provider").get("importeEnvioGratis").asDouble()
                ? 0 : data.get("shipping").asDouble();
        return map("id", account.seed.get("id").asText(), "products", products, "status", "ok",
                "total", Math.round((total + shipping) * 100) / 100.0, "total_products", total, "total_shipping", shipping);
    }

    private Map<String, Object> add(Account account, Map<String, String> params) {
        String ean = params.get("EAN");
        if (catalogue(ean) == null) {
            return error("unknown product");
        }
        int quantity = account.cart.getOrDefault(ean, 0) + Integer.parseInt(params.get("qty"));
        if (quantity > 0) {
            account.cart.put(ean, quantity);
        } else {
            account.cart.remove(ean);
        }
        return cart(account);
    }

    /** The slot is the next date on the first preferred week day (1 = Monday), with its hours. */
    private Map<String, Object> checkout(Account account) {
        Map<String, Object> cart = cart(account);
        cart.put("total_shipping", String.valueOf(cart.get("total_shipping")));
        Map<String, Object> slot = null;
        if (!account.delivery.isEmpty()) {
            String[] first = account.delivery.get(0);
            LocalDate date = LocalDate.now().plusDays(1);
            while (date.getDayOfWeek().getValue() != Integer.parseInt(first[0])) {
                date = date.plusDays(1);
            }
            slot = map("status", "ok", "data", map("delivery_date", date.toString(), "start_time", first[1],
                    "end_time", first[2], "id", id("slot"), "prep_date", date.minusDays(1).toString()));
        }
        return map("status", "ok", "cart", cart, "slot", slot, "address", address(account, account.addressId));
    }

    private Map<String, Object> addSubstitute(Account account, Map<String, String> params) {
        Map<String, Object> scan = account.pendingScans.get(params.get("scanId"));
        JsonNode substitute = null;
        for (JsonNode product : data.get("catalogue")) {
            if (product.get("id").asText().equals(params.get("substituteId"))) {
                substitute = product;
            }
        }
        if (scan == null || substitute == null) {
            return error("unknown substitute");
        }
        if (substitute.get("stock").asInt() <= 0) {
            return error("there is no stock");
        }
        String ean = substitute.get("ean").asText();
        account.cart.merge(ean, 1, Integer::sum);
        account.pendingScans.remove(params.get("scanId"));
        if (Boolean.parseBoolean(params.get("always"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> wanted = (Map<String, Object>) scan.get("producto");
            account.equivalences.put(id("e"), new String[]{(String) wanted.get("ean"), ean});
        }
        return map("status", "ok", "scan", new ArrayList<>(account.pendingScans.values()));
    }

    private List<Map<String, Object>> equivalences(Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        int priority = 1;
        for (Map.Entry<String, String[]> equivalence : account.equivalences.entrySet()) {
            list.add(map("id", equivalence.getKey(), "prioridad", priority++,
                    "producto", product(catalogue(equivalence.getValue()[0]), 1, false),
                    "elegido", product(catalogue(equivalence.getValue()[1]), 1, false)));
        }
        return list;
    }

    private Map<String, Object> news(Account account) {
        List<Object> unread = new ArrayList<>();
        for (JsonNode item : data.get("news")) {
            if (!account.readNews.contains(item.get("id").asText())) {
                unread.add(item);
            }
        }
        return map("status", "ok", "data", unread);
    }

    private static Map<String, Object> status(boolean ok) {
        return map("status", ok ? "ok" : "ko");
    }

    private static Map<String, Object> error(String message) {
        return map("status", "ko", "error", map("message", message));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            params.put(key, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
