/*
 * Shows or hides the soft keyboard for an EditText or for an activity's focused view, either
 * through InputMethodManager or by changing the window's soft input mode. Focus is requested
 * before showing because the input method only attaches to a focused view.
 */
package com.module.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.module.library.config.Latte;

public class KeyBoardUtils {

    /**
     * Throws so that the class is used only through its static methods.
     */
    public KeyBoardUtils() {
        throw new RuntimeException("KeyBoardUtils is not new Instance ----");
    }

    /** 打开软键盘
     *
     *
     * */
    public static void showSoftKeyboard(EditText mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // 获取输入法管理器，强制打开软键盘
        InputMethodManager manager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mEditText, 0);
    }


    public static void showSoftInputFromWindow(Activity activity,EditText mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // Instead of a direct request, the window is told to keep the keyboard visible whenever it
        // gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /** 关闭软键盘
     *
     *
     * */
    public static void hideSoftKeyboard(EditText mEditText) {
        // 获取输入法管理器，强制关闭软键盘
        InputMethodManager manager = (InputMethodManager) Latte.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the EditText must be attached to a window for this to
        // hide anything.
        manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 获取当前activity 焦点 关闭键盘
     * */
    public static void hideSoftKeyboard(final Activity activity) {
        final View v = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden; HIDE_NOT_ALWAYS
        // leaves open a keyboard the user opened explicitly.
        if (v != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
