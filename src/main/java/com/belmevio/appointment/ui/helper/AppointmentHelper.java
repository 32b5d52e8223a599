/*
 * Shows an appointment status on a TextView by mapping a status code from 0 to 4 to its Chinese
 * label, and always colors the text blue (#2E7FFF).
 */
package com.belmevio.appointment.ui.helper;

import android.graphics.Color;
import android.widget.TextView;

public class AppointmentHelper {
    public final static int CODE_ORDER = 0;//预约成功，待到店
    public final static int CODE_DAO_DIAN = 1;//已到店
    public final static int CODE_CANCEL = 2;//已取消
    public final static int CODE_SERVICE_DONE = 3;//服务完成，待评价
    public final static int CODE_EVALUATION_DONE = 4;//评价完成


    /**
     * The color is set before the switch, so an unknown code such as 5 still turns the view blue
     * but leaves its previous text in place. Callers should pass one of the CODE_ constants.
     */
    public static void setStatusText(TextView mTextView, int indicator) {
        mTextView.setTextColor(Color.parseColor("#2E7FFF"));
        switch (indicator) {
            case CODE_ORDER:
                mTextView.setText("预约成功");
                break;
            case CODE_DAO_DIAN:
                mTextView.setText("已到店");
                break;
            case CODE_CANCEL:
                mTextView.setText("已取消");
                break;
            case CODE_SERVICE_DONE:
                mTextView.setText("服务完成");
                break;
            case CODE_EVALUATION_DONE:
                mTextView.setText("评价完成");
                break;
        }
    }
}
