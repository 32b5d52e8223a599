/*
 * Shows a dialog that cannot be cancelled. It has a content text, a confirm button and an optional
 * cancel button. Every static factory ends in the seven-argument newInstance. That method removes
 * any dialog already held under FLAG, puts the content, gravity and button text ids into the
 * arguments, sets the callbacks through setters, and commits. The overridden setArguments copies
 * those values into fields, and onCreateView reads them. The callbacks live only in fields, so
 * onCreate closes an instance that the system rebuilt. Each button dismisses the dialog first and
 * then calls its callback, if there is one.
 */
package com.module.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.module.base.R;
import com.ruffian.library.widget.RTextView;

/**
 * 版本更新提示
 */
public class PromptUpgradeDialog extends DialogFragment {

    private TextView contentText, titleText;
    private String content;
    /**
     * Passed straight to TextView.setGravity, and every factory here supplies Gravity.CENTER.
     */
    private int contentTextGravity;
    /**
     * String resource id. A value of zero or below falls back to R.string.ok in onCreateView.
     */
    private int okButtonText;
    /**
     * String resource id. A value of zero or below, such as the -1 the one-button factories pass,
     * hides the cancel button.
     */
    private int cancelButtonText;

    /**
     * Fragment tag used to find and remove an earlier prompt and to add the new one, so a new
     * prompt replaces the old one within a single transaction.
     */
    public static final String FLAG = "dialog_prompt";

    /**
     * Kept only in fields, never in the argument bundle, so they are gone after the fragment is
     * recreated.
     */
    private DialogCallback okCallback, cancelCallback;

    /**
     * @param content 内容
     */
    public static PromptUpgradeDialog newInstance(FragmentManager manager, DialogCallback okCallback, DialogCallback cancelCallback, String content, int okButtonText, int cancelButtonText) {
        return newInstance(manager, okCallback, cancelCallback, content, okButtonText, cancelButtonText, Gravity.CENTER);
    }

    /**
     * @param content 内容
     */
    public static PromptUpgradeDialog newInstance(FragmentManager manager, String content, int okButtonText) {
        // Passing -1 for the cancel text hides the cancel button. With null callbacks, the confirm
        // button only closes the dialog.
        return newInstance(manager, null, null, content, okButtonText, -1, Gravity.CENTER);
    }

    public static PromptUpgradeDialog newInstance(FragmentManager manager, DialogCallback okCallback, String content) {
        // Shows both buttons. Cancel closes the dialog without a callback because cancelCallback
        // is null.
        return newInstance(manager, okCallback, null, content, R.string.ok, R.string.cancel, Gravity.CENTER);
    }

    public static PromptUpgradeDialog toast(FragmentManager manager, String content) {
        return newInstance(manager, null, null, content, R.string.ok, -1, Gravity.CENTER);
    }

    /**
     * 仅有确认键
     */
    public static PromptUpgradeDialog alert(FragmentManager manager, DialogCallback okCallback, String content) {
        return newInstance(manager, okCallback, null, content, R.string.ok, -1, Gravity.CENTER);
    }

    /**
     * 确认和取消按钮
     */
    public static PromptUpgradeDialog alertWithCancel(FragmentManager manager, DialogCallback okCallback, String content) {
        // Builds the same dialog as the three-argument newInstance.
        return newInstance(manager, okCallback, null, content, R.string.ok, R.string.cancel, Gravity.CENTER);
    }

    public static PromptUpgradeDialog newInstance(FragmentManager manager, DialogCallback okCallback, DialogCallback cancelCallback, String content, int okButtonText, int cancelButtonText, int contentTextGravity) {
        // Callers must handle a null return, which also comes back when any exception is caught
        // below.
        if (manager == null) {
            return null;
        }
        try {
            // 移除已存在的同名弹窗，避免重复显示
            FragmentTransaction ft = manager.beginTransaction();
            Fragment fragment = null;
            try {
                // A NullPointerException here is treated as if no earlier dialog exists.
                fragment = manager.findFragmentByTag(FLAG);
            } catch (NullPointerException ignore) {
            }
            if (fragment != null) {
                // 该类型的dialog已经存在
                ft.remove(fragment);
            }

            PromptUpgradeDialog dialog = new PromptUpgradeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            bundle.putInt("contentTextGravity", contentTextGravity);
            bundle.putInt("okButtonText", okButtonText);
            bundle.putInt("cancelButtonText", cancelButtonText);
            // The overridden setArguments reads the bundle into fields right away, so the values
            // are ready before onCreateView.
            dialog.setArguments(bundle);
            dialog.setOkCallback(okCallback);
            dialog.setCancelCallback(cancelCallback);
            ft.add(dialog, FLAG);
            // Removal and addition happen in one transaction. commitAllowingStateLoss lets this
            // run even after the host has saved its state, but then the change can be lost if that
            // state is restored.
            ft.commitAllowingStateLoss();
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        content = bundle.getString("content");
        contentTextGravity = bundle.getInt("contentTextGravity");
        okButtonText = bundle.getInt("okButtonText");
        cancelButtonText = bundle.getInt("cancelButtonText");
    }

    /**
     * The system recreates a shown dialog (after a configuration change or a process restore)
     * without the callbacks from newInstance, so it closes instead of showing buttons that do
     * nothing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the system rebuilt this fragment. Its callbacks are gone, so it
        // is closed straight away.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 禁止按返回键
        dialog.setOnKeyListener((dialog1, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_BACK));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upgrade_layout, container, false);
        titleText = view.findViewById(R.id.mAlertTitle);
        contentText = view.findViewById(R.id.mAlertContent);
        contentText.setText(content);
        contentText.setGravity(contentTextGravity);
        RTextView cancelButton = view.findViewById(R.id.mCancelBtn);
        RTextView confirmButton = view.findViewById(R.id.mConfirmBtn);
        if (okButtonText <= 0) {
            okButtonText = R.string.ok;
        }
        // The text is still set to R.string.cancel because setText with -1 would fail to find a
        // resource, even though the button is hidden.
        if (cancelButtonText <= 0) {
            cancelButton.setVisibility(View.GONE);
            cancelButtonText = R.string.cancel;
        }
        cancelButton.setText(cancelButtonText);
        confirmButton.setText(okButtonText);
        // getDialog() is already set here, because DialogFragment runs onCreateDialog before
        // onCreateView. The transparent window background lets the layout's own background show.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the callback. With a null callback, the button only
                // closes the dialog.
                dismiss();
                if (okCallback != null) {
                    okCallback.onButtonClicked();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onButtonClicked();
                }

            }
        });
        return view;
    }

    public void setOkCallback(DialogCallback okCallback) {
        this.okCallback = okCallback;
    }

    public void setCancelCallback(DialogCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * Called with no arguments after the matching button has dismissed the dialog.
     */
    public interface DialogCallback {
        /**
         * 在此回调方法中添加操作，在用户点击后触发
         */
        void onButtonClicked();
    }

}
