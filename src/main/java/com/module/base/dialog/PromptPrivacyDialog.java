/*
 * Shows a non-cancelable consent dialog whose body text comes from a string resource. Two phrases
 * in that text are tappable and open the user agreement and the privacy policy through
 * WebViewOpenUtils. newInstance replaces any fragment under the shared tag, sets the two callbacks
 * and commits, with no argument bundle. onCreateView colors and links the phrases with spans, and
 * both buttons dismiss the dialog before calling their callback.
 */
package com.module.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.module.base.R;
import com.module.base.ui.webview.WebViewOpenUtils;
import com.ruffian.library.widget.RTextView;

/**
 * @desc : alert的基础弹窗
 */
public class PromptPrivacyDialog extends DialogFragment {

    /**
     * The same tag as the other prompt dialogs, so showing this one removes any of them still
     * attached under it.
     */
    public static final String FLAG = "dialog_prompt";
    private DialogCallback okCallback;
    private DialogCallback cancelCallback;

    public static PromptPrivacyDialog alert(FragmentManager fragmentManager, DialogCallback okCallback, DialogCallback cancelCallback) {

        return newInstance(fragmentManager, okCallback, cancelCallback);
    }

    public static PromptPrivacyDialog newInstance(FragmentManager fragmentManager,
                                                  DialogCallback okCallback,
                                                  DialogCallback cancelCallback) {

        // Returns null with no manager or when the transaction throws; callers must check for
        // null.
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

            // The old fragment is removed and the new one added in one transaction, so only one
            // dialog stays under the tag.
            if (fragment != null) {
                ft.remove(fragment);
            }

            PromptPrivacyDialog alertDialog = new PromptPrivacyDialog();

            alertDialog.setOkCallback(okCallback);
            alertDialog.setCancelCallback(cancelCallback);

            ft.add(alertDialog, FLAG);
            // Does not throw after the host has saved its state, but the add may then be lost on
            // restore.
            ft.commitAllowingStateLoss();

            return alertDialog;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        // newInstance sets no arguments, so this override only forwards to the base class.
        super.setArguments(bundle);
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
        // Consuming the back key, together with the non-cancelable dialog, leaves the two buttons
        // as the only way to close it.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_privacy_layout, container, false);

        AppCompatTextView contentText = view.findViewById(R.id.mAlertContent);

        RTextView mCancelBtn = view.findViewById(R.id.mCancelBtn);
        RTextView mConfirmBtn = view.findViewById(R.id.mConfirmBtn);

        String contentStr = getResources().getString(R.string.privacy_alert_content);

        // indexOf finds each marker phrase in the resource text. The text must contain both
        // markers, since a -1 index would give setSpan a negative start.
        int index1 = contentStr.indexOf("《用户协议》");
        int index2 = contentStr.indexOf("《隐私政策》");

        SpannableString spanStr = new SpannableString(contentStr);
        ForegroundColorSpan profileLinkColor = new ForegroundColorSpan(Color.parseColor("#2E7FFF"));
        // A length of 6 covers the whole marker, including both brackets. For example, a marker
        // found at index 10 gets a span over 10 to 16.
        spanStr.setSpan(profileLinkColor, index1, index1 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Overriding updateDrawState without calling super drops both the underline and the
        // default link color, so the ForegroundColorSpan color is what shows.
        spanStr.setSpan(new ClickableSpan() {    //获取clickspan
            public void onClick(@NonNull View widget) {
                WebViewOpenUtils.openProfileAgreement(getContext());
                // Clears the highlight on the tapped TextView after the page opens, so no tinted
                // press background stays behind.
                avoidHintColor(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, index1, index1 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan privacyLinkColor = new ForegroundColorSpan(Color.parseColor("#2E7FFF"));
        spanStr.setSpan(privacyLinkColor, index2, index2 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {    //获取clickspan
            public void onClick(@NonNull View widget) {
                WebViewOpenUtils.openPrivacyAgreement(getContext());
                avoidHintColor(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, index2, index2 + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);



        // A transparent highlight keeps LinkMovementMethod from painting a background on a tapped
        // link.
        contentText.setHighlightColor(Color.TRANSPARENT);//防止背景色的出现

        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // handlers.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spanStr);


        // getDialog returns the dialog made in onCreateDialog, which the DialogFragment creates
        // before this view; clearing its background leaves only the layout's shape.
        Window window = getDialog().getWindow();
        if (window != null) {
            //去除系统默认白块
            window.setBackgroundDrawable(new ColorDrawable(0));
        }


        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the caller; a null callback means the button only
                // closes the dialog.
                dismiss();
                if (okCallback != null) {
                    okCallback.onButtonClicked();
                }
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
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

    public interface DialogCallback {

        void onButtonClicked();
    }

    /**
     * Does nothing unless the clicked widget is a TextView; otherwise it sets that view's
     * highlight color to transparent.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }
}
