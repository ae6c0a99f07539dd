package com.garviza.core.cryptography;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric decryption: AES/CBC/PKCS5 keyed by the SHA-256 of the given key. The text is Base64 of
 * the 16-byte IV followed by the cipher text. Text that is not of that form, or that was not
 * encrypted with this key, throws.
 */
public class Cryptography {

    public String decrypt(String text, String key) throws Exception {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        if (data.length <= 16) {
            throw new IllegalArgumentException("Text too short to decrypt");
        }
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(Charset.forName("UTF-8")));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                new IvParameterSpec(Arrays.copyOfRange(data, 0, 16)));
        return new String(cipher.doFinal(data, 16, data.length - 16), Charset.forName("UTF-8"));
    }
}
