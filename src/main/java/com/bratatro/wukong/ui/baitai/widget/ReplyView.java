package com.bratatro.wukong.ui.baitai.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bratatro.wukong.R;

/**
 * Input bar under the comment lists: the text box and "send". setEditTextHint says what the next send
 * answers (id, type 1 comment / 2 reply to a comment / 3 reply to a reply, the person answered); send hands
 * the typed text and those values to the listener.
 */
public class ReplyView extends LinearLayout {

    public interface OnSendClickListener {
        void onSend(String content, int id, int type, String replierId, String replierName);
    }

    private final EditText et_reply;
    private final CharSequence defaultHint;
    private OnSendClickListener listener;
    private int id;
    private int type = 1;
    private String replierId;
    private String replierName;

    public ReplyView(Context context) {
        this(context, null);
    }

    public ReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.reply_view_layout, this, true);
        et_reply = findViewById(R.id.et_reply);
        defaultHint = et_reply.getHint();
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = et_reply.getText().toString().trim();
            if (TextUtils.isEmpty(content)) return;
            if (listener != null) listener.onSend(content, id, type, replierId, replierName);
        });
    }

    public void setEditTextHint(String hint, int id, int type, String replierId, String replierName) {
        et_reply.setHint(hint);
        this.id = id;
        this.type = type;
        this.replierId = replierId;
        this.replierName = replierName;
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the bar (a screen may keep it gone until a tap, and hide it again when the keyboard closes), focuses the
     * box, opens the keyboard and, once the bar is laid out, scrolls the list so the tapped view stays above the bar.
     */
    public void showSoftInput(View clicked, View bar, RecyclerView list) {
        setVisibility(VISIBLE);
        et_reply.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(et_reply, 0);
        if (clicked != null && list != null) post(() -> {
            int[] a = new int[2], b = new int[2];
            clicked.getLocationOnScreen(a);
            bar.getLocationOnScreen(b);
            int dy = a[1] + clicked.getHeight() - b[1];
            if (dy > 0) list.scrollBy(0, dy);
        });
    }

    /** Clears the text, hides the keyboard and goes back to commenting (type 1). */
    public void resetEditText() {
        et_reply.setText("");
        et_reply.setHint(defaultHint);
        type = 1;
        replierId = null;
        replierName = null;
        et_reply.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(et_reply.getWindowToken(), 0);
    }

    /** When the keyboard closes (the window's visible part grows back), the box loses its focus. */
    public void observeSoftKeyboard(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            decor.getWindowVisibleDisplayFrame(r);
            if (decor.getHeight() - r.bottom < decor.getHeight() / 4) et_reply.clearFocus();
        });
    }
}
