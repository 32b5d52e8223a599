/*
 * Shows five status lines in five TextViews inflated from its own layout, and each call to setNext
 * scrolls the list up one line, so the earliest lines drop off and the list gets shorter.
 * showFirst and reset set the starting state, with the first string shown from the second
 * TextView. Each setNext case changes only some visibilities, so its states are right only when
 * called in the order 2, 3, 4, 5, as the waiting activity does.
 */
package com.bratatro.wukong.ui.skindetect.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratatro.wukong.R;

import java.util.ArrayList;
import java.util.List;

public class ScollerTextView extends FrameLayout {
    List<String> contents;
    List<TextView> textViews;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;

    public ScollerTextView(@NonNull Context context) {
        this(context, null);
    }

    public ScollerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScollerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Five strings are added, so the list grows past its starting capacity of 4.
        contents = new ArrayList<>(4);
        textViews = new ArrayList<>(4);
        contents.add("客服查看中...");
        contents.add("客服分析中...");
        contents.add("客服分析完成...");
        contents.add("结果正在生成中，请稍等...");
        contents.add("即将由客服一对一服务...");
        // Inflating with this as the root attaches the layout as children of this FrameLayout and
        // returns this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.scoller_textview_legacy_layout, this);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        textViews.add(tv1);
        textViews.add(tv2);
        textViews.add(tv3);
        textViews.add(tv4);
        textViews.add(tv5);
        showFirst();
    }

    /**
     * The first TextView is left invisible but still takes its space, and the other four show
     * strings 0 to 3, so the text starts one row down.
     */
    private void showFirst(){
        for (int i = 0; i < textViews.size(); i++){
            if (i == 0){
                textViews.get(i).setVisibility(View.INVISIBLE);
            }else {
                textViews.get(i).setText(contents.get(i - 1));
            }
        }
    }

    /**
     * Trace of the visible lines: what 2 shows strings 0–3 in tv1–tv4; what 3 gives 1, 2, 3 in
     * tv1–tv3 plus string 4 in tv5; what 4 leaves 2, 3 and tv5's 4; what 5 leaves 3 and 4 in tv1
     * and tv2. Other values change nothing.
     */
    public void setNext(int what) {
        switch (what){
            case 2:{
                for (int i = 0; i < textViews.size(); i++){
                    if (i == 0){
                        textViews.get(i).setVisibility(View.VISIBLE);
                    }
                    if (i == 4){
                        textViews.get(i).setVisibility(View.GONE);
                    }
                    // tv5 receives string 4 here while it is gone, and case 3 relies on that text
                    // when it makes tv5 visible.
                    textViews.get(i).setText(contents.get(i));
                }
            }break;

            case 3:
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.VISIBLE);
                for (int i = 0; i < textViews.size() - 1; i++){
                    textViews.get(i).setText(contents.get(i+1));
                }
                break;
            case 4:
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                for (int i = 0; i < textViews.size() - 2; i++){
                    textViews.get(i).setText(contents.get(i+2));
                }
                break;
            case 5:
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                for (int i = 0; i < textViews.size() - 3; i++){
                    textViews.get(i).setText(contents.get(i+3));
                }
                break;
        }
    }

    /**
     * Like showFirst, except that the first TextView is gone rather than invisible, so the list
     * starts one row higher; tv2–tv5 are made visible again after setNext hid them.
     */
    public void reset(){
        for (int i = 0; i < textViews.size(); i++){
            textViews.get(i).setVisibility(View.VISIBLE);
            if (i == 0){
                textViews.get(i).setVisibility(View.GONE);
            }else {
                textViews.get(i).setText(contents.get(i-1));
            }
        }
    }
}
