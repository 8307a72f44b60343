/*
 * A Glide bitmap transformation that hands each image to Glide's circle crop at the requested
 * output size. It has no settings, so all instances are equal, share one hash and write only the
 * ID into the disk cache key. Glide therefore shares cached results among all instances.
 */
package com.lorletro.jinjin.pigeonracing.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the picture to a circle (avatars).
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.lorletro.jinjin.pigeonracing.glide.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class ID alone is enough for the key because nothing else changes the output;
        // CHARSET comes from Glide's Key interface.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
