package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.mine.R;

/**
 * Binding for R.layout.item_kaifang_dai_fu_kuan. Each view with an id in that layout is exposed as a non-null final field.
 */
public abstract class ItemKaifangDaiFuKuanBinding extends ViewDataBinding {
  protected ItemKaifangDaiFuKuanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKaifangDaiFuKuanBinding>inflateInternal(inflater, R.layout.item_kaifang_dai_fu_kuan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKaifangDaiFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemKaifangDaiFuKuanBinding>inflateInternal(inflater, R.layout.item_kaifang_dai_fu_kuan, null, false, component);
  }

  public static ItemKaifangDaiFuKuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKaifangDaiFuKuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKaifangDaiFuKuanBinding)bind(component, view, R.layout.item_kaifang_dai_fu_kuan);
  }
}
