/*
 * Shows a bottom-anchored, full-width rating dialog with four MyRatingBar rows and a submit
 * TextView. onCreate inflates the layout, wires every bar to onRatingChanged and the submit view
 * to onClick, then sizes the window. On each rating change the submit view's background and
 * enabled state are recomputed. A tap passes the four current scores to the listener set by
 * setOnClickListener.
 */
package com.bratatro.wukong.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.MyRatingBar;

public class CommentDialog extends Dialog implements View.OnClickListener, MyRatingBar.OnRatingBarChangeListener {
    private TextView tv_comment;
    private CommentDialog.OnClickListener onClickListener;
    private MyRatingBar rb1,rb2,rb3,rb4;
    public CommentDialog(@NonNull Context context) {
        this(context,0);
    }

    /**
     * The dialog style is fixed to ActionSheetDialogStyle and themeResId is not passed to the
     * superclass, so both constructors give the same theme.
     */
    public CommentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_layout);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);
        rb1 = (MyRatingBar) findViewById(R.id.rb1);
        rb2 = (MyRatingBar) findViewById(R.id.rb2);
        rb3 = (MyRatingBar) findViewById(R.id.rb3);
        rb4 = (MyRatingBar) findViewById(R.id.rb4);
        rb1.setOnRatingBarChangeListener(this);
        rb2.setOnRatingBarChangeListener(this);
        rb3.setOnRatingBarChangeListener(this);
        rb4.setOnRatingBarChangeListener(this);
        // Window setup runs after setContentView. Gravity BOTTOM plus a width equal to the display
        // width makes the dialog span the screen along its bottom edge.
        Window win = this.getWindow();
        Display display = win.getWindowManager().getDefaultDisplay();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = display.getWidth();
        win.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onRatingChanged(MyRatingBar ratingBar, float rating) {
        // Submit is enabled only when all four bars report getNum() above 0. For example, scores
        // 3,0,5,4 keep it disabled with the grey background.
        if(rb1.getNum()>0 && rb2.getNum()>0 && rb3.getNum()>0 && rb4.getNum() > 0){
            tv_comment.setBackgroundResource(R.mipmap.icon_order_pingjia);
            tv_comment.setEnabled(true);
        }else {
            tv_comment.setBackgroundResource(R.drawable.b5b5b5_score_shape);
            tv_comment.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_comment:
                if (onClickListener!=null){
                    // Scores are read at tap time in the fixed order rb1 to rb4. With no listener
                    // set, the tap does nothing.
                    onClickListener.onClick(new int[]{rb1.getNum(),rb2.getNum(),rb3.getNum(),rb4.getNum()});
                }
                break;
        }
    }

    public interface OnClickListener{
        void onClick(int[] score);
    }
}
