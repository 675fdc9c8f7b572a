package com.zx.amall.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the JSON of a request before it goes into the "key" query parameter:
 * AES/ECB/PKCS5Padding with the 16-byte key below, then Base64 without line breaks. The server
 * holds the same key. Retrofit's @Query percent-encodes the Base64 text ('+', '/', '=').
 */
public class AesEncryptionUtil {

    /** The app's request key: 16 ASCII bytes, so AES-128. */
    public static final String KEY = "amall-request-k1";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AesEncryptionUtil() {
    }

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
