package bodybuilding.abs.fitness.sixpack.chest.util;

import android.util.Base64;

import bodybuilding.abs.fitness.sixpack.chest.config.ServerConfig;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the config server's responses: Base64 text of a 16-byte IV followed by the
 * AES/CBC/PKCS5Padding cipher text, under the 16-character aes_key of the server setting.
 */
public final class AesCrypto {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Throws on text that is not such a cipher text (plain JSON, for one).
     */
    public static String decrypt(String text) throws Exception {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        byte[] iv = Arrays.copyOfRange(data, 0, 16);
        byte[] cipherText = Arrays.copyOfRange(data, 16, data.length);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(ServerConfig.get("aes_key").getBytes(UTF_8), "AES");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return new String(cipher.doFinal(cipherText), UTF_8);
    }
}
