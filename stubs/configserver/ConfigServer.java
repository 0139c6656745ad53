// Stand-in for the maker's config server (not available here): it answers the app's two config
// requests, GET <base_url>workoutman/upgrade (the update config) and GET <base_url>workoutman/kuy
// (the ads config), with the configs in upgrade.json and kuy.json beside this file. Each file holds
// the config data only; the server wraps it in the envelope the response classes read
// ({"code":200,"msg":"ok","data":...}) and encrypts that as the app's AesCrypto.decrypt reads it:
// Base64 of a random 16-byte IV followed by the AES/CBC/PKCS5Padding cipher text, keyed with the
// UTF-8 bytes of aes_key. base_url and aes_key come from the app's own setting,
// src/main/assets/config_server.properties. Start it from the project root (see README).
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigServer {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String SETTINGS = "src/main/assets/config_server.properties";

    private final File dir;
    private final String key;
    private final URI baseUrl;
    private HttpServer server;

    /** Serves the configs found in dir, where the setting points. */
    public ConfigServer(File dir) throws IOException {
        this.dir = dir;
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(SETTINGS)) {
            settings.load(in);
        }
        key = settings.getProperty("aes_key");
        baseUrl = URI.create(settings.getProperty("base_url"));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(baseUrl.getHost(), baseUrl.getPort()), 0);
        server.createContext(baseUrl.getPath() + "workoutman/upgrade", new ConfigHandler("upgrade.json"));
        server.createContext(baseUrl.getPath() + "workoutman/kuy", new ConfigHandler("kuy.json"));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private final class ConfigHandler implements HttpHandler {
        private final String file;

        ConfigHandler(String file) {
            this.file = file;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            byte[] body;
            try {
                String data = new String(Files.readAllBytes(new File(dir, file).toPath()), UTF_8);
                body = encrypt("{\"code\":200,\"msg\":\"ok\",\"data\":" + data.trim() + "}").getBytes(UTF_8);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private String encrypt(String json) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(json.getBytes(UTF_8));
        byte[] data = new byte[iv.length + cipherText.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(cipherText, 0, data, iv.length, cipherText.length);
        return Base64.getEncoder().encodeToString(data);
    }

    /** Arguments: the folder holding upgrade.json and kuy.json (default: stubs/configserver). */
    public static void main(String[] args) throws IOException {
        ConfigServer configServer = new ConfigServer(new File(args.length > 0 ? args[0] : "stubs/configserver"));
        configServer.start();
        System.out.println("Config server at " + configServer.baseUrl + " serving " + configServer.dir);
    }
}
