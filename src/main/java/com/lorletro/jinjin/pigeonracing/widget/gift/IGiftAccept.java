/*
 * Entry point through which a received gift reaches a gift view.
 */
package com.lorletro.jinjin.pigeonracing.widget.gift;

import com.netease.nim.uikit.session.gift.Gift;

/**
 * 礼物接受
 */
public interface IGiftAccept {
    void onGiftAccept(Gift gift);
}
