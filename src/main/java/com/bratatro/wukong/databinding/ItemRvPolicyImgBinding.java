/*
 * Typed handle for the item_rv_policy_img layout with a single bound MyPolicyBean.Data, the same
 * element type as the data1, data2 and data3 lists of MyPolicyItemViewModel. Every static inflate
 * and bind overload reaches DataBindingUtil with R.layout.item_rv_policy_img. Storing the item and
 * scheduling a rebind are left to a subclass's setVm.
 */
package com.bratatro.wukong.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.model.MyPolicyBean;

public abstract class ItemRvPolicyImgBinding extends ViewDataBinding {
    /**
     * Holds the bound item; getVm returns it as stored, and it is null until setVm has been
     * called.
     */
    @Bindable
    protected MyPolicyBean.Data mVm;

    /**
     * No views are exposed as fields, so only the component, root and observed-field count are
     * passed to the parent.
     */
    protected ItemRvPolicyImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable MyPolicyBean.Data vm);

    @Nullable
    public MyPolicyBean.Data getVm() {
        return mVm;
    }

    @NonNull
    public static ItemRvPolicyImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the layout id is applied in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvPolicyImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemRvPolicyImgBinding>inflate(inflater, R.layout.item_rv_policy_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvPolicyImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvPolicyImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent: root is null and attachToRoot is false, so the caller decides
        // where the row view goes.
        return DataBindingUtil.<ItemRvPolicyImgBinding>inflate(inflater, R.layout.item_rv_policy_img, null, false, component);
    }

    public static ItemRvPolicyImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvPolicyImgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from R.layout.item_rv_policy_img.
        return (ItemRvPolicyImgBinding)bind(component, view, R.layout.item_rv_policy_img);
    }
}
