/*
 * Shows a sequence of five fixed status messages in five TextViews inflated from a layout. The
 * initial state hides the first view and fills the other four with messages 0 to 3. setNext steps
 * through stages 2 to 5; each stage hides more views and shifts the messages so later ones move
 * into the first views. reset restores the initial texts but hides the first view with GONE
 * instead of INVISIBLE.
 */
package com.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.module.home.R;

import java.util.ArrayList;
import java.util.List;

public class ScollerTextView extends FrameLayout {
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;

    List<String> contents;

    public ScollerTextView(Context context) {
        this(context, null);
    }

    public ScollerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScollerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    List<TextView> textViews;
    private void init() {
        contents = new ArrayList<>(4);
        textViews = new ArrayList<>(4);
        contents.add("客服查看中...");
        contents.add("客服分析中...");
        contents.add("客服分析完成...");
        contents.add("结果正在生成中，请稍等...");
        contents.add("即将由客服一对一服务...");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.scoller_textview_layout,this);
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
    private void showFirst(){
        for(int i=0;i<textViews.size();i++){
            if(i ==0 ){
                // INVISIBLE keeps the view's space in the layout, unlike the GONE that reset uses.
                textViews.get(i).setVisibility(INVISIBLE);
            }else{
                textViews.get(i).setText(contents.get(i-1));
            }
        }
    }
    public void setNext(int count){
        // Counts other than 2 to 5 do nothing. Views a case does not write keep their earlier
        // text, so what is shown depends on calling the stages in order.
        switch (count){
            case 2:
                for(int i=0;i<textViews.size();i++){
                    if(i ==0 ){
                        textViews.get(i).setVisibility(View.VISIBLE);
                    }
                    if(i ==4 ){
                        textViews.get(i).setVisibility(View.GONE);
                    }
                    // All five messages are written, so tv5 holds the last one while gone.
                    textViews.get(i).setText(contents.get(i));
                }
                break;
            case 3:
                tv4.setVisibility(View.GONE);
                // tv5 is shown with its text unchanged; after stage 2 that is the last message.
                tv5.setVisibility(View.VISIBLE);
                for(int i=0;i<textViews.size()-1;i++){
                    textViews.get(i).setText(contents.get(i+1));
                }
                break;
            case 4:
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                // The loop also writes tv3 even though it is hidden; visible tv1 and tv2 get
                // messages 2 and 3.
                for(int i=0;i<textViews.size()-2;i++){
                    textViews.get(i).setText(contents.get(i+2));
                }
                break;
            case 5:
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                for(int i=0;i<textViews.size()-3;i++){
                    // Only tv1 and tv2 stay visible, showing messages 3 and 4.
                    textViews.get(i).setText(contents.get(i+3));
                }
                break;
        }


    }

    public void reset(){
        for(int i=0;i<textViews.size();i++){
            // Each view is made visible first, which undoes the GONE settings from the stages, and
            // then tv1 is hidden again.
            textViews.get(i).setVisibility(View.VISIBLE);
            if(i ==0 ){
                textViews.get(i).setVisibility(View.GONE);
            }else{
                textViews.get(i).setText(contents.get(i-1));
            }
        }
    }


}
