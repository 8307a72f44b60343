/*
 * Row-level callbacks for showing, removing, moving and updating gifts by index.
 */
package com.lorletro.jinjin.pigeonracing.widget.gift;

import com.netease.nim.uikit.session.gift.Gift;

/**
 *  礼物动画接口
 */
public interface IGift {
    void onGiftShow(Gift gift);
    void onGiftMiss(Gift gift,int index);
    void onGiftMove();
    void onGiftAdd(Gift gift,int index);
}
