/*
 * A bottom action sheet with copy, delete and cancel for a comment or a comment reply. A show
 * overload stores the target's id, text, type and optionally its list positions, and then shows
 * the sheet. Delete opens a DeleteConfirmDialog, and only its confirm button passes the stored
 * values to the listener. Copy puts the stored text on the clipboard and shows a toast. The
 * three-argument show leaves the positions at their last stored values, or 0 on a new dialog.
 */
package com.bratatro.wukong.ui.baitai.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrevex.core.utils.ToastUtils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.utils.ClipUtils;
import com.bratatro.wukong.utils.ScreenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeleteDialog extends Dialog implements View.OnClickListener {
    private TextView tv_copy;
    private TextView tv_delete;
    private TextView tv_cancel;
    private int id;
    private String content;
    private int type;
    private int commentPosition;
    private int commentReplyPosition;

    /**
     * Source-retention IntDef lets lint restrict type to COMMENT or COMMENT_REPLY. Nothing checks
     * it at runtime.
     */
    @IntDef({COMMENT, COMMENT_REPLY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentDeleteType {
    }

    public static final int COMMENT = 1;
    public static final int COMMENT_REPLY = 2;
    private OnDialogItemClickListener onDialogItemClickListener;

    public DeleteDialog(@NonNull Context context) {
        this(context, 0);
    }

    public DeleteDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_comment_layout);

        Window window = getWindow();
        // Bottom gravity and full screen width make the window sit as a sheet along the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        window.getAttributes().width = ScreenUtils.getScreenWidth(getContext());
        // Unlike the confirm dialog, this sheet closes on back or on a tap outside.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tv_copy = findViewById(R.id.tv_copy);
        tv_delete = findViewById(R.id.tv_delete);
        tv_cancel = findViewById(R.id.tv_cancel);

        tv_copy.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_delete:
                // A new confirm dialog is built on each tap, and this sheet stays open behind it.
                // Because the adapter's onCancel is empty, cancelling the confirm leaves the sheet
                // open.
                DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(getContext());
                deleteConfirmDialog.setOnDialogClickListener(new DeleteConfirmDialog.OnDialogClickListenerImpl() {
                    @Override
                    public void onDelete() {
                        super.onDelete();
                        if (onDialogItemClickListener != null) {
                            // Reads the fields at confirmation time, so the values come from the
                            // latest show call.
                            onDialogItemClickListener.delete(id, type, commentPosition, commentReplyPosition);
                            dismiss();
                        }
                    }
                });
                deleteConfirmDialog.show();
                break;
            case R.id.tv_copy:
                // Copies the text passed to show.
                dismiss();
                ClipUtils.copy(content, getContext());
                ToastUtils.showToastCenter(getContext(), "复制成功！", Toast.LENGTH_SHORT);
                break;
        }
    }

    public void show(int id, String content, @CommentDeleteType int type) {
        this.id = id;
        this.content = content;
        this.type = type;
        show();
    }

    /**
     * Stores the comment's position and the reply's position for the delete callback.
     */
    public void show(int id, String content, @CommentDeleteType int type, int commentPosition, int commentReplyPosition) {
        this.id = id;
        this.content = content;
        this.type = type;
        this.commentPosition = commentPosition;
        this.commentReplyPosition = commentReplyPosition;
        show();
    }


    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    /**
     * Receives the target's id, its type and the two stored positions once deletion is confirmed.
     */
    public interface OnDialogItemClickListener {
        void delete(int id, int type, int commentPosition, int commentReplyPosition);
    }
}
