package com.lorletro.jinjin.pigeonracing.widget.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * The pop of the gift count: the text grows to 1.7 times and back.
 */
public class NumAnimUtil {

    public void start(TextView textView) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.7f, 1.0f),
                ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.7f, 1.0f));
        set.setDuration(400);
        set.start();
    }
}
