/*
 * Shows a modal prompt with a message, two radio options and up to two buttons, and reports the
 * chosen option to the caller. Every factory method ends in the seven-argument newInstance. That
 * method removes whatever fragment holds the shared tag, packs message, labels and gravity into
 * the arguments bundle, attaches the callbacks to fields and adds the dialog in one transaction.
 * setArguments mirrors the bundle into fields, which onCreateView later reads to fill the views.
 * The confirm view reports 1, 0 or -1 from the radio options, and the cancel view always reports
 * -1.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.module.base.R;
import com.module.library.utils.AlertUtil;
import com.ruffian.library.widget.RTextView;

public class PromptAlertCheckDialog extends DialogFragment {

    /**
     * PromptAlertDialog and PromptAlertNewDialog use the same tag string, so opening any of the
     * three replaces whichever of them currently sits under this tag in the same FragmentManager.
     */
    public static final String FLAG = "dialog_prompt";
    /**
     * Lives only in this field and never in the bundle; it receives the radio flag from the
     * confirm view.
     */
    private DialogCallback okCallback;
    private DialogCallback cancelCallback;
    private String content;
    /**
     * String resource ids. A value of 0 or below means no label and is replaced in onCreateView; a
     * cancel id of 0 or below also hides the cancel view.
     */
    private int okButtonText;
    private int cancelButtonText;
    private TextView contentText;
    private int contentTextGravity;

    public interface DialogCallback {
        /**
         * flag is 1 when the first radio option is checked, 0 for the second, and -1 when neither
         * is checked or when the cancel view was tapped.
         */
        void onButtonClicked(int flag);
    }

    /**
     * Same as the full overload with the message centred.
     */
    public static PromptAlertCheckDialog newInstance(FragmentManager manager, DialogCallback okCallback, DialogCallback cancelCallback, String content, @StringRes int okString, @StringRes int cancelString) {
        return newInstance(manager, okCallback, cancelCallback, content, okString, cancelString, Gravity.CENTER);
    }

    /**
     * One button labelled okString and no callbacks; the -1 cancel id hides the cancel view.
     */
    public static PromptAlertCheckDialog newInstance(FragmentManager manager, String content, @StringRes int okString) {
        return newInstance(manager, null, null, content, okString, -1, Gravity.CENTER);
    }

    /**
     * Update and cancel labels with only a confirm callback, which builds the same dialog as
     * alertWithCancel.
     */
    public static PromptAlertCheckDialog newInstance(FragmentManager manager, DialogCallback okCallback, String content) {
        return newInstance(manager, okCallback, null, content, R.string.update, R.string.cancel, Gravity.CENTER);
    }

    /**
     * With no confirm callback, a tap closes the dialog even when no radio option is chosen.
     */
    public static PromptAlertCheckDialog toast(FragmentManager manager, String content) {
        return newInstance(manager, null, null, content, R.string.update, -1, Gravity.CENTER);
    }

    /**
     * One update button with a callback, so the tap is refused until a radio option is checked.
     */
    public static PromptAlertCheckDialog alert(FragmentManager manager, DialogCallback okCallback, String content) {
        return newInstance(manager, okCallback, null, content, R.string.update, -1, Gravity.CENTER);
    }

    public static PromptAlertCheckDialog alertWithCancel(FragmentManager manager, DialogCallback okCallback, String content) {
        return newInstance(manager, okCallback, null, content, R.string.update, R.string.cancel, Gravity.CENTER);
    }

    /**
     * Returns null when manager is null or when any step throws. Otherwise the returned dialog is
     * only queued, because commitAllowingStateLoss runs the transaction later on the main thread
     * and does not fail if the host state was already saved.
     */
    public static PromptAlertCheckDialog newInstance(FragmentManager manager, DialogCallback okCallback, DialogCallback cancelCallback, String content, int okString, int cancelString, int gravity) {
        if (manager == null) { // 防止传入null时空指针
            return null;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = null;
            try {
                // Only a NullPointerException from the lookup is caught, and it is treated as no
                // previous dialog.
                prev = manager.findFragmentByTag(FLAG);
            } catch (NullPointerException e) {
                // 防止findFragmentByTag 空指针
            }
            // Removal and add share one transaction, so the old dialog and the new one change
            // places in a single commit.
            if (prev != null) {
                ft.remove(prev);
            }
            PromptAlertCheckDialog promptDialog = new PromptAlertCheckDialog();
            Bundle args = new Bundle();
            args.putString("content", content);
            args.putInt("contentTextGravity", gravity);
            args.putInt("okButtonText", okString);
            args.putInt("cancelButtonText", cancelString);
            // setArguments also fills the fields, so the values are in place before the fragment
            // is attached.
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
        // getInt yields 0 for an absent key, which onCreateView treats as no label.
        contentTextGravity = args.getInt("contentTextGravity");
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
        View root = inflater.inflate(R.layout.dialog_prompt_check_layout, container, false);
        contentText = root.findViewById(R.id.mAlertTitle);
        contentText.setText(content);
        contentText.setGravity(contentTextGravity);
        // The variable okButton holds mCancelBtn and cancelButton holds mConfirmBtn. Labels and
        // listeners below are crossed to match: mCancelBtn gets the cancel label and cancel
        // callback, and mConfirmBtn gets the ok label and reads the radio options.
        RTextView okButton = root.findViewById(R.id.mCancelBtn);
        RTextView cancelButton = root.findViewById(R.id.mConfirmBtn);
        RadioButton radio_update = root.findViewById(R.id.radio_update);
        RadioButton radio_noupdate = root.findViewById(R.id.radio_noupdate);
        // Example: newInstance with okString 0 shows R.string.update on mConfirmBtn.
        if (okButtonText <= 0) {
            okButtonText = R.string.update;
        }
        // Example: toast passes -1, so mCancelBtn is hidden and still receives R.string.cancel,
        // which keeps setText from being called with a non-resource id.
        if (cancelButtonText <= 0) {
            okButton.setVisibility(View.GONE);
            cancelButtonText = R.string.cancel;
        }

        okButton.setText(cancelButtonText);
        cancelButton.setText(okButtonText);
        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the second option checked gives 0, and neither checked gives -1.
                int flag = -1;
                if(radio_update.isChecked()){
                    flag = 1;
                }
                else if(radio_noupdate.isChecked()){
                    flag = 0;
                }
                // With a confirm callback, a choice is required: the dialog stays open and shows a
                // short message. Without one, it closes and nothing receives the -1.
                if(okCallback != null && flag == -1){
                    AlertUtil.showShort("请选择是否确定更换");
                    return;
                }
                dismiss();
                if (okCallback != null) {
                    okCallback.onButtonClicked(flag);
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel path needs no radio choice and passes -1.
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onButtonClicked(-1);
                }
            }
        });
        return root;
    }

    /**
     * newInstance calls this right after setArguments; a caller may also replace the callback on
     * the returned instance before any tap.
     */
    public void setOkCallback(DialogCallback okCallback) {
        this.okCallback = okCallback;
    }

    public void setCancelCallback(DialogCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
