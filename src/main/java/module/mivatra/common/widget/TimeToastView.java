/*
 * Rotates short notices, each made of an avatar and a line of text, by fading a container in and
 * out. A background thread loops: it posts message 1, sleeps showTime, posts message 2 and sleeps
 * timeSpace. The handler reacts to message 1 by showing the next item and to any other message by
 * fading the container out. The counter number advances once per show, and its value modulo the
 * message count picks the item, so the list repeats in order. start begins the loop only when data
 * has been set through setShowMessage, and stop interrupts the thread and clears any pending
 * messages.
 */
package module.mivatra.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.library.utils.CheckUtil;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.R;
import module.mivatra.common.ui.model.TimeToastBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class TimeToastView extends LinearLayout {

    // 时间间隔
    private final int timeSpace;
    // 显示时间
    private final int showTime;
    // 显示的数据
    private List<TimeToastBean.DataBean> messages = null;
    // 轮播的文字
    private TextView mTextMessage;
    // 当前轮播一个view的容器
    private LinearLayout mViewContainer;
    private RoundedImageView mUserAvatar;
    private MyThread timeThread;

    public TimeToastView(Context context) {
        this(context, null);
    }

    public TimeToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeToastView);
        try {
            // The defaults are a text size of 14 raw pixels, black text, a 2000 ms gap and a 3000
            // ms display time. Both times are in milliseconds because they are passed to
            // Thread.sleep.
            textSize = mTypedArray.getDimension(R.styleable.TimeToastView_toastTextSize, 14);
            textColor = mTypedArray.getColor(R.styleable.TimeToastView_toastTextColor, Color.parseColor("#000000"));
            timeSpace = mTypedArray.getInteger(R.styleable.TimeToastView_toastTimeSpace, 2000);
            showTime = mTypedArray.getInteger(R.styleable.TimeToastView_toastTimeShow, 3000);
        } finally {
            mTypedArray.recycle();
        }
        // 初始化一些资源
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_time_toast, this, true);
        mUserAvatar = view.findViewById(R.id.ad_user_avatar);
        mTextMessage = view.findViewById(R.id.tv_news_title);
        mViewContainer = view.findViewById(R.id.mViewContainer);

        // The size is set on the paint, so the value is used as pixels rather than sp.
        mTextMessage.getPaint().setTextSize(textSize);
        mTextMessage.setTextColor(textColor);
        mViewContainer.setVisibility(View.GONE);
    }

    private final float textSize;
    private final int textColor;

    private int number = 0;

    // 开始轮播
    public void start() {
        // 当没有数据时,默认不轮播
        if (CheckUtil.isEmpty(messages)) {
            return;
        }

        // A thread that is still running is stopped first, so only one thread posts messages to
        // the handler.
        if (timeThread != null && !timeThread.isInterrupted()) {
            stop();
            timeThread = null;
        }
        timeThread = new MyThread();
        timeThread.start();
    }

    // 结束轮播
    public void stop() {
        if (timeThread != null) {
            // An interrupt during either sleep ends the loop through InterruptedException. An
            // interrupt between the sleeps is caught by the loop condition instead.
            timeThread.interrupt();
        }
        if (handler != null) {
            // Passing null removes every pending message, so a show or hide that was already
            // posted does not run after stop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    // 设置需要轮播的数据
    public void setShowMessage(List<TimeToastBean.DataBean> data) {
        // Data is appended rather than replaced, so calling this twice keeps the first batch. The
        // list passed in must not be null.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.addAll(data);
    }

    /**
     * 更新 Ui
     */
    private void updateUi() {
        if (messages == null || messages.size() == 0) {
            return;
        }
        // For example, with 3 messages and number 4, the index is 4 % 3 = 1, so the second message
        // is shown.
        int index = (number % messages.size());
        TimeToastBean.DataBean data = messages.get(index);
        String contentText = String.format("%s %s %s %s", data.name, data.type, data.shopName, data.time);
        CaptureImageLoader.displayUserCapture(data.headImgUrl, mUserAvatar);
        mTextMessage.setText(contentText);
        number++;
    }

    private void showView() {
        // 当前显示的view
        mViewContainer.setAlpha(0f);
        mViewContainer.setVisibility(VISIBLE);
        mViewContainer.animate().alpha(1f).setDuration(500L).setListener(null);
    }

    // 使用属性动画实现淡出效果
    private void hideView() {
        mViewContainer.animate().alpha(0f).setDuration(500L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mViewContainer.setVisibility(GONE);
            }
        });
    }

    class MyThread extends Thread {
        @Override
        public void run() {
            while (!this.isInterrupted()) {
                try {
                    Message one = new Message();
                    one.what = 1;
                    handler.sendMessage(one);
                    Thread.sleep(showTime);
                    Message two = new Message();
                    two.what = 2;
                    handler.sendMessage(two);
                    Thread.sleep(timeSpace);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    /**
     * The handler is created without a looper, so it uses the looper of the thread that builds the
     * view, and its callbacks run on that thread.
     */
    private final Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            updateUi();
            showView();
        } else {
            hideView();
        }
        return false;
    });
}
