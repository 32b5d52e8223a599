/*
 * Fills JobSelectActivity's headBar and recyclerView fields from the given root view and nulls
 * them again in unbind. It sets no listeners, since row clicks are handled in the activity itself.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

public class JobSelectActivity_ViewBinding implements Unbinder {
    private JobSelectActivity target;

    @UiThread
    public JobSelectActivity_ViewBinding(JobSelectActivity target) {
        // Uses the decor view as the root, so the layout must be set before binding or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobSelectActivity_ViewBinding(JobSelectActivity target, View source) {
        this.target = target;

        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobSelectActivity target = this.target;
        // Only one unbind is allowed; a repeat call throws here before the fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.recyclerView = null;
    }
}
