/*
 * encrypt and decrypt derive the AES key the same way through cipher, so one key string always
 * gives the same key. The IV is random on every call, so the same text encrypts differently each
 * time. decrypt reads the IV back from the first 12 decoded bytes.
 */
package n7;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Шифрует сохранённую сессию ключом (PIN-код или случайный ключ отпечатка): AES-GCM с ключом
 * SHA-256 от строки ключа, случайный IV перед шифротекстом, всё в Base64. Неверный ключ или
 * испорченные данные дают пустую строку.
 */
public final class CryptoUtils {

    /**
     * Both methods rely on this split: the first 12 decoded bytes are the IV, and the rest is
     * ciphertext with its tag.
     */
    private static final int IV_LENGTH = 12;

    private CryptoUtils() {
    }

    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Layout is the IV, then the ciphertext, whose last 16 bytes are the 128-bit GCM tag:
            // 5 bytes of text give 12 + 5 + 16 = 33 bytes before Base64.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String text, String key) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            byte[] iv = new byte[IV_LENGTH];
            // Input shorter than 12 bytes throws here and, like a tag mismatch in doFinal, ends in
            // the empty string.
            System.arraycopy(in, 0, iv, 0, IV_LENGTH);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // SHA-256 of the key string always gives 32 bytes, so AES runs with a 256-bit key whatever
        // the key's length.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
