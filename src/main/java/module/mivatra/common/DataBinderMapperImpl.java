/*
 * Maps this module's three data-bound layouts to their binding classes. A layout resource id is
 * first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then
 * equal that layout's "layout/<name>_0" string before the matching BindingImpl is built.
 * getLayoutId goes the other way, from the same tag string to the resource id, through
 * InnerLayoutIdLookup, and collectDependencies lists the mappers of the libraries and modules this
 * one builds on.
 */
package module.mivatra.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.mivatra.common.databinding.ActivityCouponListBindingImpl;
import module.mivatra.common.databinding.ActivityNewSkinServiceConfirmBindingImpl;
import module.mivatra.common.databinding.ActivitySkinServiceConfirmBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCOUPONLIST = 1;
  private static final int LAYOUT_ACTIVITYNEWSKINSERVICECONFIRM = 2;
  private static final int LAYOUT_ACTIVITYSKINSERVICECONFIRM = 3;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(module.mivatra.common.R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(module.mivatra.common.R.layout.activity_new_skin_service_confirm, LAYOUT_ACTIVITYNEWSKINSERVICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(module.mivatra.common.R.layout.activity_skin_service_confirm, LAYOUT_ACTIVITYSKINSERVICECONFIRM);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_coupon_list yields 1 and reaches the coupon case, while a
    // layout id from another module yields 0 and the method returns null so that another mapper
    // can be tried.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout that was inflated; without it the variant can't be checked, so a
      // known layout with no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          // Only the exact _0 tag is accepted; a view tagged for any other layout or variant
          // raises IllegalArgumentException rather than being bound with the wrong class.
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSKINSERVICECONFIRM: {
          if ("layout/activity_new_skin_service_confirm_0".equals(tag)) {
            return new ActivityNewSkinServiceConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_skin_service_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINSERVICECONFIRM: {
          if ("layout/activity_skin_service_confirm_0".equals(tag)) {
            return new ActivitySkinServiceConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_service_confirm is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the first view only, and the switch below has no cases, so for these
      // layouts this overload returns null once the tag check passes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys are the same tag strings checked in getDataBinder, so "layout/activity_coupon_list_0"
    // gives R.layout.activity_coupon_list; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The four mappers cover the base adapters, the list-adapter library, the base module and the
    // online module, whose bindings this module's layouts may rely on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.online.DataBinderMapperImpl());
    return result;
  }
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      // Each of the three entries mirrors a case in getDataBinder; adding a layout means adding it
      // here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch, or lookups and binding will
      // disagree.
      sKeys.put("layout/activity_coupon_list_0", module.mivatra.common.R.layout.activity_coupon_list);
      sKeys.put("layout/activity_new_skin_service_confirm_0", module.mivatra.common.R.layout.activity_new_skin_service_confirm);
      sKeys.put("layout/activity_skin_service_confirm_0", module.mivatra.common.R.layout.activity_skin_service_confirm);
    }
  }
}
