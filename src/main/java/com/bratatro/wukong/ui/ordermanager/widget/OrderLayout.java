/*
 * Inflates a time label and a state label into itself and styles the state label for one of five
 * OrderState values kept in currentOrderState. changeOrderState stores the new value and reapplies
 * the style. Only the bookable states make the state label clickable. A tap reports the current
 * time text to MakeAppointListener, along with whether the state is CHANGE_APPOINT.
 */
package com.bratatro.wukong.ui.ordermanager.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratatro.wukong.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderLayout extends FrameLayout {
    private TextView tv_time;
    private TextView tv_state;
    /**
     * Starts at 0, which matches no OrderState constant, so until changeOrderState is called the
     * state label keeps whatever the inflated layout gives it.
     */
    private @State
    int currentOrderState;

    public void changeOrderState(@State int state){
        currentOrderState=state;
        setOrderStateBackground();
    }

    public void setTime(String time){
        if (tv_time!=null){
            tv_time.setText(time);
        }
    }

    public OrderLayout(@NonNull Context context) {
        this(context,null);
    }

    public OrderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_state_layout, this);
        tv_time = view.findViewById(R.id.tv_time);
        tv_state = view.findViewById(R.id.tv_state);

        setOrderStateBackground();
    }

    /**
     * Only ORDER and CHANGE_APPOINT attach a click handler; FULL, ORDER_SUCCESS and CLOSE_BUSINESS
     * remove it.
     */
    private void setOrderStateBackground() {
        // A value outside the listed cases changes nothing, including the click handler left by an
        // earlier state.
        switch (currentOrderState){
            case OrderState.FULL:
                tv_state.setText("满员");
                tv_state.setOnClickListener(null);
                tv_state.setTextColor(Color.parseColor("#3c3c3c"));
                tv_state.setBackgroundResource(R.drawable.f8f8f8_shape);

                break;
            case OrderState.ORDER_SUCCESS:
                tv_state.setText("已约");
                tv_state.setOnClickListener(null);
                tv_state.setTextColor(getResources().getColor(R.color.main_color));
                tv_state.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case OrderState.CLOSE_BUSINESS:
                tv_state.setText("歇业");
                tv_state.setOnClickListener(null);
                tv_state.setTextColor(getResources().getColor(R.color.color_999));
                tv_state.setBackgroundColor(getResources().getColor(R.color.white));

                break;
            case OrderState.ORDER:
            case OrderState.CHANGE_APPOINT:
                tv_state.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The time text and currentOrderState are read when tapped, not when the
                        // handler is set, so a later setTime is picked up.
                        if (makeAppointListener!=null){
                            // changeAppoint is true only for CHANGE_APPOINT; ORDER reports false.
                            makeAppointListener.makeAppoint(tv_state,tv_time.getText().toString(),OrderState.CHANGE_APPOINT==currentOrderState);
                        }
                    }
                });
                if (currentOrderState==OrderState.ORDER){
                    tv_state.setText("可预约");
                }else {
                    tv_state.setText("改约");
                }
                tv_state.setTextColor(getResources().getColor(R.color.white));
                tv_state.setBackgroundResource(R.mipmap.icon_order);
                break;

        }
    }

    public interface MakeAppointListener{
        void makeAppoint(TextView tv, String time,boolean changeAppoint);
    }

    /**
     * May be null or set after changeOrderState; the handler checks it at tap time, and taps are
     * ignored while it is null.
     */
    private MakeAppointListener makeAppointListener;

    public void setTvStateClickListener(MakeAppointListener makeAppointListener){
        this.makeAppointListener=makeAppointListener;
    }


    /**
     * Source retention: the annotation exists only for lint checks of int arguments and has no
     * runtime effect.
     */
    @IntDef({OrderState.ORDER,OrderState.FULL,OrderState.CHANGE_APPOINT, OrderState.CLOSE_BUSINESS, OrderState.ORDER_SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }

    /**
     * Values run from 1 to 5; zero, the field default, is not among them.
     */
    public static class OrderState{
        /**
         * 可预约
         */
        public static final int ORDER=1;
        /**
         * 满员
         */
        public static final int FULL=2;
        /**
         * 已预约
         */
        public static final int ORDER_SUCCESS=3;
        /**
         * 歇业
         */
        public static final int CLOSE_BUSINESS=4;
        /**
         * 改约
         */
        public static final int CHANGE_APPOINT=5;
    }
}
