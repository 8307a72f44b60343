/*
 * Encrypts request text with DES/CBC/PKCS5Padding and returns one-line Base64. cipher builds the
 * Cipher that MyDecrypt also uses, so both directions share the algorithm, padding and key
 * handling. UTF_8 is package-visible for the same reason.
 */
package com.lorletro.jinjin.pigeonracing.util.code;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 描述：请求参数加密（DES/CBC/PKCS5Padding，结果为Base64文本）
 */

public class MyEncrypt {
    static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String EncryptData(String data, String key, String iv) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A key shorter than 8 bytes or an IV that is not 8 bytes fails here and becomes an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The key is the first 8 bytes of the key string, the IV the bytes of the iv string.
     */
    static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF_8))),
                new IvParameterSpec(iv.getBytes(UTF_8)));
        return cipher;
    }
}
