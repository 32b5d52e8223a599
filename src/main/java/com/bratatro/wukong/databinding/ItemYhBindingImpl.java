/*
 * Shows a coupon item: a label built from its name and restriction, its denomination, and state
 * driven by its restriction and use type. Setters mark dirty bits under the instance lock and
 * request a rebind. executeBindings then reads the item's fields and compares astrict with "6" and
 * use_type with "0" and "1". It uses the results to enable the root and a side view, to show or
 * hide the image, and to fill both text views.
 */
package com.bratatro.wukong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemYhBindingImpl extends ItemYhBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    /**
     * 0x1 marks a new vm and 0x2 a full rebind; the higher bits are only set on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemYhBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: root at 0, image at 1, a plain view at 2, and the two text views
        // at 3 and 4, which go to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemYhBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // The text views are owned by the parent class, but their mapping tags are cleared here
        // like the others.
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; other ids return false, and a value that is not a
        // CouponBean.DataBean fails the cast.
        if (1 == variableId) {
            setVm((com.bratatro.wukong.ui.usercenter.model.CouponBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bratatro.wukong.ui.usercenter.model.CouponBean.DataBean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so a setter racing this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDenomination = null;
        java.lang.String vmName = null;
        boolean vmUseTypeEqual1 = false;
        boolean vmUseTypeEqual0 = false;
        java.lang.String vmUseType = null;
        com.bratatro.wukong.ui.usercenter.model.CouponBean.DataBean vm = mVm;
        boolean vmAstrictEqual6 = false;
        java.lang.String vmAstrict = null;
        int mboundView1Visibility = 0;
        java.lang.String vmAstrictEqual6Label = null;
        java.lang.String vmNameLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.astrict
                    vmAstrict = vm.astrict;
                    // read vm.denomination
                    vmDenomination = vm.denomination;
                    // read vm.use_type
                    vmUseType = vm.use_type;
                    // read vm.name
                    vmName = vm.name;
                }
                // The constant is the receiver of equals, so a null field or null vm simply gives
                // false. For example, with no vm, astrict is not "6", use_type is neither "0" nor
                // "1", and the image stays visible.
                vmAstrictEqual6 = "6".equals(vmAstrict);
                vmUseTypeEqual1 = "1".equals(vmUseType);
                vmUseTypeEqual0 = "0".equals(vmUseType);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmAstrictEqual6) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmUseTypeEqual0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read vm.astrict == "6" ? "签约专用" : "通用"
                vmAstrictEqual6Label = ((vmAstrictEqual6) ? ("签约专用") : ("通用"));
                // read vm.use_type == "0" ? View.GONE : View.VISIBLE
                mboundView1Visibility = ((vmUseTypeEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read vm.name + " (" + label + ")"
                vmNameLabel = (vmName + (" (") + (vmAstrictEqual6Label) + (")"));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The root's enabled state follows astrict == "6", and the view at index 2 follows
            // use_type == "1"; a use_type other than "0" or "1" disables that view but still shows
            // the image.
            com.bratatro.wukong.bind.CommonBindings.viewEnable(this.mboundView0, vmAstrictEqual6);
            this.mboundView1.setVisibility(mboundView1Visibility);
            com.bratatro.wukong.bind.CommonBindings.viewEnable(this.mboundView2, vmUseTypeEqual1);
            // Both texts are set on every rebind of vm or a full refresh, even when the strings
            // have not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, vmNameLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, vmDenomination);
        }
    }
}
