package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player view: the standard jiaozi player. The (Context) constructor is the one
 * the player uses for its fullscreen copy.
 */
public class MyJCVideoPlayer extends JZVideoPlayerStandard {

    public MyJCVideoPlayer(Context context) {
        super(context);
    }

    public MyJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
