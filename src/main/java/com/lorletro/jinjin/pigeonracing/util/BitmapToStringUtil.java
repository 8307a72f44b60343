/*
 * Uses one shared instance that gets PNG bytes from BitmapToBytesUtil and encodes them as Base64
 * text.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.graphics.Bitmap;
import android.util.Base64;

/**
 * 描述：图片转为Base64字符串（上传头像用）
 */

public class BitmapToStringUtil {
    private static final BitmapToStringUtil ourInstance = new BitmapToStringUtil();

    public static BitmapToStringUtil getInstance() {
        return ourInstance;
    }

    private BitmapToStringUtil() {
    }

    public String bitmapToString(Bitmap bitmap) {
        // NO_WRAP keeps the whole text on one line, with no line breaks added.
        return Base64.encodeToString(BitmapToBytesUtil.Bitmap2Bytes(bitmap), Base64.NO_WRAP);
    }
}
