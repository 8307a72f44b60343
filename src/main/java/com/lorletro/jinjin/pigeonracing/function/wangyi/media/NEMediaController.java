package com.lorletro.jinjin.pigeonracing.function.wangyi.media;

/**
 * The listeners of the play controls' showing and hiding.
 */
public class NEMediaController {

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }
}
