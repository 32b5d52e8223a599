package cn.evrevex.core.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

/** BaseActivity whose layout is a data-binding layout; db is its binding. */
public abstract class BaseActivityBind<DB extends ViewDataBinding> extends BaseActivity {
    public DB db;

    @Override
    protected void setContentLayout() {
        db = DataBindingUtil.setContentView(this, getLayoutId());
    }
}
