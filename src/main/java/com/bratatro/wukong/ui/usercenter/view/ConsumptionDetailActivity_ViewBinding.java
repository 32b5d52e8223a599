/*
 * Sets ConsumptionDetailActivity's headBar field and sends debounced clicks on btn_finish to its
 * click method; unbind reverses both. The button has no field on the activity, so view2131230806
 * is the only reference unbind has for removing its listener.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class ConsumptionDetailActivity_ViewBinding implements Unbinder {
    private ConsumptionDetailActivity target;
    private View view2131230806;

    @UiThread
    public ConsumptionDetailActivity_ViewBinding(ConsumptionDetailActivity target) {
        // Searches under the decor view, so the content view must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumptionDetailActivity_ViewBinding(final ConsumptionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'click'");
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionDetailActivity target = this.target;
        // Stops a second unbind here; otherwise that call would reach setOnClickListener on the
        // already nulled view2131230806.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;

        view2131230806.setOnClickListener(null);
        view2131230806 = null;
    }
}
