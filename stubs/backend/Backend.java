/*
 * Parses the data file once into a JSON state that handlers read and change in place, so changes
 * last until the process stops and are never written back to the file. Each request is recorded,
 * then tried against the routes in the order they were registered; the first route whose method
 * and whole-path regex both match runs under the state's lock, and a request that matches none
 * gets 404.
 */
package za.co.immedia.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (REST API, token endpoint, API factories): an HTTP server on
 * loopback whose in-memory state is seeded from a JSON data file. Each area registers the
 * endpoints the app calls in its own {@code <Area>Endpoints.register(Backend)}; every answer is
 * computed from the state and the request.
 */
public class Backend {

    /** Computes an answer from the request and the in-memory state. */
    public interface Handler {
        Response handle(Request request, JsonObject state) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final JsonObject state;
    private final List<Object[]> routes = new ArrayList<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public Backend(File dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + dataFile, e);
        }
        CoreEndpoints.register(this);
        PlaybackEndpoints.register(this);
        MixEndpoints.register(this);
        OnboardingEndpoints.register(this);
        ServicesEndpoints.register(this);
    }

    /** The seed data file of this folder, found from the module or the repository root. */
    public static File seedFile() {
        File file = new File("../../stubs/backend/data.json");
        return file.exists() ? file : new File("stubs/backend/data.json");
    }

    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Object[]{method, Pattern.compile(pathRegex), handler});
    }

    public Backend start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The state the handlers read and change. */
    public JsonObject state() {
        return state;
    }

    /** Every request served so far, in order. */
    public List<Request> received() {
        return received;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            received.add(request);
            response = dispatch(request);
        } catch (Exception e) {
            // Any failure, such as a malformed JSON body or a page number that is not a number,
            // becomes a 500 whose message is the exception's text.
            response = Response.json(500, Collections.singletonMap("message", String.valueOf(e)));
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        // A length of -1 tells HttpServer that no body follows, so empty answers such as the 204
        // of a receipt go out without one.
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Response dispatch(Request request) throws Exception {
        for (Object[] route : routes) {
            Matcher matcher = ((Pattern) route[1]).matcher(request.path);
            if (route[0].equals(request.method) && matcher.matches()) {
                // The matcher is kept on the request so the handler can read the path's groups
                // through group().
                request.matcher = matcher;
                synchronized (state) {
                    return ((Handler) route[2]).handle(request, state);
                }
            }
        }
        return Response.json(404, Collections.singletonMap("message", "No route for " + request.method + " " + request.path));
    }

    /** A received HTTP request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final String body;
        private Matcher matcher;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = parse(exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        /** Group {@code index} of the route's path regex. */
        public String group(int index) {
            return matcher.group(index);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name);
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** A field of a form-encoded body. */
        public String form(String name) {
            return parse(body).get(name);
        }

        private static Map<String, String> parse(String encoded) {
            Map<String, String> fields = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) return fields;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return fields;
        }
    }

    /** An answer: status code and body. */
    public static class Response {
        public final int status;
        public final String body;
        public final String contentType;

        public Response(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Response json(int status, Object body) {
            String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            return new Response(status, text, "application/json; charset=utf-8");
        }

        public static Response text(int status, String body) {
            return new Response(status, body, "text/plain; charset=utf-8");
        }
    }

    public static void main(String[] args) {
        Backend backend = new Backend(new File(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("Backend on " + backend.url());
    }
}
