/*
 * Binds a MyPolicyItemImageViewModel to an image and a button. setVm, and changes to the model or
 * to its signed ObservableBoolean, set dirty bits and request a rebind. executeBindings then loads
 * the image from vm.url and sets the button's text and enabled state from signed. The two click
 * listeners call back into _internalCallbackOnClick with source ids 1 and 2, and it calls
 * openImage or confirmDialog on whichever model is current at that moment.
 */
package com.bratatro.wukong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.policy.MyPolicyItemImageViewModel;

public class FragmentPolicyImageBindingImpl extends FragmentPolicyImageBinding implements com.bratatro.wukong.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table; the 3 slots mapBindings fills are the root, the image and the
        // button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentPolicyImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPolicyImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for the model and 1 for vm.signed.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.bratatro.wukong.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.bratatro.wukong.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 rewrites every view because executeBindings tests 0x4, 0x5 and
                // 0x7. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the only id accepted; any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setVm((MyPolicyItemImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MyPolicyItemImageViewModel Vm) {
        // Moves observer slot 0 onto the new model, so the previous model no longer triggers
        // rebinds.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MyPolicyItemImageViewModel) object, fieldId);
            case 1 :
                return onChangeVmSigned((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MyPolicyItemImageViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSigned(android.databinding.ObservableBoolean VmSigned, int fieldId) {
        // A change to signed sets 0x2, which only the 0x7 branches see, so the button is refreshed
        // but the image URL is not read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean vmSigned = null;
        java.lang.String vmUrl = null;
        boolean vmSignedGet = false;
        java.lang.String mboundView2AndroidIosSignedMboundView2AndroidIosSign2R = null;
        com.bratatro.wukong.ui.policy.MyPolicyItemImageViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.url
                    vmUrl = vm.getUrl();
                }
            }
                // signed is read and re-registered on any model, invalidate or signed change, so
                // slot 1 follows the current model's ObservableBoolean. A null vm or a null signed
                // unregisters the slot.
                if (vm != null) {
                    // read vm.signed
                    vmSigned = vm.getSigned();
                }
            updateRegistration(1, vmSigned);


                if (vmSigned != null) {
                    // read vm.signed.get()
                    vmSignedGet = vmSigned.get();
                }
            // Bits 3 and 4 record in the local copy which branch the signed test took.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSignedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.signed.get() ? @string/signed : @string/sign
                mboundView2AndroidIosSignedMboundView2AndroidIosSign2R = ((vmSignedGet) ? (true) : (false)) ? (mboundView2.getResources().getString(R.string.signed))
                    : (mboundView2.getResources().getString(R.string.sign));
        }
        // The image URL depends only on the model, so a change to signed alone does not reload it.
        if ((dirtyFlags & 0x5L) != 0) {

            com.bratatro.wukong.bind.CommonBindings.setIvSrcNormal(this.mboundView1, vmUrl);
        }
        // Listeners do not depend on the model, so they are attached only on a pass that carries
        // the invalidate bit: the first pass after construction or one after a later
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: signed.get() true shows R.string.signed and disables the button. False, or
            // a missing model or field, shows R.string.sign and leaves the button enabled.
            this.mboundView2.setEnabled(!(vmSignedGet));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidIosSignedMboundView2AndroidIosSign2R);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmNotNull = false;
        // The model is read when the click happens, not when listeners were attached, so a click
        // after setVm uses the new model even before a rebind. With no model the click does
        // nothing.
        com.bratatro.wukong.ui.policy.MyPolicyItemImageViewModel vm = mVm;



        // Source id 1 belongs to mCallback3 on the image and id 2 to mCallback4 on the button; any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmNotNull = (vm) != (null);
                // vm != null
                if (vmNotNull) {


                    // vm.openImage()
                    vm.openImage();
                }
                break;
            }
            case 2: {
                // vm != null
                vmNotNull = (vm) != (null);
                // vm != null
                if (vmNotNull) {


                    // vm.confirmDialog()
                    vm.confirmDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.signed
        flag 2 (0x4L): null
        flag 3 (0x8L): !vm.signed.get()
        flag 4 (0x10L): vm.signed.get()
    flag mapping end*/
}
