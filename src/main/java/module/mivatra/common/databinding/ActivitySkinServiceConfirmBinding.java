/*
 * Gives typed access to twenty-three views of the activity_skin_service_confirm layout: text
 * labels and values, date and time text pieces, divider views, a recycler inside a refresh
 * container, a confirm image, and cancel and confirm buttons. The static inflate and bind methods
 * pass the layout's resource id to the data binding library, which builds the concrete subclass.
 * That subclass finds every view and hands them all to the protected constructor in one long
 * argument list, and each is kept in a public final field. No binding variables are declared here,
 * so the class holds view references only.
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

public abstract class ActivitySkinServiceConfirmBinding extends ViewDataBinding {

    /**
     * Taken from slot 2 of the subclass's mapped array, the first view mapped after the refresh
     * container in slot 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conTopView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivConfirm;
    /**
     * label1 comes from slot 3, the view with id label_1; field names drop the underscores of the
     * ids.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelCurrentShop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTherapistName;
    @NonNull
    public final android.widget.TextView lebelDetail;
    /**
     * llAgainButton comes from slot 21, just before the cancel and confirm buttons at slots 22 and
     * 23.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llAgainButton;
    @NonNull
    public final com.ruffian.library.widget.RTextView mCancelButton;
    @NonNull
    public final com.ruffian.library.widget.RTextView mConfirmButton;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView proRecycler;
    @NonNull
    public final android.widget.TextView tipsConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBeginDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCurrentShop;
    @NonNull
    public final android.widget.TextView tvDetailBeginDate;
    @NonNull
    public final android.widget.TextView tvDetailBeginDatePoint;
    /**
     * The hour and minute views are RTextView from slots 13 and 15, while the date and point views
     * between them are plain TextView from slots 12 and 14.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView tvDetailDateHour;
    @NonNull
    public final com.ruffian.library.widget.RTextView tvDetailDateMin;
    @NonNull
    public final android.widget.TextView tvDivision1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTherapistName;
    /**
     * The three divider views come from slots 5, 8 and 17.
     */
    @NonNull
    public final com.ruffian.library.widget.RView viewLine1;
    @NonNull
    public final com.ruffian.library.widget.RView viewLine2;
    @NonNull
    public final com.ruffian.library.widget.RView viewLineDetail;

    /**
     * Arguments arrive in alphabetical order of field names, not in slot order; for instance
     * ivConfirm is second here but slot 20 in the subclass, so any change to this list has to be
     * mirrored there.
     */
    protected ActivitySkinServiceConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout conTopView, androidx.appcompat.widget.AppCompatImageView ivConfirm, androidx.appcompat.widget.AppCompatTextView label1, androidx.appcompat.widget.AppCompatTextView labelCurrentShop, androidx.appcompat.widget.AppCompatTextView labelTherapistName, android.widget.TextView lebelDetail, androidx.appcompat.widget.LinearLayoutCompat llAgainButton, com.ruffian.library.widget.RTextView mCancelButton, com.ruffian.library.widget.RTextView mConfirmButton, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshView, androidx.recyclerview.widget.RecyclerView proRecycler, android.widget.TextView tipsConfirm, androidx.appcompat.widget.AppCompatTextView tvBeginDate, androidx.appcompat.widget.AppCompatTextView tvCurrentShop, android.widget.TextView tvDetailBeginDate, android.widget.TextView tvDetailBeginDatePoint, com.ruffian.library.widget.RTextView tvDetailDateHour, com.ruffian.library.widget.RTextView tvDetailDateMin, android.widget.TextView tvDivision1, androidx.appcompat.widget.AppCompatTextView tvTherapistName, com.ruffian.library.widget.RView viewLine1, com.ruffian.library.widget.RView viewLine2, com.ruffian.library.widget.RView viewLineDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conTopView = conTopView;
        this.ivConfirm = ivConfirm;
        this.label1 = label1;
        this.labelCurrentShop = labelCurrentShop;
        this.labelTherapistName = labelTherapistName;
        this.lebelDetail = lebelDetail;
        this.llAgainButton = llAgainButton;
        this.mCancelButton = mCancelButton;
        this.mConfirmButton = mConfirmButton;
        this.mRefreshView = mRefreshView;
        this.proRecycler = proRecycler;
        this.tipsConfirm = tipsConfirm;
        this.tvBeginDate = tvBeginDate;
        this.tvCurrentShop = tvCurrentShop;
        this.tvDetailBeginDate = tvDetailBeginDate;
        this.tvDetailBeginDatePoint = tvDetailBeginDatePoint;
        this.tvDetailDateHour = tvDetailDateHour;
        this.tvDetailDateMin = tvDetailDateMin;
        this.tvDivision1 = tvDivision1;
        this.tvTherapistName = tvTherapistName;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLineDetail = viewLineDetail;
    }

    @NonNull
    public static ActivitySkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the default component, which is null unless the app registered one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivitySkinServiceConfirmBinding>inflateInternal(inflater, R.layout.activity_skin_service_confirm, root, attachToParent, component);
    }

    @NonNull
    public static ActivitySkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySkinServiceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToParent false leaves the inflated view detached from any parent.
        return ViewDataBinding.<ActivitySkinServiceConfirmBinding>inflateInternal(inflater, R.layout.activity_skin_service_confirm, null, false, component);
    }

    @NonNull
    public static ActivitySkinServiceConfirmBinding bind(@NonNull View view) {
        // Uses the same default-component delegation as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySkinServiceConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The library selects the binding class by layout id; the cast assumes view was inflated
        // from this layout.
        return (ActivitySkinServiceConfirmBinding)bind(component, view, R.layout.activity_skin_service_confirm);
    }

}
