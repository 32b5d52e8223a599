/*
 * Builds and shows a non-cancelable update prompt as a DialogFragment, attached under a fixed tag
 * so each new call replaces the dialog already held under that tag. Every static factory ends in
 * the seven-argument newInstance. That method packs the text and button resource ids into the
 * argument bundle, sets the callbacks straight on the instance and commits an add transaction.
 * setArguments copies the bundle into fields, and onCreateView reads those fields to fill the
 * layout. Two checkboxes add or remove labels in the shared tags list, and the confirm button
 * turns that list into a selectType code for okCallback, while cancel passes -1.
 */
package com.module.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.module.base.R;
import com.module.library.utils.ObjectUtils;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : alert的基础弹窗
 */
public class PromptAlertUpdateDialog extends DialogFragment {

    /**
     * The same tag string is used by the other prompt dialogs in this package, so showing any one
     * of them removes whichever of them is currently attached under it.
     */
    public static final String FLAG = "dialog_prompt";
    /**
     * Callbacks are kept only in fields, not in the argument bundle, so a fragment rebuilt by the
     * system has none; onCreate handles that case.
     */
    private DialogCallback okCallback;
    private DialogCallback cancelCallback;
    private String content;
    private TextView contentText;
    /**
     * String resource ids for the two buttons; a value of zero or less means the default text is
     * used, and for the cancel button it also means the button is hidden.
     */
    private int okButtonText;
    private int cancelButtonText;
    private int contentTextGravity;

    public static PromptAlertUpdateDialog newInstance(FragmentManager fragmentManager,
                                                      DialogCallback okCallback,
                                                      DialogCallback cancelCallback,
                                                      String content, int okButtonText, int cancelButtonText) {

        // Content text is centered unless the seven-argument overload is called with another
        // gravity.
        return newInstance(fragmentManager, okCallback, cancelCallback, content, okButtonText, cancelButtonText, Gravity.CENTER);
    }

    public static PromptAlertUpdateDialog newInstance(FragmentManager fragmentManager,
                                                      String content, int okButtonText) {

        // Passes -1 as the cancel text, so only the confirm button shows, and with no callbacks it
        // only dismisses.
        return newInstance(fragmentManager, null, null, content, okButtonText, -1);
    }

    public static PromptAlertUpdateDialog newInstance(FragmentManager fragmentManager,
                                                      DialogCallback okCallback,
                                                      String content) {

        // Shows both buttons but supplies no cancelCallback, so cancel only dismisses the dialog.
        return newInstance(fragmentManager, okCallback, null, content, R.string.update, R.string.cancel);
    }

    public static PromptAlertUpdateDialog toast(FragmentManager fragmentManager, String content) {

        // Single confirm button and no callback: a tap just closes the dialog.
        return newInstance(fragmentManager, null, null, content, R.string.update, -1);
    }

    public static PromptAlertUpdateDialog alert(FragmentManager fragmentManager, DialogCallback okCallback, String content) {

        return newInstance(fragmentManager, okCallback, null, content, R.string.update, -1);
    }

    public static PromptAlertUpdateDialog alertWithCancel(FragmentManager fragmentManager, DialogCallback okCallback, String content) {

        return newInstance(fragmentManager, okCallback, null, content, R.string.update, R.string.cancel);
    }

    public static PromptAlertUpdateDialog newInstance(FragmentManager fragmentManager,
                                                      DialogCallback okCallback,
                                                      DialogCallback cancelCallback,
                                                      String content, int okButtonText, int cancelButtonText, int contentTextGravity) {

        // Returns null when there is no manager, and also when building or committing the
        // transaction throws, so callers must handle a null result.
        if (fragmentManager == null) {
            return null;
        }

        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = null;

            try {
                fragment = fragmentManager.findFragmentByTag(FLAG);
            } catch (NullPointerException ignored) {
            }

            // Removing the old fragment in the same transaction that adds the new one keeps at
            // most one fragment under FLAG.
            if (fragment != null) {
                ft.remove(fragment);
            }

            PromptAlertUpdateDialog alertDialog = new PromptAlertUpdateDialog();

            Bundle args = new Bundle();
            args.putString("content", content);
            args.putInt("contentTextGravity", contentTextGravity);
            args.putInt("okButtonText", okButtonText);
            args.putInt("cancelButtonText", cancelButtonText);
            // The overridden setArguments fills the fields right away, so they are set before the
            // fragment is attached and its view is created.
            alertDialog.setArguments(args);
            alertDialog.setOkCallback(okCallback);
            alertDialog.setCancelCallback(cancelCallback);

            ft.add(alertDialog, FLAG);
            // commitAllowingStateLoss does not throw when the host has already saved its state; in
            // that case the add may not survive a state restore.
            ft.commitAllowingStateLoss();

            return alertDialog;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);

        content = bundle.getString("content");
        // Bundle.getInt returns 0 for a missing key, and onCreateView treats 0 the same as -1.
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
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, so together with setCancelable(false) the
        // dialog closes only through its buttons.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_prompt_update_layout, container, false);

        TextView mAlertTitles = view.findViewById(R.id.mAlertTitles);
        contentText = view.findViewById(R.id.mAlertTitle);
        contentText.setText(content);
        contentText.setGravity(contentTextGravity);
        // The second title view is made visible only when the content equals this exact literal;
        // for any other text it keeps the visibility set in the layout.
        if (content.equals("您对本次服务的评分较低")) {
            mAlertTitles.setVisibility(View.VISIBLE);
        }

        RTextView mCancelBtn = view.findViewById(R.id.mCancelBtn);
        RTextView mConfirmBtn = view.findViewById(R.id.mConfirmBtn);
        RCheckBox rcb1 = view.findViewById(R.id.rcb_1);
        RCheckBox rcb2 = view.findViewById(R.id.rcb_2);
        // The checkbox listeners keep tags in step with the checked state: checking adds the label
        // and unchecking removes it, and the confirm click reads the result.
        rcb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    tags.add("更换主任");
                }else{
                    tags.remove("更换主任");
                }
            }
        });
        rcb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    tags.add("更换美疗师");
                }else{
                    tags.remove("更换美疗师");
                }
            }
        });
        RadioButton radioUpdate = view.findViewById(R.id.radio_update);
        RadioButton radioNoupdate = view.findViewById(R.id.radio_noupdate);

        // Example: alert(...) passes R.string.update and -1. The ok text stays as given, and the
        // cancel button is hidden while still getting R.string.cancel, so setText always receives
        // a real resource id.
        if (okButtonText <= 0) {
            okButtonText = R.string.update;
        }
        if (cancelButtonText <= 0) {
            mCancelBtn.setVisibility(View.GONE);
            cancelButtonText = R.string.cancel;
        }
        mCancelBtn.setText(cancelButtonText);
        mConfirmBtn.setText(okButtonText);

        // A shown DialogFragment creates its Dialog before onCreateView runs, so getDialog returns
        // the dialog built in onCreateDialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            //去除系统默认白块
            window.setBackgroundDrawable(new ColorDrawable(0));
        }


        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then okCallback runs with the code derived from
                // the checkboxes.
                dismiss();
                if (okCallback != null) {
                    // -1 means no box is checked, 1 only the first, 2 only the second, 3 both. For
                    // example, with both boxes checked, tags holds both labels, so the first
                    // branch gives 3.
                    int selectType = -1;
                    if (ObjectUtils.isNotEmpty(tags)) {
                        if(tags.contains("更换主任") && tags.contains("更换美疗师")){
                            selectType=3;
                        }else{
                            if(tags.contains("更换主任")){
                                selectType=1;
                            }else{
                                if(tags.contains("更换美疗师")){
                                    selectType =2;
                                }
                            }
                        }
                    }
                    okCallback.onButtonClicked(selectType);
                }
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelCallback != null) {
                    // Cancel always reports -1, whatever the checkboxes show.
                    cancelCallback.onButtonClicked(-1);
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
     * Labels of the checked boxes. Since onCheckedChanged fires only on a change of state, each
     * label is added once per check and removed on uncheck.
     */
    private List<String> tags = new ArrayList<>();

    /**
     * The single method gets the selectType code from the confirm button, or -1 from cancel.
     */
    public interface DialogCallback {

        void onButtonClicked(int selectType);
    }
}
