/*
 * Encodes a bitmap as PNG into an in-memory byte array; PNG is lossless, so the quality of 100 has
 * no effect.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 描述：图片转为PNG字节数组
 */

public class BitmapToBytesUtil {

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
