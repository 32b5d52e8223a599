/*
 * Binds DanMuActivity's two @BindView fields by id under the decor view or a given root and nulls
 * them on unbind; a missing or mistyped view throws while binding, and a second unbind throws.
 */
package com.bratatro.wukong.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrevex.core.HeadBar;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.bratatro.wukong.R;

public class DanMuActivity_ViewBinding implements Unbinder {
    private DanMuActivity target;

    @UiThread
    public DanMuActivity_ViewBinding(DanMuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DanMuActivity_ViewBinding(DanMuActivity target, View source) {
        this.target = target;

        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
        // The danmuContainerView id must resolve to a DanmuContainerView, or binding fails before
        // initView uses it.
        target.danmuContainerView = Utils.findRequiredViewAsType(source, R.id.danmuContainerView, "field 'danmuContainerView'", DanmuContainerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DanMuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.danmuContainerView = null;
    }
}
