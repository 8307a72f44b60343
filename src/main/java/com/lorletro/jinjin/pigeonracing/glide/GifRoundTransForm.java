/*
 * Lets a Bitmap transformation be applied to GIF drawables by handing the wrapped transformation
 * and bitmap pool straight to Glide's GifDrawableTransformation.
 */
package com.lorletro.jinjin.pigeonracing.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

public class GifRoundTransForm extends GifDrawableTransformation {
    public GifRoundTransForm(Transformation<Bitmap> wrapped, BitmapPool bitmapPool) {
        super(wrapped, bitmapPool);
    }
}
