// Stand-in for the Hyphenate helpdesk EaseUI BaseFragment: tells a listener when the soft keyboard shows or hides.
package com.hyphenate.helpdesk.easeui.ui;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {
    public interface OnSoftKeyboardListener {
        void onSoftKeyBoardShow();

        void onSoftKeyBoradHide();
    }

    protected OnSoftKeyboardListener softKeyboardListener;
    private boolean keyboardShown;

    public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        softKeyboardListener = listener;
    }

    /** Watches the root's visible height: a drop of over a quarter means the keyboard is up. */
    protected void watchKeyboard(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int full = root.getRootView().getHeight();
            boolean shown = full > 0 && full - r.height() > full / 4;
            if (shown != keyboardShown && softKeyboardListener != null) {
                keyboardShown = shown;
                if (shown) softKeyboardListener.onSoftKeyBoardShow(); else softKeyboardListener.onSoftKeyBoradHide();
            }
        });
    }
}
