/*
 * Provides a quantity stepper: a minus button, a number label and a plus button, inflated from a
 * layout into this horizontal row. The label's text is the only stored count. The buttons read it
 * with Integer.parseInt, write the new value back and then tell the single registered listener. A
 * text watcher on the label turns the minus button on only while the count is above 1, so the
 * buttons cannot take the count below 1. The plus button stops at maxNumber and shows a toast
 * instead.
 */
package module.mivatra.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.ruffian.library.widget.RTextView;

import module.mivatra.common.R;

public class CartAddDelView extends LinearLayout {

    private RTextView mDelButton;
    private RTextView mAddButton;
    private RTextView mNumberText;

    private int maxNumber = 1000;

    public CartAddDelView(Context context) {
        this(context, null);
    }

    public CartAddDelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartAddDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化控件方法
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_del_add, this, true);
        mDelButton = view.findViewById(R.id.mDelButton);
        mNumberText = view.findViewById(R.id.mNumberText);
        mAddButton = view.findViewById(R.id.mAddButton);
        // The starting enabled state comes from the label's initial text in the layout, which must
        // be a decimal integer. For example, "1" starts with minus disabled.
        mDelButton.setEnabled(Integer.parseInt(mNumberText.getText().toString()) > 1);

        mDelButton.setOnClickListener(v -> {
            // The decrement is not checked here; the lower bound of 1 comes only from the watcher
            // disabling this button.
            int count = Integer.parseInt(mNumberText.getText().toString());
            count--;
            mNumberText.setText(String.valueOf(count));
            if (CLICK_LISTENER != null){
                CLICK_LISTENER.onDelNum(count);
            }
        });

        mAddButton.setOnClickListener(v -> {
            int count = Integer.parseInt(mNumberText.getText().toString());
            // With the default limit of 1000, a count of 1000 shows the toast and leaves both the
            // text and the listener untouched.
            if(count >= maxNumber){
                AlertUtil.showShort("无法超出限制数量~");
                return;
            }
            count++;
            mNumberText.setText(String.valueOf(count));
            if (CLICK_LISTENER != null){
                CLICK_LISTENER.onAddNum(count);
            }
        });

        mNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text set on the label, including through setNumberText, must parse as an
                // integer, because this watcher parses every change.
                int count = Integer.parseInt(s.toString());
                mDelButton.setEnabled(count > 1);
            }
        });
    }

    public void setBackgroundRadius(float cornerRadius) {
        if (mAddButton == null || mDelButton == null){
            return;
        }
        mAddButton.getHelper().setCornerRadius(cornerRadius);
        mDelButton.getHelper().setCornerRadius(cornerRadius);
    }

    /**
     * Setting the text runs the watcher and updates the minus button, but it does not call the
     * listener or check maxNumber.
     */
    public void setNumberText(String number){
        if (mNumberText != null){
            mNumberText.setText(number);
        }
    }

    public int getCountNumber(){
        if (mNumberText != null){
            String number = mNumberText.getText().toString();
            return CheckUtil.intValue(number);
        }
        // 1 is returned only before the label has been inflated.
        return 1;
    }

    public interface onClickButtonListener{
        void onAddNum(int num);
        void onDelNum(int num);
    }

    /**
     * Only one listener is held, so each call to addOnNumberChangeListener replaces the previous
     * one, and passing null stops notifications.
     */
    private onClickButtonListener CLICK_LISTENER = null;
    
    public void addOnNumberChangeListener(onClickButtonListener clickButtonListener){
        CLICK_LISTENER = clickButtonListener;
    }

    /**
     * Changing the limit does not adjust a count that is already above it; it only blocks further
     * increments.
     */
    public void setMaxNum(int num){
        maxNumber = num;
    }
}
