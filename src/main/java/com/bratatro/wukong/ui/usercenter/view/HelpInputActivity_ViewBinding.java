/*
 * Sets HelpInputActivity's headBar and editText fields and sends debounced clicks on btn_commit to
 * its click method; unbind clears the fields and removes the listener. The commit button is kept
 * only in view2131230798, because the activity has no field for it.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class HelpInputActivity_ViewBinding implements Unbinder {
    private HelpInputActivity target;
    private View view2131230798;

    @UiThread
    public HelpInputActivity_ViewBinding(HelpInputActivity target) {
        // Looks views up under the decor view, so the activity's content view must be in place
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpInputActivity_ViewBinding(final HelpInputActivity target, View source) {
        this.target = target;

        View view;
        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'click'");
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through; click compares its id with btn_commit before
                // reading the text.
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpInputActivity target = this.target;
        // A second call throws here instead of failing later on the already nulled view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.editText = null;

        view2131230798.setOnClickListener(null);
        view2131230798 = null;
    }
}
