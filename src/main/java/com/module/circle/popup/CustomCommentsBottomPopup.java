/*
 * Shows a bottom sheet with a text field and a send button for writing a comment or reply.
 * onCreate finds both views, starts the button disabled and grey, and then installs a text
 * watcher. The watcher enables the button and turns it blue while the trimmed text is non-empty.
 * Tapping send hands the trimmed text to the registered callback and dismisses the sheet.
 */
package com.module.circle.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.module.circle.R;

public class CustomCommentsBottomPopup extends BottomPopupView {

    private OnClickListener listener;

    /**
     * Declaring OnClickListener here hides View.OnClickListener inside this class. As a result,
     * setOnClickListener below is an overload that takes this callback, not a view click handler.
     */
    public interface OnClickListener {
        void onClick(String strComments);
    }

    private EditText et;
    private TextView tv_send;

    public CustomCommentsBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_reply_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        et = findViewById(R.id.et_content);
        tv_send = findViewById(R.id.tv_send);

        // The starting state matches an empty field, because the watcher only runs once the text
        // first changes.
        tv_send.setEnabled(false);
        tv_send.setTextColor(Color.GRAY);
        tv_send.setBackgroundResource(R.drawable.shape_earnmoney_grey_bg);

        setListener();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until onCreate has assigned et. Clearing the text fires the watcher, which
     * disables send again.
     */
    public void resetEditText() {
        if (et!=null) {
            et.setText("");
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    private void setListener() {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The whole field is trimmed rather than using charSequence, so whitespace-only
                // input keeps send disabled. For example, three spaces trim to length 0.
                if (et.getText().toString().trim().length() > 0) {
                    tv_send.setEnabled(true);
                    tv_send.setTextColor(Color.WHITE);
                    tv_send.setBackgroundResource(R.drawable.shape_earnmoney_blue_bg);
                }else{
                    tv_send.setEnabled(false);
                    tv_send.setTextColor(Color.GRAY);
                    tv_send.setBackgroundResource(R.drawable.shape_earnmoney_grey_bg);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tv_send.setOnClickListener(view -> {
            // With no callback set, the tap does nothing and the sheet stays open.
            if (listener != null){
                listener.onClick(getComment());
                dismiss();
            }
        });
    }

    public void setHint(String hint) {
        if (et!=null) {
            et.setHint(hint);
        }
    }

    /**
     * et is only assigned in onCreate, so this must not be called before the popup has been
     * created.
     */
    public String getComment() {
        return et.getText().toString().trim();
    }
}
