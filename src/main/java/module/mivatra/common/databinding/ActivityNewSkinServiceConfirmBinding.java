/*
 * Gives typed access to ten views of the activity_new_skin_service_confirm layout, including a
 * refresh container, a recycler, four MergeTextView lines and a confirm button. Static inflate and
 * bind methods hand the layout's resource id to the data binding library, which creates the
 * concrete subclass. That subclass locates each view and passes it to the protected constructor,
 * where it is stored in a public final field. No binding variables are declared, so the class
 * serves only as a holder of view references.
 */
package module.mivatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.mivatra.common.R;

public abstract class ActivityNewSkinServiceConfirmBinding extends ViewDataBinding {

    /**
     * Each field gets its view from one fixed slot of the subclass's mapped array; this one comes
     * from slot 4.
     */
    @NonNull
    public final android.widget.TextView lebelDetail;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llAgainButton;
    @NonNull
    public final com.ruffian.library.widget.RTextView mConfirmButton;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView progressRecycler;
    @NonNull
    public final com.module.library.utils.MergeTextView tvLine1;
    @NonNull
    public final com.module.library.utils.MergeTextView tvLine2;
    @NonNull
    public final com.module.library.utils.MergeTextView tvLine3;
    @NonNull
    public final com.module.library.utils.MergeTextView tvLine4;
    @NonNull
    public final com.ruffian.library.widget.RView viewLineDetail;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout, so the subclass's argument list must be kept in step with this signature.
     */
    protected ActivityNewSkinServiceConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView lebelDetail, androidx.appcompat.widget.LinearLayoutCompat llAgainButton, com.ruffian.library.widget.RTextView mConfirmButton, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView, androidx.recyclerview.widget.RecyclerView progressRecycler, com.module.library.utils.MergeTextView tvLine1, com.module.library.utils.MergeTextView tvLine2, com.module.library.utils.MergeTextView tvLine3, com.module.library.utils.MergeTextView tvLine4, com.ruffian.library.widget.RView viewLineDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lebelDetail = lebelDetail;
        this.llAgainButton = llAgainButton;
        this.mConfirmButton = mConfirmButton;
        this.mRefreshView = mRefreshView;
        this.progressRecycler = progressRecycler;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.tvLine3 = tvLine3;
        this.tvLine4 = tvLine4;
        this.viewLineDetail = viewLineDetail;
    }

    @NonNull
    public static ActivityNewSkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the default component, which is null unless the app registered one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewSkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewSkinServiceConfirmBinding>inflateInternal(inflater, R.layout.activity_new_skin_service_confirm, root, attachToParent, component);
    }

    @NonNull
    public static ActivityNewSkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewSkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attachToParent false leaves the inflated view unattached.
        return ViewDataBinding.<ActivityNewSkinServiceConfirmBinding>inflateInternal(inflater, R.layout.activity_new_skin_service_confirm, null, false, component);
    }

    @NonNull
    public static ActivityNewSkinServiceConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewSkinServiceConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class from the layout id; the cast assumes view came from
        // activity_new_skin_service_confirm.
        return (ActivityNewSkinServiceConfirmBinding)bind(component, view, R.layout.activity_new_skin_service_confirm);
    }

}
