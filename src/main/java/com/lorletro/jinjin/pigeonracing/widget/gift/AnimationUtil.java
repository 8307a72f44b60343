/*
 * Loads the gift row entry and exit animations from animation resources, inflating a new instance
 * on each call so each caller can attach its own listener.
 */
package com.lorletro.jinjin.pigeonracing.widget.gift;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.lorletro.jinjin.pigeonracing.R;

public class AnimationUtil {

    public static Animation getGiftInAnimation(Context context) {
        TranslateAnimation inAnimation = (TranslateAnimation)AnimationUtils.loadAnimation(context, R.anim.gift_in);
        return inAnimation;
    }

    /**
     * The casts need gift_out's root to be a set and gift_in's a translate; otherwise loading
     * throws ClassCastException.
     */
    public static AnimationSet getGiftOutAnimation(Context context) {
        AnimationSet outAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
        return outAnimation;
    }
}
