/*
 * Center-crops each image to the requested size, then rounds its corners with a radius fixed in
 * pixels at construction. The radius is part of equals, hashCode and the disk cache key, so
 * different radii are cached separately and equal radii share entries.
 */
package com.lorletro.jinjin.pigeonracing.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the picture to the view and rounds its corners with the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Dp become pixels by the screen density, rounded: 8 dp at density 2.75 gives 22 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the rounded corners sit on the final edges and are not cut away.
        return TransformationUtils.roundedCorners(pool,
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is added as four big-endian bytes after the ID, so 22 adds 00 00 00 16.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
