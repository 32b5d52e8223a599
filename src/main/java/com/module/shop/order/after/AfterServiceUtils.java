/*
 * Maps an after-sale refund status code to text on a TextView. For status 12, a type flag chooses
 * the wording, and status 0 hides the view.
 */
package com.module.shop.order.after;

import android.view.View;
import android.widget.TextView;

public class AfterServiceUtils {
    /**
     * desc:根据售后状态设置状态文字，状态为0时隐藏
     */
    public static void getRefundStatusText(TextView textView, int refundStatu, int type) {
        // Only codes 11 to 14 set text and only 0 hides; any other code leaves text and visibility
        // unchanged, and no case makes the view visible again.
        switch (refundStatu) {
            case 11: {
                textView.setText("待商家同意");
                break;
            }
            case 12: {
                // Type 0 gets refund-only wording; any other type tells the buyer to send the
                // goods back.
                if (type == 0) {
                    textView.setText("商家同意,钱款于1-3个工作日原路返回");

                } else {
                    textView.setText("商家同意,请退货");
                }
                break;
            }
            case 13: {
                textView.setText("商家收货后，钱款于1-3个工作日原路返回");

                break;
            }
            case 14: {
                textView.setText("钱款于1-3个工作日原路返回");
                break;
            }

            case 0: {
                textView.setVisibility(View.GONE);
                break;
            }


            default:
                break;
        }
    }
}
