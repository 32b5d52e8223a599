/*
 * Binds a MyPolicyViewModel to the policy-detail layout. Bits in mDirtyFlags record what changed:
 * 0x1 is the model, 0x2 is its curPage field, 0x4 is its empty flag and 0x8 is a full
 * invalidation. Setters and change callbacks set bits and request a rebind. executeBindings then
 * takes and clears the bits and refreshes only the page text, the content/empty visibility and the
 * click listeners whose masks match. Clicks on the refresh and open buttons come back through
 * _internalCallbackOnClick and are sent to the model.
 */
package com.bratatro.wukong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratatro.wukong.BR;
import com.bratatro.wukong.R;
import com.bratatro.wukong.generated.callback.OnClickListener;

public class ActivityMyPolicyDetailLayout2BindingImpl extends ActivityMyPolicyDetailLayout2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to their slots in the bindings
        // array. Slots 0 to 5 are taken by the tagged bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headBar, 6);
        sViewsWithIds.put(R.id.vp, 7);
        sViewsWithIds.put(R.id.ll_no_network, 8);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView curPageText;
    @NonNull
    private final LinearLayout emptyLayout;
    @NonNull
    private final ImageView refreshButton;
    @NonNull
    private final TextView openButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * mCallback22 carries id 1 and goes on refreshButton. mCallback23 carries id 2 and goes on
     * openButton. The ids pick the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityMyPolicyDetailLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 9 slots, one for each view listed
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyPolicyDetailLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are registered: 0 the model, 1 vm.curPage and 2 vm.empty, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (cn.evrevex.core.HeadBar) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.containerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.curPageText = (android.widget.TextView) bindings[2];
        this.curPageText.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.refreshButton = (android.widget.ImageView) bindings[4];
        this.refreshButton.setTag(null);
        this.openButton = (android.widget.TextView) bindings[5];
        this.openButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Schedules the first pass. Bit 0x8 is the only bit that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits with 0x8. 0x8 falls inside every mask in
                // executeBindings, so everything is refreshed.
                mDirtyFlags = 0x8L;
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
        // Id 1 stands for the vm variable. Any other id returns false so the caller knows it was
        // not handled.
        if (1 == variableId) {
            setVm((com.bratatro.wukong.ui.policy.MyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bratatro.wukong.ui.policy.MyPolicyViewModel Vm) {
        // Replaces any earlier model registered at local id 0, so changes to the new model reach
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the vm property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Unknown slots return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.bratatro.wukong.ui.policy.MyPolicyViewModel) object, fieldId);
            case 1 :
                return onChangeVmCurPage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.bratatro.wukong.ui.policy.MyPolicyViewModel Vm, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty. Any other field id returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurPage(android.databinding.ObservableField<java.lang.String> VmCurPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmpty(android.databinding.ObservableBoolean VmEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock. A change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurPageGet = null;
        com.bratatro.wukong.ui.policy.MyPolicyViewModel vm = mVm;
        android.databinding.ObservableBoolean vmEmpty = null;
        int contentLayoutVmEmptyViewGONEViewVISIBLE = 0;
        int emptyLayoutVmEmptyViewVISIBLEViewGONE = 0;
        boolean vmEmptyGet = false;
        android.databinding.ObservableField<java.lang.String> vmCurPage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the model, curPage and invalidation. For example, a curPage change
            // sets 0x2: 0xb & 0x2 is non-zero, so the text is re-read, while 0xd & 0x2 is zero, so
            // visibility is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.curPage
                        vmCurPage = vm.getCurPage();
                    }
                    // Registering at slot 1 even when the field is null drops the listener on a
                    // field from a previous model.
                    updateRegistration(1, vmCurPage);


                    if (vmCurPage != null) {
                        // read vm.curPage.get()
                        vmCurPageGet = vmCurPage.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.empty
                        vmEmpty = vm.getEmpty();
                    }
                    // Slot 2 now watches the current empty flag, or nothing if the model or flag
                    // is null.
                    updateRegistration(2, vmEmpty);


                    if (vmEmpty != null) {
                        // read vm.empty.get()
                        vmEmptyGet = vmEmpty.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmEmptyGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.empty.get() ? View.GONE : View.VISIBLE
                    contentLayoutVmEmptyViewGONEViewVISIBLE = ((vmEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.empty.get() ? View.VISIBLE : View.GONE
                    emptyLayoutVmEmptyViewVISIBLEViewGONE = ((vmEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The two layouts always get opposite visibility. When empty is true, content is GONE and
        // the empty layout is VISIBLE. A null model or flag reads as false, which shows the
        // content.
        if ((dirtyFlags & 0xdL) != 0) {

            this.contentLayout.setVisibility(contentLayoutVmEmptyViewGONEViewVISIBLE);
            this.emptyLayout.setVisibility(emptyLayoutVmEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Sets null text when the model or curPage is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.curPageText, vmCurPageGet);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.refreshButton.setOnClickListener(mCallback22);
            this.openButton.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.bratatro.wukong.ui.policy.MyPolicyViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local. Source id 1 calls refresh and id 2 calls open1, and a
        // click with no model does nothing.
        switch(sourceId) {
            case 2: {
                // vm.open1()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.open1();
                }
                break;
            }
            case 1: {
                // vm.refresh()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
