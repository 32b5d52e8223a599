/*
 * Holds the views of the main profile screen layout, including the navigation bar, user header,
 * coin count, the three RecyclerViews for user, order and setting entries, and the login and
 * sign-in controls. It offers static factories to inflate the layout or attach to an existing tree
 * from it. Each factory resolves to R.layout.fragment_mine, and the subclass for that layout
 * assigns all final fields once in the constructor. Callers use these fields directly to wire
 * listeners and adapters.
 */
package com.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.R;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Abstract, so an instance can only come from the layout's concrete subclass after its views are
 * found.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final FrameLayout backgroundFl;

  @NonNull
  public final TextView buttonAllOrder;

  /**
   * A plain Button, unlike buttonSignIn, which is an RLinearLayout container, and buttonAllOrder,
   * which is a TextView.
   */
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final RLinearLayout buttonSignIn;

  @NonNull
  public final LinearLayout mButtonAgreement;

  @NonNull
  public final LinearLayout mButtonConsume;

  @NonNull
  public final RecyclerView mOrderRecyclerView;

  @NonNull
  public final ImageView mProfileSetting;

  @NonNull
  public final RecyclerView mSettingRecycler;

  @NonNull
  public final TextView mTextCoinNumber;

  @NonNull
  public final TextView mTextViewUserName;

  @NonNull
  public final RecyclerView mUserBottomRecycler;

  @NonNull
  public final RelativeLayout navbarView;

  @NonNull
  public final RoundedImageView profileAvatar;

  @NonNull
  public final RelativeLayout userContainer;

  /**
   * Arguments follow the alphabetical field order. Three RecyclerView parameters and three
   * LinearLayout parameters sit side by side, so a misordered call would compile and attach
   * adapters or listeners to the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agreementLayout, FrameLayout backgroundFl, TextView buttonAllOrder,
      Button buttonLogin, RLinearLayout buttonSignIn, LinearLayout mButtonAgreement,
      LinearLayout mButtonConsume, RecyclerView mOrderRecyclerView, ImageView mProfileSetting,
      RecyclerView mSettingRecycler, TextView mTextCoinNumber, TextView mTextViewUserName,
      RecyclerView mUserBottomRecycler, RelativeLayout navbarView, RoundedImageView profileAvatar,
      RelativeLayout userContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.backgroundFl = backgroundFl;
    this.buttonAllOrder = buttonAllOrder;
    this.buttonLogin = buttonLogin;
    this.buttonSignIn = buttonSignIn;
    this.mButtonAgreement = mButtonAgreement;
    this.mButtonConsume = mButtonConsume;
    this.mOrderRecyclerView = mOrderRecyclerView;
    this.mProfileSetting = mProfileSetting;
    this.mSettingRecycler = mSettingRecycler;
    this.mTextCoinNumber = mTextCoinNumber;
    this.mTextViewUserName = mTextViewUserName;
    this.mUserBottomRecycler = mUserBottomRecycler;
    this.navbarView = navbarView;
    this.profileAvatar = profileAvatar;
    this.userContainer = userContainer;
  }

  /**
   * Passes the default component; attachToRoot controls whether the tree is added to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profile layout by id and returns the binding typed as this class.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Parentless variant that forwards to a call passing a null parent and false.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind finds the binding for this layout id on the view, and the result is cast
    // to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
