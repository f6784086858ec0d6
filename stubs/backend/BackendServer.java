/*
 * The constructor registers handle on the root context and then starts the server, so base is
 * usable once construction returns. handle picks a reply from the path and answers 404 when
 * nothing matches. It answers 500 with the exception text when encryption or number parsing fails.
 * send gives an empty body a length of -1, which the JDK server treats as no body.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Working replacement for the app's backend (its maker's servers, which can't be had), on the
 * JDK's HTTP server at 127.0.0.1, answering from the data files beside it (data/, or the
 * "backend.data" setting); "{base}" in them becomes this server's own address:
 * - POST console/api/api.php (form account_name): the more-apps list, data/moreapps.json;
 * - POST api/servers.php (form app_key): {"data": Base64 of a fresh 16-byte salt, a fresh 12-byte
 *   IV and the AES-GCM ciphertext (128-bit tag) of data/servers.json}, the key derived with
 *   PBKDF2WithHmacSHA1 (65535 rounds, 256 bits) from the "backend.password" setting, the app's
 *   signing-certificate hash ("" under Robolectric, which signs nothing);
 * - GET ovpn/NAME and img/NAME: the configs and images in data/ovpn and data/img;
 * - GET speedtest?bytes=N: a body of N bytes.
 * Run alone: java -cp target/classes backend.BackendServer [port]
 */
public class BackendServer {
    public final HttpServer server;
    public final Path data;
    public final String password;
    public final String base;

    public BackendServer(int port) throws IOException {
        data = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        password = System.getProperty("backend.password", "");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + backend.base + " (-Dmoreapps.url=" + backend.base + " -Dservers.url=" + backend.base + ")");
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        try {
            if (path.equals("console/api/api.php") && form(exchange).contains("account_name=")) {
                send(exchange, 200, "application/json", text("moreapps.json").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("api/servers.php") && form(exchange).contains("app_key=")) {
                String answer = "{\"data\":\"" + encrypt(text("servers.json")) + "\"}";
                send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
            } else if ((path.startsWith("ovpn/") || path.startsWith("img/")) && !path.contains("..")
                    && Files.isRegularFile(data.resolve(path))) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "text/plain", Files.readAllBytes(data.resolve(path)));
            } else if (path.equals("speedtest") && query != null && query.startsWith("bytes=")) {
                send(exchange, 200, "application/octet-stream", new byte[Integer.parseInt(query.substring(6))]);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public String form(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        return URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8");
    }

    public String text(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8).replace("{base}", base);
    }

    /** The server list's encryption, the reverse of what the app's decryptData reads. */
    public String encrypt(String plain) throws GeneralSecurityException {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16], iv = new byte[12];
        random.nextBytes(salt);
        random.nextBytes(iv);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 65535, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[salt.length + iv.length + sealed.length];
        System.arraycopy(salt, 0, out, 0, 16);
        System.arraycopy(iv, 0, out, 16, 12);
        System.arraycopy(sealed, 0, out, 28, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
