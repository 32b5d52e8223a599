/*
 * Shows a progress bar with a caption view, tv_content, whose width follows the filled part of the
 * bar, plus a row of equal-width labels in ll_container. setMaxProgress and setProgress update the
 * bar and then resize the caption through setContentCenter. All of these touch views found in
 * onCreate, so the dialog must have been created first.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratatro.wukong.R;

public class SkinTestReportProgressDialog extends Dialog {
    private TextView content,tv_content;
    private ProgressBar progesss1;
    private LinearLayout ll_container;

    public SkinTestReportProgressDialog(@NonNull Context context) {
        super(context);
    }

    public SkinTestReportProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SkinTestReportProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_skin_test_report_progress_layout);
        content = findViewById(R.id.content);
        progesss1 = findViewById(R.id.progesss1);
        tv_content = findViewById(R.id.tv_content);
        ll_container = findViewById(R.id.ll_container);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentCenter();
    }
    /**
     * Reads the progress now but measures the bar in a posted runnable, after layout has given it
     * a width. Caption width = progress * barWidth / max; progress 30, max 100 and a 600px bar
     * give 180px.
     */
    private void setContentCenter(){
        int progress = progesss1.getProgress();
        progesss1.post(() -> {
            int width = progesss1.getWidth();
            int layout_width = progress * width / progesss1.getMax();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_content.getLayoutParams();
            layoutParams.width = layout_width;
            tv_content.setLayoutParams(layoutParams);
        });
    }
    public void setContent(String text){
        if (tv_content != null){
            tv_content.setText(text);
        }
    }
    public void setMaxProgress(int max){
        progesss1.setMax(max);
        setContentCenter();
    }
    public void setProgress(int progress){
        progesss1.setProgress(progress);
        setContentCenter();
    }
    /**
     * Replaces any earlier labels. Each label gets zero width with weight 1, so n labels split the
     * row into n equal slots, and right gravity puts each text at the end of its slot. With 4
     * labels the texts end at 25%, 50%, 75% and 100% of the row.
     */
    public void addView(String[] contents){
        ll_container.removeAllViews();
        for (int i = 0; i < contents.length; i++){
            TextView view = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            view.setTextColor(Color.WHITE);
            view.setTextSize(9);
            view.setText(contents[i]);
            view.setGravity(Gravity.RIGHT);
            ll_container.addView(view,layoutParams);
        }
    }
}
