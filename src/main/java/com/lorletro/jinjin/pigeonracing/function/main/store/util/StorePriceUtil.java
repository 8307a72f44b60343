/*
 * Turns price strings into whole-number display text through one shared instance. genPrice rounds
 * half up and puts a comma between every three digits, counting from the right. genPriceNormal
 * rounds the same way but adds no commas. Both return "0" for null or empty input, and other
 * non-numeric text makes Double.parseDouble throw NumberFormatException.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Description:我的拍卖 — 价格处理类
 */
public class StorePriceUtil {
    /**
     * Created once when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static StorePriceUtil ourInstance = new StorePriceUtil();

    public static StorePriceUtil getInstance() {
        return ourInstance;
    }

    private StorePriceUtil() {
    }

    //将价格处理成带,的样式
    public String genPrice(String price) {
        // 如果为空~就设置为0开始
        if (TextUtils.isEmpty(price)) return "0";

        //将价格处理成带,的样式，不带小数点
        StringBuffer resultPrice = new StringBuffer();
        DecimalFormat decimalFormat = new DecimalFormat("0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String priceString = decimalFormat.format(Double.parseDouble(price));
        int length = priceString.length();
        // The digits split into count full groups of three, plus a leading group of other digits.
        // For "1234567.5", rounding gives "1234568" with length 7, so other is 1 and count is 2,
        // which builds "1," then "234," then "568,".
        int count = length / 3;
        int other = length % 3;
        if (other > 0) {
            resultPrice.append(priceString.substring(0, other));
            resultPrice.append(",");
        }
        for (int i = 0; i < count; i++) {
            resultPrice.append(priceString.substring(i * 3 + other, (i + 1) * 3 + other));
            resultPrice.append(",");
        }
        // Each group is followed by a comma, so exactly one trailing comma is removed here,
        // turning "1,234,568," into "1,234,568".
        resultPrice.delete(resultPrice.length() - 1, resultPrice.length());

        return resultPrice.toString();
    }

    //将价格四舍五入取整，不带,
    public String genPriceNormal(String price) {
        // 如果为空~就设置为0开始
        if (TextUtils.isEmpty(price)) return "0";

        //不带小数点
        DecimalFormat decimalFormat = new DecimalFormat("0");
        // HALF_UP replaces DecimalFormat's default HALF_EVEN rounding, so "2.5" becomes "3" rather
        // than "2".
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        return decimalFormat.format(Double.parseDouble(price));
    }

}
