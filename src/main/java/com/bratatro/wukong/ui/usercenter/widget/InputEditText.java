/*
 * An EditText that clears IME_FLAG_NO_ENTER_ACTION after the platform fills in the editor info, so
 * the keyboard's enter key can show the action set in imeOptions even when the field is
 * multi-line.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class InputEditText extends EditText {

    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Super must run first because it sets the flags edited below.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        //去掉该标志位，让软键盘的回车键显示为动作键
        if (inputConnection != null) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return inputConnection;
    }
}
