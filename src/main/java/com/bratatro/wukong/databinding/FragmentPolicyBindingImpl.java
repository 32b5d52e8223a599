/*
 * Drives the policy screen from a MyPolicyItemViewModel. It fills three RecyclerViews from data1,
 * data2 and data3, plus a status image, a signature image, a web page and a signing date. Changes
 * come in through setVm or through observers on the model and its signedTime field, and each one
 * sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits, reads only what the set bits require and pushes it into the views,
 * so several changes that arrive before a pass are coalesced into it.
 */
package com.bratatro.wukong.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.bratatro.wukong.R;
import com.bratatro.wukong.bind.CommonBindings;
import com.bratatro.wukong.rv.RefreshListener;
import com.bratatro.wukong.rv.RvCommonBindings;
import com.bratatro.wukong.ui.main.model.MyPolicyBean;
import com.bratatro.wukong.ui.policy.MyPolicyItemViewModel;

import java.util.List;

public class FragmentPolicyBindingImpl extends FragmentPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_signed is never written by executeBindings and is found only by its id; it lands in
        // slot 8 of the 9-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_signed, 8);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public FragmentPolicyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 9 view slots, indices 0 to 8, which the
        // private constructor then assigns to fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPolicyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed-field count: slot 0 for the view model and slot 1 for its
        // signedTime. Bindings slots 8, 6 and 5 become the public ivSigned, tvDate and wv.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Each mapped view's tag is cleared once its slot has been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDate.setTag(null);
        this.wv.setTag(null);
        // setRootTag ties the root view to this binding so DataBindingUtil.getBinding can find it;
        // invalidateAll must follow so the first full pass gets scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR, and 0x4 alone is enough: executeBindings tests masks
                // 0x5 and 0x7, and both include it, so every view is rewritten. The field starts
                // as all ones, and the constructor's call replaces that value with 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted. Any other id returns false with no side effect,
        // and a non-model object passed under id 1 fails the cast.
        if (1 == variableId) {
            setVm((MyPolicyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MyPolicyItemViewModel Vm) {
        // Moves observer slot 0 onto the new model and drops the old one, so a model that was
        // replaced no longer marks this binding dirty; passing null only unregisters the slot.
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
        // localFieldId is the slot number given to updateRegistration: 0 for the model and 1 for
        // signedTime. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MyPolicyItemViewModel) object, fieldId);
            case 1 :
                return onChangeVmSignedTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MyPolicyItemViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the model dirty; a notification carrying any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSignedTime(android.databinding.ObservableField<java.lang.String> VmSignedTime, int fieldId) {
        // A signedTime notification with fieldId 0 sets 0x2, which only the 0x7 branches see. The
        // date text is refreshed, but the lists, images and page are not.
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
        // Flags are copied and zeroed under the lock, so a change arriving while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmData3Size = 0;
        java.lang.String vmDataStatus = null;
        boolean vmData3SizeInt0Boolean = false;
        java.util.List<com.bratatro.wukong.ui.main.model.MyPolicyBean.Data> vmData3 = null;
        ObservableField<java.lang.String> vmSignedTime = null;
        java.lang.String vmSignedTimeGet = null;
        java.lang.String vmSignedImageUrl = null;
        MyPolicyBean.D vmData = null;
        int vmData1Size = 0;
        java.util.List<com.bratatro.wukong.ui.main.model.MyPolicyBean.Data> vmData1 = null;
        java.util.List<java.lang.Integer> vmLayout = null;
        java.lang.String vmUrl = null;
        java.util.List<com.bratatro.wukong.ui.main.model.MyPolicyBean.Data> vmData2 = null;
        int vmData2Size = 0;
        boolean vmData1SizeInt0Boolean = false;
        boolean vmData2SizeInt0Boolean = false;
        int vmData3SizeInt0BooleanInt8Int0 = 0;
        int vmData2SizeInt0BooleanInt8Int0 = 0;
        int vmData1SizeInt0BooleanInt8Int0 = 0;

        // mVm is read once into a local so the whole pass works from a single model even if setVm
        // runs meanwhile.
        MyPolicyItemViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 means the model changed (0x1) or everything was invalidated (0x4); a change
            // to signedTime alone (0x2) skips all of these getters.
            if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm.data3
                    vmData3 = vm.getData3();
                    // read vm.signedImageUrl
                    vmSignedImageUrl = vm.getSignedImageUrl();
                    // read vm.url
                    vmUrl = vm.getUrl();
                    // read vm.data
                    vmData = vm.getData();
                    // read vm.data1
                    vmData1 = vm.getData1();
                    // read vm.layout
                    vmLayout = vm.getLayout();
                    // read vm.data2
                    vmData2 = vm.getData2();
                }


                // A null list leaves the size at 0, so it ends in the same hidden state as an
                // empty list.
                if (vmData3 != null) {
                    // read vm.data3.size()
                    vmData3Size = vmData3.size();
                }
                if (vmData != null) {
                    // read vm.data.status
                    vmDataStatus = vmData.status;
                }
                if (vmData1 != null) {
                    // read vm.data1.size()
                    vmData1Size = vmData1.size();
                }
                if (vmData2 != null) {
                    // read vm.data2.size()
                    vmData2Size = vmData2.size();
                }


                // read vm.data3.size() > 0
                vmData3SizeInt0Boolean = (vmData3Size) > (0);
                // read vm.data1.size() > 0
                vmData1SizeInt0Boolean = (vmData1Size) > (0);
                // read vm.data2.size() > 0
                vmData2SizeInt0Boolean = (vmData2Size) > (0);
                // Records in the local copy which side of each size test was taken, using bits 3
                // to 8 from the flag mapping.
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmData3SizeInt0Boolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmData1SizeInt0Boolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmData2SizeInt0Boolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read vm.data3.size() > 0 ? View.VISIBLE : View.GONE
                vmData3SizeInt0BooleanInt8Int0 = (vmData3SizeInt0Boolean) ? (View.VISIBLE) : (View.GONE);
                // read vm.data1.size() > 0 ? View.VISIBLE : View.GONE
                vmData1SizeInt0BooleanInt8Int0 = (vmData1SizeInt0Boolean) ? (View.VISIBLE) : (View.GONE);
                // read vm.data2.size() > 0 ? View.VISIBLE : View.GONE
                vmData2SizeInt0BooleanInt8Int0 = (vmData2SizeInt0Boolean) ? (View.VISIBLE) : (View.GONE);
            }

                // signedTime is fetched on every pass that touches bits 0 to 2, not only 0x5, so
                // observer slot 1 keeps following whatever ObservableField the current model
                // returns.
                if (vm != null) {
                    // read vm.signedTime
                    vmSignedTime = vm.getSignedTime();
                }
            // Replaces the slot 1 observer when the model returns a different ObservableField, and
            // clears it when vmSignedTime is null, as it is whenever vm is null.
            updateRegistration(1, vmSignedTime);

                // With no model or no field, vmSignedTimeGet stays null and the date text is set
                // to null.
                if (vmSignedTime != null) {
                    // read vm.signedTime.get()
                    vmSignedTimeGet = vmSignedTime.get();
                }
        }
        // These views are rewritten only when the model changed or all were invalidated. With vm
        // null every value keeps its default, so all three lists are GONE and the image, status
        // and page setters receive null.
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a data1 holding 3 items gives 3 > 0, so this list is VISIBLE; a null or
            // empty data1 gives GONE.
            this.mboundView1.setVisibility(vmData1SizeInt0BooleanInt8Int0);
                // All three lists share vmLayout and the same fixed arguments; only the target
                // RecyclerView and its data list differ.
                RvCommonBindings.initRvAdapter(this.mboundView1, 1, (GridLayoutManager.SpanSizeLookup) null, 0, vmLayout, vmData1,
                    (RefreshListener) null,
                    (View) null,
                    (List<View>) null,
                    (View) null,
                    (List<View>) null);

                // The status image is driven by vm.data.status, which is null when vm or
                // vm.getData() is null.
                CommonBindings.setProIvConfirm(this.mboundView2, vmDataStatus);

            this.mboundView3.setVisibility(vmData2SizeInt0BooleanInt8Int0);
                RvCommonBindings.initRvAdapter(this.mboundView3, 1, (GridLayoutManager.SpanSizeLookup) null, 0, vmLayout, vmData2,
                    (RefreshListener) null,
                    (View) null,
                    (List<View>) null,
                    (View) null,
                    (List<View>) null);

            this.mboundView4.setVisibility(vmData3SizeInt0BooleanInt8Int0);
                RvCommonBindings.initRvAdapter(this.mboundView4, 1, (GridLayoutManager.SpanSizeLookup) null, 0, vmLayout, vmData3,
                    (RefreshListener) null,
                    (View) null,
                    (List<View>) null,
                    (View) null,
                    (List<View>) null);

                CommonBindings.setIvSrcNormal(this.mboundView7, vmSignedImageUrl);

                // wv, the public web view from slot 5, loads vm.url through CommonBindings.
                CommonBindings.loadUrl(this.wv, vmUrl);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 includes 0x2, so a change to signedTime alone still reaches this line.
            TextViewBindingAdapter.setText(this.tvDate, vmSignedTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.signedTime
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.data3 not empty
        flag 4 (0x10L): vm.data3 empty
        flag 5 (0x20L): vm.data2 not empty
        flag 6 (0x40L): vm.data2 empty
        flag 7 (0x80L): vm.data1 not empty
        flag 8 (0x100L): vm.data1 empty
    flag mapping end*/
}
