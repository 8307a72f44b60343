/*
 * Checks account names, passwords and four-digit codes against fixed regular expressions, and
 * whether a string is all digits, through one shared instance created on first use; the first
 * three checks return false for null or empty input before any matching.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：判断传入的账号是否合法
 */

public class AccountUtil {
    private static AccountUtil ourInstance = null;

    public static AccountUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new AccountUtil();
        }
        return ourInstance;
    }

    private AccountUtil() {
    }

    /**
     * An account must be 6 to 16 letters or digits and must not be all digits: "abc123" passes,
     * "123456" fails the second pattern, and "ab12" is too short.
     */
    public boolean isActiveAcount(String account) {
        String accountRegex1 = "[a-zA-Z0-9]{6,16}";   //正则表达式 包含6--16 个数字或字母
        String accountRegex2 = "[0-9]{6,16}";   //正则表达式 包含6--16 个数字

        if (TextUtils.isEmpty(account))
            return false;
        else if (!account.matches(accountRegex1))
            return false;
        else if (account.matches(accountRegex2))
            return false;
        return true;
    }

    public boolean isActivePassword(String password) {
        String accountRegex1 = "[a-zA-Z0-9]{6,16}";   //正则表达式 包含6--16 个数字或字母
        if (TextUtils.isEmpty(password))
            return false;
        else if (!password.matches(accountRegex1))
            return false;
        return true;
    }

    public boolean isActiveCode(String code) {
        String accountRegex2 = "[0-9]{4}";   //正则表达式 包含4个数字

        if (TextUtils.isEmpty(code))
            return false;
        else if (!code.matches(accountRegex2))
            return false;
        return true;
    }

    /**
     * matches() needs the whole string to be digits; unlike the other checks there is no empty
     * guard, so "" matches "[0-9]*" and returns true.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
}
