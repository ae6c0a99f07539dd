package com.garviza.core.cryptography;

import android.content.Context;
import android.util.Base64;

import com.garviza.core.constants.Consts;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the stored license text: AES/CBC with a key derived (PBKDF2) from
 * Consts.ENCRYPTION_PASSWORD salted with Consts.ALIAS. The text is Base64 of the IV and the cipher.
 */
public class KeyStoreHelper {

    public static String encrypt(Context context, String plainText) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plainText.getBytes(Charset.forName("UTF-8")));
        byte[] data = new byte[iv.length + cipherText.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(cipherText, 0, data, iv.length, cipherText.length);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(Context context, String cipherText) throws Exception {
        byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
        return new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOfRange(data, 0, 16))
                .doFinal(data, 16, data.length - 16), Charset.forName("UTF-8"));
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(Consts.ENCRYPTION_PASSWORD.toCharArray(),
                Consts.ALIAS.getBytes(Charset.forName("UTF-8")), 1000, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
