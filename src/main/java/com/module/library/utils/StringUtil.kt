/*
 * Helpers that turn numbers into display strings: they trim trailing zeros, round or truncate to
 * one or two decimals, map gender codes to labels and pad short labels with spaces. The format*
 * methods share one chain. Each parses the input as a Double, then rounds it (doubleRetainDigits)
 * or truncates it (doubleCutDigits). doubleToString renders the result with exactly two decimals,
 * and subZeroAndDot strips the trailing zeros and dot. If parsing fails, each returns the input
 * unchanged, or "" for null.
 */
package com.module.library.utils

import android.text.TextUtils
import java.math.BigDecimal
import java.text.DecimalFormat

object StringUtil {

    /**
     * 去掉0 .
     *
     * @param ss
     * @return
     */
    fun subZeroAndDot(ss: String?): String {
        var s = ss ?: return ""
        if (s.trim().isEmpty()) {
            return ""
        }
        // Only a dot after the first character triggers trimming, so ".50" and "100" are returned
        // as they are, while "12.500" becomes "12.5" and "3.00" becomes "3".
        if (s.indexOf(".") > 0) {
            s = s.replace("0+?$".toRegex(), "")// 去掉多余的0
            s = s.replace("[.]$".toRegex(), "")// 如最后一位是.则去掉
        }
        return s
    }

    /**
     * 数值保留2位小数
     *
     * @param ss
     * @return
     */
    fun reserve2Decimals(ss: String?): String {
        var s = ss ?: return ""
        if (s.trim().isEmpty()) {
            return ""
        }
        if (s.indexOf(".") > 0) {
            // If fewer than two digits follow the last dot, the string is kept whole; otherwise it
            // is cut after two digits without rounding: "3.14159" gives "3.14", and "5.10" gives
            // "5.1" after trimming.
            if (s.lastIndexOf(".") + 3 > s.length) {
                s = s.substring(0, s.length)
            } else {
                s = s.substring(0, s.lastIndexOf(".") + 3)
            }
            s = s.replace("0+?$".toRegex(), "")// 去掉多余的0
            s = s.replace("[.]$".toRegex(), "")// 如最后一位是.则去掉
        }
        return s
    }

    /**
     * return float
     * @param srcData 数据源
     * @param decimalNum 保留小数位, 四舍五入
     * @return
     */
    fun formatFloatF(srcData: Float, decimalNum: Int): Float {
        return formatFloatD(srcData.toDouble(), decimalNum)
    }

    fun formatFloatD(srcData: Double, decimalNum: Int): Float {
        // BigDecimal(double) keeps the exact binary value, and HALF_EVEN rounds ties to the even
        // neighbour: 2.5 at scale 0 gives 2, and 3.5 gives 4.
        return BigDecimal(srcData).setScale(decimalNum, BigDecimal.ROUND_HALF_EVEN).toFloat()
    }

    /**
     * 字符串转int类型，保留整数，丢弃小数
     *
     * @return
     */
    fun cutStringToInt(str: String): String {
        var str = str
        // Only unsigned digits with at most one dot match: "12.7" and "12." both give "12", while
        // "-3.5" or "abc" are returned unchanged.
        if (str.matches("\\d+\\.{0,1}\\d*".toRegex())) {
            str = str.replace("\\.{1}\\d*".toRegex(), "")
        }
        return str
    }

    /**
     * 保留2位有效数字(四舍五入)
     * @param str
     * @return
     */
    fun formatRetainTwoDigits(str: String?): String {
        var result = str ?: ""
        try {
            // Example: "2.5" is rounded to 2.5, rendered as "2.50", then trimmed to "2.5". For a
            // null input, toString() gives "null", which fails to parse and ends in "".
            result = subZeroAndDot(doubleToString(doubleRetainDigits(str.toString().toDouble(), 2)))
        } catch (e: Exception) {
            if (str == null) result = ""
        }
        return result
    }

    /**
     * 保留1位有效数字(四舍五入)
     * @param str
     * @return
     */
    fun formatRetainOneDigits(str: String?): String {
        var result = ""
        try {
            result = subZeroAndDot(doubleToString(doubleRetainDigits(str.toString().toDouble(), 1)))
        } catch (e: Exception) {
            result = str ?: ""
        }
        return result
    }

    /**
     * 格式化保留2位有效数字(直接截取)
     * @param str
     * @return
     */
    fun formatCutTwoDigits(str: String?): String {
        var result = str ?: ""
        try {
            result = subZeroAndDot(doubleToString(doubleCutDigits(str.toString().toDouble(), 2)))
        } catch (e: Exception) {
            if (str == null) result = ""
        }
        return result
    }

    /**
     * 格式化保留1位有效数字(直接截取)
     * @param str
     * @return
     */
    fun formatCutOneDigits(str: String?): String {
        var result = str ?: ""
        try {
            result = subZeroAndDot(doubleToString(doubleCutDigits(str.toString().toDouble(), 1)))
        } catch (e: Exception) {
            if (str == null) result = ""
        }
        return result
    }

    /**
     * 按两位小数格式化为字符串
     *
     * @param num
     * @return
     */
    fun doubleToString(num: Double): String {
        // DecimalFormat uses the separator symbols of the default locale.
        return DecimalFormat("0.00").format(num)
    }

    /**
     * double保留2位有效数字（四舍五入）
     */
    fun doubleRetainTwoDigits(value: Double): Double {
        return doubleRetainDigits(value, 2)
    }

    fun doubleRetainDigits(value: Double, scale: Int): Double {
        // The value's shortest decimal form is rounded, so 1.005 gives 1.01.
        var bg = BigDecimal.valueOf(value)
        // HALF_UP rounds ties away from zero, so -2.345 at scale 2 gives -2.35.
        bg = bg.setScale(scale, BigDecimal.ROUND_HALF_UP)
        return bg.toDouble()
    }

    /**
     * double保留2位有效数字（直接截取）
     */
    fun doubleCutTwoDigits(value: Double): Double {
        return doubleCutDigits(value, 2)
    }

    fun doubleCutDigits(value: Double, scale: Int): Double {
        // Unlike doubleRetainDigits, this method truncates the exact binary value, so 0.29 at
        // scale 2 gives 0.28.
        var bg = BigDecimal(value)
        bg = bg.setScale(scale, BigDecimal.ROUND_DOWN)
        return bg.toDouble()
    }

    /**
     * Throws NumberFormatException for input that is not numeric. Example: "3.456" is rounded to
     * 3.46 and becomes "3.46", while "2.0" becomes "2".
     */
    fun s2s(s: String): String {
        return subZeroAndDot(doubleRetainTwoDigits(
                s.toDouble()).toString())
    }

    /**
     * 1 男  2 女  其他 未知
     */
    fun resultSex(s: String?): String {
        return when (s) {
            "1" -> "男"
            "2" -> "女"
            else -> "未知"
        }
    }

    fun resultZeroIfNull(s: String?): String {
        // Empty input, null and the literal text "null" all give "0"; any other string is returned
        // as it is.
        return if (TextUtils.isEmpty(s) || "null" == s) "0" else s!!
    }


    /**
     * 效果转变
     * 两位文字时在中间补空格，三位文字时在每个字之间补空格
     * 支持2，3位
     * @param str
     * @param maxLength
     * @return 补齐的文字
     */
    fun format(str: String, maxLength: Int, filter: List<String> = listOf()): String {
        // Example: "AB" with maxLength 3 gives "A    B", and with maxLength 4 gives "A        B".
        // A three-character string always gets two spaces between its characters, whatever
        // maxLength is. Any other length is returned unchanged.
        if (filter.contains(str)) {
            return str
        }
        val strLen = str.length
        if (strLen == maxLength) {
            return str
        }
        var newStr = str
        when (strLen) {
            2 -> {
                when (maxLength) {
                    3 -> {
                        newStr = str[0].toString() + "    " + str[1]
                    }
                    4 -> {
                        newStr = str[0].toString() + "        " + str[1]
                    }
                }
            }
            3 -> {
                newStr = str[0].toString() + "  " + str[1]+ "  " + str[2]
            }
        }

        return newStr
    }



}
