package com.lorletro.jinjin.pigeonracing.util.code;

import android.util.Base64;

import com.orhanobut.logger.Logger;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * 描述：服务器返回数据解密，MyEncrypt的逆运算
 */

public class MyDecrypt {

    /**
     * Returns "" when the text is not a cipher text of this key, so the caller's JSON check fails.
     */
    public static String DecryptData(String data, String key, String iv) {
        try {
            byte[] bytes = MyEncrypt.cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(bytes, MyEncrypt.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger.e("e:" + e);
            return "";
        }
    }
}
