/*
 * Data-binding class for the activity_kefu_chat_layout layout. It exposes the four id-bearing
 * views as final non-null fields, and static inflate and bind methods that resolve through
 * ViewDataBinding and DataBindingUtil to a concrete binding. The two-argument and three-argument
 * forms pass the default binding component.
 */
package com.module.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.online.R;

/**
 * Abstract, so instances always come from inflate or bind, which return the implementation class.
 */
public abstract class ActivityKefuChatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLook;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout flFace;
    @NonNull
    public final TextView tvFaceContent;

    /**
     * Stores the views handed over by a subclass; the fields are final, so they are fixed for the
     * lifetime of the binding.
     */
    protected ActivityKefuChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLook, FrameLayout container, LinearLayout flFace, TextView tvFaceContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLook = btnLook;
        this.container = container;
        this.flFace = flFace;
        this.tvFaceContent = tvFaceContent;
    }

    @NonNull
    public static ActivityKefuChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the process-wide default component, so callers need not pass one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityKefuChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Inflates the fixed layout id, so the returned object always matches
        // activity_kefu_chat_layout.
        return ViewDataBinding.<ActivityKefuChatLayoutBinding>inflateInternal(inflater, R.layout.activity_kefu_chat_layout, root, attachToParent, component);
    }

    @NonNull
    public static ActivityKefuChatLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated view, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityKefuChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_kefu_chat_layout.
        return (ActivityKefuChatLayoutBinding) bind(component, view, R.layout.activity_kefu_chat_layout);
    }
}
