// Stand-in for CountdownView (cn.iwgang.countdownview): counts down from the given milliseconds, shows the
// time left as text ([d天] HH:mm:ss) and tells its listener when it reaches zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Unlike the library, whose CountdownView is a View that draws its own text, this stub is a
 * TextView and shows the time left through setText.
 */
public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener endListener;
    private boolean showDay, showHour = true;
    private String suffixDay = ":";
    private long remainTime;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dynamicShow(DynamicConfig config) {
        showDay = config.showDay;
        showHour = config.showHour;
        if (config.suffixDay != null) suffixDay = config.suffixDay;
        show(remainTime);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void start(long millis) {
        stop();
        show(millis);
        if (millis <= 0) return;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                show(left);
            }

            @Override
            public void onFinish() {
                show(0);
                if (endListener != null) endListener.onEnd(CountdownView.this);
            }
        }.start();
    }

    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }


    private void show(long millis) {
        remainTime = Math.max(0, millis);
        long s = remainTime / 1000, days = s / 86400, hours = showDay ? s / 3600 % 24 : s / 3600;
        String hms = String.format(Locale.US, "%02d:%02d", s / 60 % 60, s % 60);
        if (showHour) hms = String.format(Locale.US, "%02d:", hours) + hms;
        setText(showDay ? days + suffixDay + hms : hms);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
