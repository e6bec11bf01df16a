/*
 * Gives the lower-case hex MD5 of a UTF-8 string and passes encryption and decryption straight
 * through to n7.CryptoUtils; the class keeps no state and cannot be instantiated.
 */
package ru.sytator.mobile.sytator.utils.helpers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Хеш пароля, который уходит на сервер вместо самого пароля; шифрование сохранённых паролей Wi-Fi.
 */
public final class Crypto {

    private Crypto() {
    }

    /** MD5 строки в кодировке UTF-8, 32 шестнадцатеричные цифры в нижнем регистре. */
    public static String md5(String text) {
        try {
            // A null text throws NullPointerException here; the digest is always 16 bytes, so the
            // result is always 32 characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a Byte prints negative values as unsigned, so -1 gives ff and 10 gives
                // 0a: always two digits per byte.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Шифрует текст ключом (AES-GCM, ключ - SHA-256 от key); пустая строка при ошибке. */
    public static String encrypt(String text, String key) {
        return n7.CryptoUtils.encrypt(text, key);
    }

    /** Обратное к {@link #encrypt}; пустая строка, если текст не расшифровать. */
    public static String decrypt(String text, String key) {
        return n7.CryptoUtils.decrypt(text, key);
    }
}
