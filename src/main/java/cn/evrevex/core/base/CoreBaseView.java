/*
 * What a view offers its presenter: a context and a way to show errors.
 */
package cn.evrevex.core.base;

import android.content.Context;

public interface CoreBaseView {
    Context getContext();

    void showError(String msg);
}
