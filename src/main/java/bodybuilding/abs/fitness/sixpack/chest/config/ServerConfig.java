package bodybuilding.abs.fitness.sixpack.chest.config;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The config server setting, read once from assets/config_server.properties: base_url (the
 * ApiClient base URL) and aes_key (the AesCrypto key, 16 characters).
 */
public final class ServerConfig {

    private static Properties properties;

    public static synchronized String get(String key) {
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = FitnessApplication.getInstance().getAssets().open("config_server.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("config_server.properties not readable", e);
            }
            properties = loaded;
        }
        return properties.getProperty(key);
    }
}
