// Stand-in for the pharmacy backend, which can't be had here: a small HTTP server that answers
// every call of the app's Utils/ApiInterface (POST /api/<methodName>) from its own in-memory Store,
// loaded from the seed file it ships. Each instance has its own state, so several can run in one
// JVM; tests start one with Backend.start(0) and point the app at url().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Chats chats = new Chats(store);
    private HttpServer server;

    private Backend() {
        new Accounts(store).addRoutes(routes);
        new Catalog(store).addRoutes(routes);
        new Addresses(store).addRoutes(routes);
        new ConsentForms(store).addRoutes(routes);
        new Orders(store).addRoutes(routes);
        chats.addRoutes(routes);
        new Notifications(store).addRoutes(routes);
    }

    /** Starts a new server with fresh state on the loopback address; port 0 picks a free port. */
    public static Backend start(int port) {
        Backend backend = new Backend();
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    /** The base URL the app's ApiClient takes, ending with "/api/". */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The activation code waiting for this email (sent by register or sendActiveCode), or null. */
    public String activationCode(String email) {
        synchronized (store) {
            return store.activationCode(email);
        }
    }

    /**
     * The pharmacy's side, which has its own app: the pharmacy answers the customer with this
     * email. False when the customer or the pharmacy is unknown or the text is empty.
     */
    public boolean answerChat(String customerEmail, String pharmacyId, String msg) {
        synchronized (store) {
            return chats.answer(customerEmail, pharmacyId, msg);
        }
    }

    /**
     * Holds an order of the customer with this email as earlier calls and its pharmacy left it:
     * one of each seed product, from the first product's pharmacy, in the given state of lookup
     * "10" (paid once past "0"), of a priced prescription or of the cart. Answers its number.
     */
    public String placeOrder(String email, String status, boolean prescription, String... productIds) {
        synchronized (store) {
            return Orders.place(store, store.customerByEmail(email), status, prescription, productIds).order_num;
        }
    }

    /** Runs a server on the given port (8080 by default) until the process is stopped. */
    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("pharmacy backend at " + backend.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        byte[] json;
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = path.startsWith("/api/") ? routes.get(path.substring("/api/".length())) : null;
            if (route == null || !"POST".equals(exchange.getRequestMethod())) {
                reply = Reply.error(404, "No such call: " + exchange.getRequestMethod() + " " + path);
            } else {
                Request request = parse(exchange);
                synchronized (store) {
                    reply = route.answer(request);
                }
            }
            json = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, e.toString());
            json = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            parseMultipart(body, boundary, fields, files);
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return new Request(fields, files);
    }

    /** Splits a multipart body: parts with a filename are files, the others are text fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2);
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                if (PART_FILENAME.matcher(headers).find()) {
                    files.put(name.group(1), content);
                } else {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        for (int i = from; i <= data.length - target.length; i++) {
            int j = 0;
            while (j < target.length && data[i + j] == target[j]) {
                j++;
            }
            if (j == target.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
