package com.obrorex.daijiaxs.hao.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5 padding) with a 16-character key. The encrypted text is the key followed by
 * the Base64 of the cipher bytes, so the text alone says which key opens it.
 */
public class Aes {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final int KEY_LENGTH = 16;

    public static String aesEncrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return key + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Takes the text aesEncrypt made: the first 16 characters are the key, the rest the Base64
     * cipher text (surrounding whitespace, such as a trailing line break, is ignored).
     */
    public static String aesDecrypt(String encrypted) throws Exception {
        String key = encrypted.substring(0, KEY_LENGTH);
        byte[] bytes = Base64.decode(encrypted.substring(KEY_LENGTH).trim(), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        if (bytes.length != KEY_LENGTH) {
            throw new IllegalArgumentException("key must be " + KEY_LENGTH + " bytes");
        }
        return new SecretKeySpec(bytes, "AES");
    }
}
