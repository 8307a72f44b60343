/*
 * Counts repeated sends of the same gift id as a combo. onGiftSend stamps the current time and
 * then does one of two things. A gift id not yet in the list starts a new entry at count 1. A
 * known id has its count raised if the previous send was at most GIFT_ADDER_TIME ms earlier, and
 * reset to 1 otherwise. The list lives in the one shared instance, so counts carry over between
 * callers until clear() empties it.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.helper;

import com.netease.nim.uikit.session.gift.Gift;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GiftAddHelper {

    /**
     * Combo window in milliseconds. The comparison is inclusive, so a gap of exactly 3000 ms still
     * continues the combo.
     */
    public static final int GIFT_ADDER_TIME = 3000;

    private static GiftAddHelper ourInstance = new GiftAddHelper();

    public static GiftAddHelper getInstance() {
        return ourInstance;
    }

    private GiftAddHelper() {
    }

    private List<Gift> mGiftsSend = new ArrayList<>();

    private long sendGiftTime;

    public void clear() {
        mGiftsSend.clear();
    }

    public void onGiftSend(Gift gift) {
        sendGiftTime = System.currentTimeMillis();
        if (isGiftExist(gift)) {
            adderGift(gift);
        } else {
            addGift(gift);
        }
    }

    private boolean isGiftExist(Gift gift) {
        for (Gift tmpGift : mGiftsSend) {
            if (tmpGift.getId() == gift.getId()) {
                return true;
            }
        }

        return false;
    }

    private void addGift(Gift gift) {
        // The gift object passed in is stored and modified itself, so the caller's instance
        // carries the count and time from now on.
        gift.setCount(1);
        gift.setLastSendTime(sendGiftTime);
        mGiftsSend.add(gift);
    }

    /**
     * Updates the stored entry for the id, not the argument. Sends at 0, 2000 and 6000 ms give
     * counts 1, 2 and then 1, because 6000 − 2000 exceeds 3000. The returned entry is not used by
     * onGiftSend.
     */
    private Gift adderGift(Gift gift) {
        for (Gift tmpGift : mGiftsSend) {
            if (tmpGift.getId() == gift.getId()) {
                // Within the combo window the count grows, otherwise it restarts at 1
                if (sendGiftTime - tmpGift.getLastSendTime() <= GIFT_ADDER_TIME) {
                    tmpGift.setLastSendTime(sendGiftTime);
                    int num = tmpGift.getCount() + 1;
                    Logger.e("发送前count:" + num);
                    tmpGift.setCount(num);
                } else {
                    tmpGift.setLastSendTime(sendGiftTime);
                    Logger.e("发送前count:" + 1);
                    tmpGift.setCount(1);
                }
                return tmpGift;
            }
        }
        return null;
    }

}
