/*
 * Checks whether a string is an eleven-digit mobile number of the fixed pattern, through one
 * shared instance created on first use.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.text.TextUtils;

/**
 * 描述：手机号码工具
 */

public class PhoneNumUtil {
    private static PhoneNumUtil ourInstance = null;

    public static PhoneNumUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new PhoneNumUtil();
        }
        return ourInstance;
    }

    private PhoneNumUtil() {
    }

    //判断手机号码是否合法
    public boolean isMobileNO(String mobiles) {
        // "13812345678" passes, "12812345678" fails on the second digit, and "1381234567" fails
        // with only ten digits; null or empty input returns false before matching.
        String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3,4,5,7,8，"\\d{9}"代表后面9位是0～9的数字。
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }
}
