/*
 * Concrete binding for header_essay_detail that finds the layout's views once and exposes them
 * through the fields of HeaderEssayDetailBinding. The static table maps each view id to a slot in
 * a ten-element array; mapBindings fills slot 0 with the root FrameLayout and slots 1 to 9 with
 * the mapped views, and the private constructor casts each slot into place. The layout declares no
 * variables or expressions, so the cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a dirty flag.
 */
package com.module.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.module.circle.R;

public class HeaderEssayDetailBindingImpl extends HeaderEssayDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor; for example
        // R.id.XContent goes to slot 7, which is passed as the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MIvImg, 1);
        sViewsWithIds.put(R.id.XName, 2);
        sViewsWithIds.put(R.id.XToTimeAgo, 3);
        sViewsWithIds.put(R.id.XViewNum, 4);
        sViewsWithIds.put(R.id.mBannerView, 5);
        sViewsWithIds.put(R.id.mVideoPlayer, 6);
        sViewsWithIds.put(R.id.XContent, 7);
        sViewsWithIds.put(R.id.comments_num, 8);
        sViewsWithIds.put(R.id.tv_comment, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HeaderEssayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: the root at slot 0 plus the nine ids registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderEssayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.youth.banner.Banner) bindings[5]
            , (com.module.ui.player.GoodsDetailBannerPlayer) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared and then setRootTag records this binding on the root view, so
        // the data binding runtime can later look the binding up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to mark the binding stale, because no individual variables
                // are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // sees either the set or the cleared value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending bindings until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
