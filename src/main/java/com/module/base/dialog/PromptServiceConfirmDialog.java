/*
 * Shows a non-cancelable service confirmation prompt with a title, a subtitle and a tips text,
 * attached under a fixed tag so a new call replaces the previous dialog under that tag. The static
 * factories choose button texts and funnel into the eight-argument newInstance. That method stores
 * the texts and button resource ids in the argument bundle, sets the callbacks on the instance and
 * commits an add transaction. setArguments copies the bundle into fields, and onCreateView reads
 * them. Some fixed title and subtitle literals change the confirm label and the subtitle color.
 */
package com.module.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.module.base.R;
import com.module.library.utils.ObjectUtils;
import com.ruffian.library.widget.RTextView;

/**
 * 服务待确认弹窗
 */
public class PromptServiceConfirmDialog extends DialogFragment {

    /**
     * The same tag as the other prompt dialogs in this package, so showing any of them removes
     * whichever one is attached under it.
     */
    public static final String FLAG = "dialog_prompt";
    /**
     * Callbacks are held only in fields and are not rebuilt with the fragment; onCreate dismisses
     * a recreated instance.
     */
    private DialogCallback okCallback;
    private DialogCallback cancelCallback;
    private String title;
    private String subTitle;
    private String tips;
    /**
     * Resource ids for the button texts; zero or less selects the default, and for cancel it also
     * hides the button.
     */
    private int okButtonText;
    private int cancelButtonText;

    public static PromptServiceConfirmDialog newInstance(FragmentManager fragmentManager,
                                                         DialogCallback okCallback,
                                                         String title,
                                                         String subTitle,
                                                         String tips) {

        // Both buttons are shown, but no cancelCallback is given, so cancel only dismisses.
        return newInstance(fragmentManager, okCallback, null, title, subTitle, tips, R.string.ok, R.string.cancel);
    }

    public static PromptServiceConfirmDialog alert(FragmentManager fragmentManager, DialogCallback okCallback,
                                                   String title,
                                                   String subTitle,
                                                   String tips) {

        // Passing -1 as the cancel text leaves a single confirm button.
        return newInstance(fragmentManager, okCallback, null,
                title,
                subTitle,
                tips, R.string.ok, -1);
    }

    public static PromptServiceConfirmDialog alert(FragmentManager fragmentManager, DialogCallback okCallback,
                                                   String title,
                                                   String subTitle,
                                                   String tips, int okButtonText) {

        // Like the single-button alert, but the caller picks the confirm text resource.
        return newInstance(fragmentManager, okCallback, null,
                title,
                subTitle,
                tips, okButtonText, -1);
    }

    public static PromptServiceConfirmDialog alertWithCancel(FragmentManager fragmentManager, DialogCallback okCallback,
                                                             String title,
                                                             String subTitle,
                                                             String tips) {

        return newInstance(fragmentManager, okCallback, null,
                title,
                subTitle,
                tips, R.string.ok, R.string.cancel);
    }

    public static PromptServiceConfirmDialog alertWithCancelNew(FragmentManager fragmentManager, DialogCallback okCallback,
                                                                String title,
                                                                String subTitle,
                                                                String tips) {

        // Same as alertWithCancel except for the confirm text resource.
        return newInstance(fragmentManager, okCallback, null,
                title,
                subTitle,
                tips, R.string.updateid, R.string.cancel);
    }

    public static PromptServiceConfirmDialog newInstance(FragmentManager fragmentManager,
                                                         DialogCallback okCallback,
                                                         DialogCallback cancelCallback,
                                                         String title,
                                                         String subTitle,
                                                         String tips,
                                                         int okButtonText, int cancelButtonText) {

        // Returns null with no manager or when the transaction throws, so the result may be null.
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

            // The old fragment is removed in the same transaction that adds the new one, keeping
            // one dialog under FLAG.
            if (fragment != null) {
                ft.remove(fragment);
            }

            PromptServiceConfirmDialog alertDialog = new PromptServiceConfirmDialog();

            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("subTitle", subTitle);
            args.putString("tips", tips);
            args.putInt("okButtonText", okButtonText);
            args.putInt("cancelButtonText", cancelButtonText);
            // The overridden setArguments fills the fields at once, before the fragment is
            // attached.
            alertDialog.setArguments(args);
            alertDialog.setOkCallback(okCallback);
            alertDialog.setCancelCallback(cancelCallback);

            ft.add(alertDialog, FLAG);
            // Allows committing after the host saved its state, at the cost of possibly losing the
            // add on restore.
            ft.commitAllowingStateLoss();

            return alertDialog;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);

        title = bundle.getString("title");
        // getString returns null for a missing or null value; onCreateView replaces a null
        // subTitle or tips with an empty string.
        subTitle = bundle.getString("subTitle");
        tips = bundle.getString("tips");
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
        // Consuming the back key, together with setCancelable(false), leaves only the buttons to
        // close the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_prompt_service_confirm, container, false);

        // 标题
        AppCompatTextView titleView = view.findViewById(R.id.tv_title);
        // 副标题
        AppCompatTextView subTitleView = view.findViewById(R.id.tv_sub_title);
        // 文案
        AppCompatTextView tipsView = view.findViewById(R.id.tv_tips);

        RTextView mCancelBtn = view.findViewById(R.id.mCancelBtn);
        RTextView mConfirmBtn = view.findViewById(R.id.mConfirmBtn);

        titleView.setText(title);
        // Only a subtitle exactly equal to this literal turns red; any other text keeps the
        // layout's color.
        if (ObjectUtils.isNotEmpty(subTitle) &&
                subTitle.equals("如需恢复请点击申请")) {
            subTitleView.setTextColor(Color.parseColor("#FB353B"));
        }
        subTitleView.setText(subTitle == null ? "" : subTitle);
        tipsView.setText(tips == null ? "" : tips);


        // Example: alert(...) passes R.string.ok and -1. The cancel button is hidden but still
        // receives R.string.cancel, so setText gets a valid id.
        if (okButtonText <= 0) {
            okButtonText = R.string.ok;
        }
        if (cancelButtonText <= 0) {
            mCancelBtn.setVisibility(View.GONE);
            cancelButtonText = R.string.cancel;
        }
        mCancelBtn.setText(cancelButtonText);

        // The title decides the confirm label. A title containing the first literal, or otherwise
        // the second, gets a fixed text instead of okButtonText. The first check wins when both
        // appear, and any other title uses the okButtonText resource.
        if (title.contains("投诉待确认")){
            mConfirmBtn.setText("去确认");
        }else if (title.contains("服务待评价")){
            mConfirmBtn.setText("去评价");

        }else {
            mConfirmBtn.setText(okButtonText);
        }

        // getDialog is the dialog from onCreateDialog, built before this view; a transparent
        // background leaves only the layout's own shape.
        Window window = getDialog().getWindow();
        if (window != null) {
            //去除系统默认白块
            window.setBackgroundDrawable(new ColorDrawable(0));
        }


        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, and a missing callback makes the button only close
                // the dialog.
                dismiss();
                if (okCallback != null) {
                    okCallback.onButtonClicked();
                }
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel follows the same order: dismiss first, then cancelCallback when one was
                // set.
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
     * Callbacks take no arguments; both buttons call them after the dialog is dismissed.
     */
    public interface DialogCallback {

        void onButtonClicked();
    }
}
