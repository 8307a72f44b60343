/*
 * Formats a Double as text with a caller-given pattern, either dropping extra digits toward zero
 * or rounding halves away from zero, through one eagerly created shared instance.
 */
package com.lorletro.jinjin.pigeonracing.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 描述：Double类型保留小数位数
 */

public class DecimalFormatUtil {
    private static DecimalFormatUtil ourInstance = new DecimalFormatUtil();

    public static DecimalFormatUtil getInstance() {
        return ourInstance;
    }

    private DecimalFormatUtil() {
    }

    /**
     * 去除丢失精度的小数
     */
    public String format(String formatString, Double info) {
        DecimalFormat decimalFormat = null;
        decimalFormat = new DecimalFormat(formatString);
        // With pattern "0.00", 2.679 becomes "2.67" and -2.679 becomes "-2.67", since DOWN drops
        // digits toward zero.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);//去除丢失精度的小数
        String formatNum = decimalFormat.format(info);
        return formatNum;
    }

    /**
     * 四舍五入
     */
    public String formatHalf(String formatString, Double info) {
        DecimalFormat decimalFormat = null;
        decimalFormat = new DecimalFormat(formatString);
        // With pattern "0", 2.5 gives "3" and -2.5 gives "-3", since HALF_UP rounds ties away from
        // zero.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
        String formatNum = decimalFormat.format(info);
        return formatNum;
    }
}
