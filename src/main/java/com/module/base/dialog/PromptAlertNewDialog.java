/*
 * Displays a blocking message with a confirm button and an optional cancel button, using the
 * dialog_prompt_new_layout layout. All factory methods delegate to the seven-argument newInstance,
 * which clears the fragment under the shared tag, writes message, labels and gravity to the
 * arguments bundle, sets the two callbacks and adds the new dialog in a single transaction. The
 * overridden setArguments copies the bundle into fields, and onCreateView uses them to set text,
 * gravity and labels. It then binds each button to dismiss the dialog and call its callback.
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
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.module.base.R;
import com.ruffian.library.widget.RTextView;

public class PromptAlertNewDialog extends DialogFragment {

    /**
     * Shared with PromptAlertCheckDialog and PromptAlertDialog, so showing one of the three first
     * removes any other registered under this tag.
     */
    public static final String FLAG = "dialog_prompt";
    /**
     * Neither callback is stored in the bundle; each lives only as long as this instance.
     */
    private DialogCallback okCallback;
    private DialogCallback cancelCallback;
    private String content;
    /**
     * String resource ids; values of 0 or below are treated as unset and replaced in onCreateView.
     */
    private int okButtonText;
    private int cancelButtonText;
    private TextView contentText;
    private int contentTextGravity;

    public interface DialogCallback {
        /**
         * No parameters; the invoked callback itself tells which button was tapped.
         */
        void onButtonClicked();
    }

    public static PromptAlertNewDialog newInstance(FragmentManager manager, DialogCallback okCallback, DialogCallback cancelCallback, String content, @StringRes int okString, @StringRes int cancelString) {
        return newInstance(manager, okCallback, cancelCallback, content, okString, cancelString, Gravity.CENTER);
    }

    /**
     * A single button labelled okString, no callbacks, and the cancel button hidden by -1.
     */
    public static PromptAlertNewDialog newInstance(FragmentManager manager, String content, @StringRes int okString) {
        return newInstance(manager, null, null, content, okString, -1, Gravity.CENTER);
    }

    /**
     * OK and cancel labels with only the OK callback, which yields the same dialog as
     * alertWithCancel.
     */
    public static PromptAlertNewDialog newInstance(FragmentManager manager, DialogCallback okCallback, String content) {
        return newInstance(manager, okCallback, null, content, R.string.ok, R.string.cancel, Gravity.CENTER);
    }

    /**
     * A single OK button without a callback, so tapping it just closes the dialog.
     */
    public static PromptAlertNewDialog toast(FragmentManager manager, String content) {
        return newInstance(manager, null, null, content, R.string.ok, -1, Gravity.CENTER);
    }

    public static PromptAlertNewDialog alert(FragmentManager manager, DialogCallback okCallback, String content) {
        return newInstance(manager, okCallback, null, content, R.string.ok, -1, Gravity.CENTER);
    }

    public static PromptAlertNewDialog alertWithCancel(FragmentManager manager, DialogCallback okCallback, String content) {
        return newInstance(manager, okCallback, null, content, R.string.ok, R.string.cancel, Gravity.CENTER);
    }

    /**
     * Gives null for a null manager or for any exception. A non-null result is not yet shown,
     * because commitAllowingStateLoss only schedules the transaction and allows it after the host
     * state was saved.
     */
    public static PromptAlertNewDialog newInstance(FragmentManager manager, DialogCallback okCallback, DialogCallback cancelCallback, String content, int okString, int cancelString, int gravity) {
        if (manager == null) { // 防止传入null时空指针
            return null;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = null;
            try {
                // A NullPointerException from this lookup is swallowed and treated as no previous
                // dialog.
                prev = manager.findFragmentByTag(FLAG);
            } catch (NullPointerException e) {
                // 防止findFragmentByTag 空指针
            }
            // Removing the old dialog and adding the new one in the same transaction means both
            // take effect together.
            if (prev != null) {
                ft.remove(prev);
            }
            PromptAlertNewDialog promptDialog = new PromptAlertNewDialog();
            Bundle args = new Bundle();
            args.putString("content", content);
            args.putInt("contentTextGravity", gravity);
            args.putInt("okButtonText", okString);
            args.putInt("cancelButtonText", cancelString);
            // The fields are filled here rather than in onCreate, through the overridden
            // setArguments.
            promptDialog.setArguments(args);
            promptDialog.setOkCallback(okCallback);
            promptDialog.setCancelCallback(cancelCallback);
            ft.add(promptDialog, FLAG);
            ft.commitAllowingStateLoss();
            return promptDialog;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        content = args.getString("content");
        contentTextGravity = args.getInt("contentTextGravity");
        // Keys that are absent read as 0 and are handled as unset later.
        okButtonText = args.getInt("okButtonText");
        cancelButtonText = args.getInt("cancelButtonText");
    }

    /**
     * The system recreates a shown dialog (after a configuration change or a process restore)
     * without the callbacks from newInstance, so it closes instead of showing buttons that do
     * nothing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // 屏蔽返回键
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_prompt_new_layout, container, false);
        contentText = root.findViewById(R.id.mAlertTitle);
        contentText.setText(content);
        contentText.setGravity(contentTextGravity);
        RTextView cancelButton = root.findViewById(R.id.mCancelBtn);
        RTextView okButton = root.findViewById(R.id.mConfirmBtn);
        // Example: newInstance with okString 0 labels the confirm button R.string.ok.
        if (okButtonText <= 0) {
            okButtonText = R.string.ok;
        }
        // A cancel id of -1, as from toast or alert, hides the button while still giving it a
        // valid label for setText.
        if (cancelButtonText <= 0) {
            cancelButton.setVisibility(View.GONE);
            cancelButtonText = R.string.cancel;
        }

        cancelButton.setText(cancelButtonText);
        okButton.setText(okButtonText);
        // The dialog already exists at this point, and clearing its window background leaves only
        // the layout's own appearance.
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback is called, and nothing else happens
                // when the callback is null.
                dismiss();
                if (okCallback != null) {
                    okCallback.onButtonClicked();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shorter factory methods all pass a null cancelCallback, so there this tap
                // only closes the dialog.
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onButtonClicked();
                }
            }
        });
        return root;
    }

    /**
     * newInstance calls this after setArguments; callers may swap the callback on the returned
     * instance before a tap.
     */
    public void setOkCallback(DialogCallback okCallback) {
        this.okCallback = okCallback;
    }

    public void setCancelCallback(DialogCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
