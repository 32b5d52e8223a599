/*
 * Turns a decimal amount into Chinese capital figures: toChinese rounds to cents and splits sign,
 * yuan and cents, integerPart writes the yuan in four-digit sections, and sectionText writes one
 * section with its place units. Zeros become 零 between nonzero digits and are collapsed at the
 * end.
 */
package com.module.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * An amount in Chinese capital figures, e.g. "1203.50" -> "壹仟贰佰零叁元伍角", "100" -> "壹佰元整".
 */
public final class ConvertUpMoney {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public static String toChinese(String amount) {
        // Empty text counts as 0; text that is not a number makes BigDecimal throw. Rounding is
        // half up, so "12.345" becomes 12.35.
        BigDecimal value = new BigDecimal(CheckUtil.isEmpty(amount) ? "0" : amount.trim()).setScale(2, RoundingMode.HALF_UP);
        String sign = value.signum() < 0 ? "负" : "";
        value = value.abs();
        long integer = value.longValue();
        // The fraction in cents: 1203.50 gives integer 1203 and cents 50.
        int cents = value.subtract(new BigDecimal(integer)).movePointRight(2).intValue();
        StringBuilder sb = new StringBuilder();
        if (integer == 0) {
            // With no yuan but some cents, only the cents are written: 0.05 gives 伍分.
            sb.append(cents == 0 ? "零元" : "");
        } else {
            sb.append(integerPart(integer)).append("元");
        }
        if (cents == 0) {
            sb.append("整");
        } else {
            int jiao = cents / 10, fen = cents % 10;
            if (jiao > 0) sb.append(DIGITS[jiao]).append("角");
            else if (integer > 0) sb.append("零");
            if (fen > 0) sb.append(DIGITS[fen]).append("分");
        }
        return sign + sb;
    }

    private static String integerPart(long number) {
        StringBuilder out = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (number > 0) {
            int part = (int) (number % 10000);
            if (part != 0) {
                String text = sectionText(part) + SECTIONS[section];
                // The lower section began with a zero, so this higher one ends with 零: 10005 gives
                // 伍, then 壹万零, together 壹万零伍.
                if (needZero) text = text + "零";
                out.insert(0, text);
                needZero = part < 1000;
            } else if (out.length() > 0) {
                // An all-zero middle section also calls for 零, e.g. 100000005 gives 壹亿零伍.
                needZero = true;
            }
            number /= 10000;
            section++;
        }
        String result = out.toString();
        while (result.startsWith("零")) result = result.substring(1);
        return result.replaceAll("零+", "零").replaceAll("零$", "");
    }

    private static String sectionText(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            // The cast binds to the quotient before the modulo: 1203 at i = 3 gives 1.203, so
            // digit 1.
            int digit = (int) (part / Math.pow(10, i)) % 10;
            if (digit == 0) {
                // The zero flag is set only after a nonzero digit, so leading zeros add nothing,
                // and 1203 gives 壹仟贰佰零叁.
                zero = sb.length() > 0;
            } else {
                if (zero) sb.append("零");
                sb.append(DIGITS[digit]).append(UNITS[i]);
                zero = false;
            }
        }
        return sb.toString();
    }
}
