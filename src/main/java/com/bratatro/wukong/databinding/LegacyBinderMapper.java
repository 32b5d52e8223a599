/*
 * Maps seven layout resource ids and their root view tags to data-binding classes. getDataBinder
 * builds a binding only when the requested layout id and the view's tag both name the same layout.
 * getLayoutId goes the other way, from a tag to a layout id, and convertBrIdToString names the two
 * binding-variable ids.
 */
package com.bratatro.wukong.databinding;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bratatro.wukong.R;

/** Normally generated: the older version's data-binding layouts (root tag "layout/<name>_0") and BR names. */
public class LegacyBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A view with no tag cannot be matched to any layout, so no binding is made.
    if (tag == null) return null;
    // Both tests must pass. For example, layout id activity_yhq on a view tagged
    // "layout/item_yh_0" matches no branch and ends at the final null.
    if (layoutId == R.layout.activity_my_policy_detail_layout_2 && "layout/activity_my_policy_detail_layout_2_0".equals(tag)) {
      return new ActivityMyPolicyDetailLayout2BindingImpl(component, view);
    } else if (layoutId == R.layout.activity_yhq && "layout/activity_yhq_0".equals(tag)) {
      return new ActivityYhqBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_policy && "layout/fragment_policy_0".equals(tag)) {
      return new FragmentPolicyBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_policy_image && "layout/fragment_policy_image_0".equals(tag)) {
      return new FragmentPolicyImageBindingImpl(component, view);
    } else if (layoutId == R.layout.item_rv_policy_img && "layout/item_rv_policy_img_0".equals(tag)) {
      return new ItemRvPolicyImgBindingImpl(component, view);
    } else if (layoutId == R.layout.item_rv_policy_tvtv && "layout/item_rv_policy_tvtv_0".equals(tag)) {
      return new ItemRvPolicyTvtvBindingImpl(component, view);
    } else if (layoutId == R.layout.item_yh && "layout/item_yh_0".equals(tag)) {
      return new ItemYhBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings whose layout has several root views are not handled; every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or any unlisted tag gives 0, which Android never uses as a resource id.
    if (tag == null) return 0;
    switch (tag) {
      case "layout/activity_my_policy_detail_layout_2_0": return R.layout.activity_my_policy_detail_layout_2;
      case "layout/activity_yhq_0": return R.layout.activity_yhq;
      case "layout/fragment_policy_0": return R.layout.fragment_policy;
      case "layout/fragment_policy_image_0": return R.layout.fragment_policy_image;
      case "layout/item_rv_policy_img_0": return R.layout.item_rv_policy_img;
      case "layout/item_rv_policy_tvtv_0": return R.layout.item_rv_policy_tvtv;
      case "layout/item_yh_0": return R.layout.item_yh;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Id 0 is the catch-all "_all" and id 1 is "vm"; any other id has no name and yields null.
    return id == 0 ? "_all" : id == 1 ? "vm" : null;
  }
}
