/*
 * Formats prices and maps order, refund and after-sales codes to display text. The string-based
 * price helpers parse with Double.parseDouble, so null or non-numeric input throws, and most
 * format with "0.00"-style DecimalFormat patterns. The styling helpers return SpannableStrings
 * that colour or resize a range or each digit. The status mappers are independent lookups that
 * return "" for unknown codes; getEvaluation and getOrderActionButtonText instead fall back to a
 * fixed label.
 */
package module.mivatra.common.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.module.library.utils.CheckUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonOrderUtils {

    /**
     * Public mutable static shared by every caller; this class never reads or writes it.
     */
    public static String orderId;

    public static String getUnEmptyString(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text.toString();
        }
    }

    /**
     * 获取带两位小数的数字
     */
    public static String getFormatDouble(double $value) {
        // Keeps at least one integer digit and exactly two decimals, rounding half-even with
        // default-locale symbols: 3.5 → "3.50", 0.456 → "0.46".
        String str = "######0.00";
        DecimalFormat decimalFormat = new DecimalFormat(str);//格式化小數，不足的補0
        return decimalFormat.format($value);//format 传入的是需要处理的数字 $value；返回的是处理之后的数字，保留两位小数
    }

    /**
     * 设置不同句子中不同的颜色大小
     *
     * @param text  输出文本
     * @param start 包含
     * @param end   不包含
     * @param color 字体颜色
     * @param size  字体大小
     */
    public static SpannableString setDifferentTextColor(String text, int start, int end, int color, int size) {
        // Empty text, or an empty or reversed range, gives an empty SpannableString. An end past
        // the text is clamped, so a length of 5 with end 10 styles up to 5. start is not clamped
        // and must lie in 0..length.
        if (TextUtils.isEmpty(text) || end <= start) {
            return new SpannableString("");
        }

        if (end > text.length()) {
            end = text.length();
        }
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes size density-independent pixels. INCLUSIVE_EXCLUSIVE lets both spans
        // grow over text inserted at start but not at end.
        sp.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /***
     *
     * 将传入的textView数据进行正则匹配，将匹配到的数字改变颜色或者大小等样式
     * @return 返回SpannableString对象
     */
    public static SpannableString matcherNumberText(int color, String text) {
        SpannableString spannableString = new SpannableString(text);
        // Matches one digit at a time, so "a12" gets two separate colour spans, at indices 1 and
        // 2.
        Pattern numberPattern = Pattern.compile("[0-9]");
        Matcher matcher = numberPattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return spannableString;
    }


    /**
     * 返回售后服务中的状态
     */

    public static String getAfterServiceStatus(String status) {

        // Codes 3 and 4 share the completed label; null or any other value gives "".
        if ("1".equals(status)) {
            return "售后中";
        } else if ("2".equals(status)) {
            return "售后处理中";
        } else if ("3".equals(status)) {
            return "售后完成";
        } else if ("4".equals(status)) {
            return "售后完成";
        } else {
            return "";
        }
    }

    //售后退款金额相加
    public static String addPrice(String shopGoodsMoney, String freight) {
        double shopGoods = Double.parseDouble(shopGoodsMoney);
        double fr = Double.parseDouble(freight);
        double total = shopGoods + fr;
        String str = "0.00";
        DecimalFormat decimalFormat = new DecimalFormat(str);//格式化小數，不足的補0
        return decimalFormat.format(total);
    }

    //销售价乘以数量再加上给定价格
    public static double calculatePrice(String salePrice, int stockSellCount, double marketPirce) {
        // With a sale price, the result is price × count + marketPirce, floored at 0, rounded to
        // two decimals and parsed back. US symbols make sure the text has a '.' that parseDouble
        // reads: "9.9", 3, 1.5 → 31.2. Otherwise marketPirce comes back unrounded and unclamped.
        if (!CheckUtil.isEmpty(salePrice)) {
            double price = Double.parseDouble(salePrice);
            double salePrice2 = price * stockSellCount;
            double salePrice3 = salePrice2 + marketPirce;
            if (salePrice3 < 0) {
                salePrice3 = 0;
            }
            String str = "0.00";
            DecimalFormat decimalFormat = new DecimalFormat(str, DecimalFormatSymbols.getInstance(Locale.US));
            String format = decimalFormat.format(salePrice3);
            double v = Double.parseDouble(format);

            return v;
        } else {
            return marketPirce;
        }
    }

    //去除整数小数后面多余的0
    public static String rvZeroAndDot(double num) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value, not
        // the printed decimal.
        BigDecimal big = new BigDecimal(num);
        // 保留2位小数并四舍五入
        String bigStr = big.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();


        if (bigStr.isEmpty()) {
            return null;
        } else {
            if (bigStr.indexOf(".") > 0) {
                // The anchored pattern strips all trailing zeros, then a bare dot is removed: 12.5
                // → "12.50" → "12.5"; 3.0 → "3.00" → "3." → "3".
                bigStr = bigStr.replaceAll("0+?$", "");//去掉后面无用的零
                bigStr = bigStr.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
            }
        }
        return bigStr;
    }

    //售后申请模块价格计算
    public static String totalPrice(String one, String two, String three) {
        double one1 = Double.parseDouble(one);
        // The second amount is divided by ten: "100", "50", "8" → 100 − 5 + 8 → "103.00". A
        // negative total returns the fixed "0.01".
        double two2 = Double.parseDouble(two)/10;
        double thr = Double.parseDouble(three);
        double total = one1 - two2 + thr;
        String format = "0.00";
        DecimalFormat decimalFormat1 = new DecimalFormat(format);
        if (total < 0) {
            return "0.01";
        } else {
            return decimalFormat1.format(total);
        }
    }

    //减法计算
    public static String delPrice(String shopPrice, String couponPrice) {
        double shopPrice1 = Double.parseDouble(shopPrice);
        double couponPrice2 = Double.parseDouble(couponPrice);
        // There is no floor here: "5" minus "8" gives "-3.00".
        double carBack = shopPrice1 - couponPrice2;
        String str = "0.00";
        DecimalFormat decimalFormat = new DecimalFormat(str);//格式化小數，不足的補0
        return decimalFormat.format(carBack);
    }

    //设置评价
    public static String getEvaluation(int score) {
        // Scores 1–4 map to rising labels; 0, 5, negatives and any other score get the top label.
        if (score == 1) {
            return "很差";
        } else if (score == 2) {
            return "差";
        } else if (score == 3) {
            return "一般";
        } else if (score == 4) {
            return "满意";
        } else {
            return "非常满意";
        }
    }

    //订单中心按钮状态判断
    public static String getOrderActionButtonText(int status, int refundStatus) {

        // Status 0 always asks for payment. Statuses 1–4 show their action only while refundStatus
        // ≤ 0; otherwise they fall through to the details label, e.g. status 3 with refund 22.
        // Unknown statuses also get details.
        if (status == 0) {
            return "去付款";
        } else if (status == 2 || status == 1) {
            if (refundStatus <= 0) {
                return "提醒发货";
            }
        } else if (status == 3) {
            if (refundStatus <= 0) {
                return "确认收货";
            }
        } else if (status == 4) {
            if (refundStatus <= 0) {
                return "再次购买";
            }
        }
        return "查看详情";
    }

    //退款状态判断
    public static String getOrderRefundString(int refundStatus) {
        String refundString = "";
        // Shares codes 22–26 with getTakeRefStatus, though the labels for 23, 25 and 26 differ and
        // only this method maps 27. Code 0 and unknown codes give "".
        if (refundStatus == 0) {
            refundString = "";
        } else if (refundStatus == 22) {
            refundString = "退款中";
        } else if (refundStatus == 23) {
            refundString = "售后中";
        } else if (refundStatus == 24) {
            refundString = "退款成功";
        } else if (refundStatus == 25) {
            refundString = "退款拒绝";
        } else if (refundStatus == 27) {
            refundString = "退款失败";
        } else if (refundStatus == 26) {
            refundString = "已取消售后";
        }

        return refundString;
    }

    //订单详情订单状态
    public static String getOrderStatus(int status) {
        String statusText = "";
        // Codes -1, -2 and -3 all read as closed; unlisted codes such as 5 give "".
        if (status == 0) {
            statusText = "待付款";
        } else if (status == 1) {
            statusText = "已支付";
        } else if (status == 2) {
            statusText = "待发货";
        } else if (status == 3) {
            statusText = "待收货";
        } else if (status == 4) {
            statusText = "交易成功";
        } else if (status == 10) {
            statusText = "已取消";
        } else if (status == -1 || status == -2 || status == -3) {
            statusText = "订单关闭";
        }
        return statusText;
    }

    //售后申请退款商品状态
    public static String getTakeRefStatus(int status) {

        String str = "";
        if (status == 0) {
            str = "";
        } else if (status == 22) {
            str = "退款中";
        } else if (status == 23) {
            str = "待退款";
        } else if (status == 24) {
            str = "退款成功";
        } else if (status == 25) {
            str = "已拒绝";
        } else if (status == 26) {
            str = "已取消";
        }

        return str;
    }

}
