/*
 * Bottom-anchored sheet with three selectable rows (ll_gaode, ll_baidu, ll_tencent) and a cancel
 * button, each routed through onClick to the matching OnItemClickListener method. onCreate
 * inflates the layout, looks up every view into the fields and pins the window to the bottom edge.
 * All setters touch fields that stay null until the dialog has been shown, so calling them earlier
 * throws NullPointerException. The dialog never dismisses itself, and with cancelable off the
 * listener is the only way to close it.
 */
package com.bratatro.wukong.ui.ordermanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratatro.wukong.R;

public class MapDialog extends Dialog implements View.OnClickListener{
    private TextView tv_gaode;
    private TextView tv_baidu;
    private TextView tv_tencent;
    private TextView cancel;
    private ImageView iv_baidu;
    private ImageView iv_gaode;
    private ImageView iv_tencent;
    private LinearLayout ll_gaode;
    private LinearLayout ll_baidu;
    private LinearLayout ll_tencent;
    private View line_gaode;
    private View line_baidu;
    private View line_tencent;
    /**
     * Receives every tap; while it is null, onClick does nothing, so no row or cancel tap has any
     * effect.
     */
    private OnItemClickListener onItemClickListener;

    public MapDialog(@NonNull Context context) {
        this(context,0);
    }

    public MapDialog(@NonNull final Context context, @StyleRes int themeResId) {
        super(context, R.style.ActionSheetDialogStyle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_bottom_dialog_layout);
        tv_gaode = (TextView) findViewById(R.id.tv_gaode);
        tv_baidu = (TextView) findViewById(R.id.tv_baidu);
        tv_tencent = (TextView) findViewById(R.id.tv_tencent);
        cancel = (TextView) findViewById(R.id.cancel);
        iv_baidu = (ImageView) findViewById(R.id.iv_baidu);
        iv_gaode = (ImageView) findViewById(R.id.iv_gaode);
        iv_tencent = (ImageView) findViewById(R.id.iv_tencent);
        ll_gaode = (LinearLayout) findViewById(R.id.ll_gaode);
        ll_baidu = (LinearLayout) findViewById(R.id.ll_baidu);
        ll_tencent = (LinearLayout) findViewById(R.id.ll_tencent);
        line_gaode = findViewById(R.id.line_gaode);
        line_baidu = findViewById(R.id.line_baidu);
        line_tencent = findViewById(R.id.line_tencent);


        ll_gaode.setOnClickListener(this);
        ll_baidu.setOnClickListener(this);
        ll_tencent.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // With Gravity.BOTTOM, y is an offset from the bottom edge, so the sheet sits 20 px above
        // it.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.y=20;
        window.setAttributes(attributes);
        // Back press and outside touches are both ignored, leaving the listener's callbacks as the
        // only path to dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public void setGaoDeText(String text){
        tv_gaode.setText(text);
    }

    public void setBaiduText(String text){
        tv_baidu.setText(text);
    }

    public void setTencentText(String text){
        tv_tencent.setText(text);
    }
    public void setGaodeImage(Drawable drawable){
        iv_gaode.setImageDrawable(drawable);
    }

    public void setBaiduImage(Drawable drawable){
        iv_baidu.setImageDrawable(drawable);
    }

    public void setTencentImage(Drawable drawable){
        iv_tencent.setImageDrawable(drawable);
    }



    /**
     * Shows the row together with its divider line; setBaiDuVisiable and setTencentVisiable do the
     * same for their rows.
     */
    public void setGaodeVisiable(){
        ll_gaode.setVisibility(View.VISIBLE);
        line_gaode.setVisibility(View.VISIBLE);
    }

    public void setBaiDuVisiable(){
        ll_baidu.setVisibility(View.VISIBLE);
        line_baidu.setVisibility(View.VISIBLE);
    }

    public void setTencentVisiable(){
        ll_tencent.setVisibility(View.VISIBLE);
        line_tencent.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the three rows but leaves the divider lines as they were, unlike the single-row
     * setters and setAllGone.
     */
    public void setAllVisiable(){
        ll_gaode.setVisibility(View.VISIBLE);
        ll_baidu.setVisibility(View.VISIBLE);
        ll_tencent.setVisibility(View.VISIBLE);
    }
    /**
     * Hides rows and dividers together, so a caller can then reveal just the rows it wants with
     * the single-row setters.
     */
    public void setAllGone(){
        ll_gaode.setVisibility(View.GONE);
        ll_baidu.setVisibility(View.GONE);
        ll_tencent.setVisibility(View.GONE);

        line_gaode.setVisibility(View.GONE);
        line_baidu.setVisibility(View.GONE);
        line_tencent.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id and passes this dialog so the callback can dismiss it; ids not
        // listed fall through without a call.
        if (onItemClickListener!=null){
            switch (view.getId()) {
                case R.id.cancel:
                    onItemClickListener.cancel(this,view);
                    break;
                case R.id.ll_baidu:
                    onItemClickListener.baidu(this,view);
                    break;
                case R.id.ll_gaode:
                    onItemClickListener.gaode(this,view);
                    break;
                case R.id.ll_tencent:
                    onItemClickListener.tencent(this,view);
                    break;
            }
        }
    }

    /**
     * Implementers must handle all four methods, including dismissing the dialog where needed,
     * since the dialog itself never does.
     */
    public interface OnItemClickListener{
        void cancel(Dialog dialog,View view);
        void baidu(Dialog dialog,View view);
        void gaode(Dialog dialog,View view);
        void tencent(Dialog dialog,View view);
    }
}
