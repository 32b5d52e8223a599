/*
 * Callbacks a presenter uses to drive its screen: loading popup, failures, context.
 */
package com.module.base.ui;

import android.content.Context;

/**
 * base view interface
 * Title: BaseView<br>
 */
public interface BaseView {
    void showPopupLoading(String content);

    void loadNetFailed(int resCode, String errMsg);

    void hidePopupLoading();

    Context getContext();
}
