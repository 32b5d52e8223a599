/*
 * Binds a policy data item to a row of three image views, showing one slot per entry in the item's
 * image list and hiding the rest. setVm and invalidateAll set dirty bits under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits, reads the list size,
 * picks each slot's visibility, reads only the entries that exist and passes each image view its
 * source string. mDirtyFlags is the state shared between the setters and the binding pass, so
 * every access to it happens inside synchronized(this).
 */
package com.bratatro.wukong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemRvPolicyImgBindingImpl extends ItemRvPolicyImgBinding  {

    /**
     * Both tables stay null: the layout has no included layouts and no views with ids, so views
     * are found only by their binding index.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Bit 0x1 means vm changed and bit 0x2 means a full rebind was asked for; the higher bits are
     * only set on the local copy inside executeBindings to pick branches. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemRvPolicyImgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout at index 0 and the three image slots at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRvPolicyImgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view, so the tag is not left on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views show the initial (null) vm state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone already sends every branch of
                // executeBindings down the full rebind path.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending is true between a setter and the next executeBindings, which resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout has; any other id returns false so the caller
        // knows nothing was set. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setVm((com.bratatro.wukong.ui.main.model.MyPolicyBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bratatro.wukong.ui.main.model.MyPolicyBean.Data Vm) {
        // The field is set before the dirty bit so the binding pass that the bit triggers reads
        // the new value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0 in the constructor), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field under the lock lets a setter that runs during
            // this pass mark new work without losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bratatro.wukong.ui.main.model.MyPolicyBean.Data vm = mVm;
        java.util.List<java.lang.String> vmImgs = null;
        boolean vmImgsNull = false;
        boolean vmImgsSizeLess1 = false;
        boolean vmImgsSizeLess2 = false;
        boolean vmImgsSizeLess3 = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.imgs
                    vmImgs = vm.imgs;
                }
                vmImgsNull = vmImgs == null;
            // A null list selects the 0x80/0x2000/0x20000 bits, which the size read below does not
            // test, so size() is never called on null; a non-null list selects 0x40/0x1000/0x10000
            // so all three size checks run.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmImgsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Example: a list of two strings gives size 2, so less1 and less2 are false and less3 is
        // true.
        if ((dirtyFlags & 0x11040L) != 0) {
                int vmImgsSize = 0;
                if (vmImgs != null) {
                    // read vm.imgs.size()
                    vmImgsSize = vmImgs.size();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    vmImgsSizeLess3 = vmImgsSize < 3;
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    vmImgsSizeLess1 = vmImgsSize < 1;
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    vmImgsSizeLess2 = vmImgsSize < 2;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // without an image list all three slots are hidden
            if (vmImgsNull) {
                // Forcing all three true makes a null list behave like an empty one: every slot is
                // hidden and gets an empty source.
                vmImgsSizeLess2 = true;
                vmImgsSizeLess1 = true;
                vmImgsSizeLess3 = true;
            }
            // Each flag picks a pair of bits; 0x10, 0x400 and 0x40000 are set only when the slot
            // has an entry, and they gate the get() calls below.
            if(vmImgsSizeLess2) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
            if(vmImgsSizeLess1) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
            if(vmImgsSizeLess3) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
            }

                // With the two-image example, slots 1 and 2 become VISIBLE and slot 3 becomes
                // GONE.
                mboundView1Visibility = (vmImgsSizeLess1) ? android.view.View.GONE : android.view.View.VISIBLE;
                mboundView2Visibility = (vmImgsSizeLess2) ? android.view.View.GONE : android.view.View.VISIBLE;
                mboundView3Visibility = (vmImgsSizeLess3) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        java.lang.String vmImgsGet0 = null;
        java.lang.String vmImgsGet1 = null;
        java.lang.String vmImgsGet2 = null;
        // Each get() runs only when the list is long enough for that index, so no index is read
        // past the end; with two images get(2) is skipped.
        if ((dirtyFlags & 0x10L) != 0 && vmImgs != null) {
                // read vm.imgs.get(1)
                vmImgsGet1 = vmImgs.get(1);
        }
        if ((dirtyFlags & 0x40000L) != 0 && vmImgs != null) {
                // read vm.imgs.get(2)
                vmImgsGet2 = vmImgs.get(2);
        }
        if ((dirtyFlags & 0x400L) != 0 && vmImgs != null) {
                // read vm.imgs.get(0)
                vmImgsGet0 = vmImgs.get(0);
        }

        java.lang.String imgImgs0 = null;
        java.lang.String vmImgs0 = null;
        java.lang.String imgImgs2 = null;
        // A hidden slot gets an empty string instead of a list entry, so setIvSrc always receives
        // a non-null source for empty slots.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vmImgsSizeLess2) {
                vmImgs0 = "";
            }
            else {
                vmImgs0 = vmImgsGet1;
            }
            if (vmImgsSizeLess1) {
                imgImgs0 = "";
            }
            else {
                imgImgs0 = vmImgsGet0;
            }
            if (vmImgsSizeLess3) {
                imgImgs2 = "";
            }
            else {
                imgImgs2 = vmImgsGet2;
            }
        }

        // Visibility is applied before the source on each slot, and all three slots are updated
        // together whenever vm changed or a full rebind was asked for.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            com.bratatro.wukong.bind.CommonBindings.setIvSrc(this.mboundView1, imgImgs0);
            this.mboundView2.setVisibility(mboundView2Visibility);
            com.bratatro.wukong.bind.CommonBindings.setIvSrc(this.mboundView2, vmImgs0);
            this.mboundView3.setVisibility(mboundView3Visibility);
            com.bratatro.wukong.bind.CommonBindings.setIvSrc(this.mboundView3, imgImgs2);
        }
    }
}
