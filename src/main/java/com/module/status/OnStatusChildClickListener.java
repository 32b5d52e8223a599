package com.module.status;

import android.view.View;

/**
 * Clicks on the buttons of the empty, error and custom status layouts.
 */
public interface OnStatusChildClickListener {

    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
