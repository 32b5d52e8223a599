/*
 * Maps this module's fourteen data-binding layouts to their generated binding classes.
 * getDataBinder first turns a layout resource id into a local index from 1 to 14. It then checks
 * the root view's tag against the exact "layout/<name>_0" string before building that layout's
 * binding. getLayoutId runs the other way, from tag string to resource id. Layouts and variable
 * ids that don't belong to this module yield 0 or null, and collectDependencies lists the mappers
 * of the other modules and libraries this module depends on.
 */
package com.module.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.home.databinding.ActivityFacetestDetailsBindingImpl;
import com.module.home.databinding.ActivityFacetestListBindingImpl;
import com.module.home.databinding.ActivityMessageTabBindingImpl;
import com.module.home.databinding.ActivityNewsTabBindingImpl;
import com.module.home.databinding.ActivityRadioBindingImpl;
import com.module.home.databinding.ActivitySelectFacetestBindingImpl;
import com.module.home.databinding.ActivitySkinCareBindingImpl;
import com.module.home.databinding.ActivitySkinDetectWaitLayoutBindingImpl;
import com.module.home.databinding.ActivitySkinTestDetailLayoutBindingImpl;
import com.module.home.databinding.FragmentDouyouCommentBindingImpl;
import com.module.home.databinding.FragmentHomeBindingImpl;
import com.module.home.databinding.FragmentSystemNotificationBindingImpl;
import com.module.home.databinding.FragmentTradeLogisticsBindingImpl;
import com.module.home.databinding.HeaderHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * reserved to mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYFACETESTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYFACETESTLIST = 2;

  private static final int LAYOUT_ACTIVITYMESSAGETAB = 3;

  private static final int LAYOUT_ACTIVITYNEWSTAB = 4;

  private static final int LAYOUT_ACTIVITYRADIO = 5;

  private static final int LAYOUT_ACTIVITYSELECTFACETEST = 6;

  private static final int LAYOUT_ACTIVITYSKINCARE = 7;

  private static final int LAYOUT_ACTIVITYSKINDETECTWAITLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYSKINTESTDETAILLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTDOUYOUCOMMENT = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTSYSTEMNOTIFICATION = 12;

  private static final int LAYOUT_FRAGMENTTRADELOGISTICS = 13;

  private static final int LAYOUT_HEADERHOME = 14;

  /**
   * The capacity of 14 matches the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facetest_details, LAYOUT_ACTIVITYFACETESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facetest_list, LAYOUT_ACTIVITYFACETESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_tab, LAYOUT_ACTIVITYMESSAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_tab, LAYOUT_ACTIVITYNEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio, LAYOUT_ACTIVITYRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_facetest, LAYOUT_ACTIVITYSELECTFACETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_care, LAYOUT_ACTIVITYSKINCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_detect_wait_layout, LAYOUT_ACTIVITYSKINDETECTWAITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_test_detail_layout, LAYOUT_ACTIVITYSKINTESTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_douyou_comment, LAYOUT_FRAGMENTDOUYOUCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_notification, LAYOUT_FRAGMENTSYSTEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_logistics, LAYOUT_FRAGMENTTRADELOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_home, LAYOUT_HEADERHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id not put in the lookup comes back as 0, the branch below is skipped,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The binding is chosen by the root view's tag, so an untagged view cannot be matched and
      // fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch: each index from 1 to 14 has a case, and every case
      // either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFACETESTDETAILS: {
          // The tag must equal this string exactly. A view inflated from another layout file but
          // passed in under this id fails the check and throws, with the received tag in the
          // message.
          if ("layout/activity_facetest_details_0".equals(tag)) {
            return new ActivityFacetestDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facetest_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETESTLIST: {
          if ("layout/activity_facetest_list_0".equals(tag)) {
            return new ActivityFacetestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facetest_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGETAB: {
          if ("layout/activity_message_tab_0".equals(tag)) {
            return new ActivityMessageTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSTAB: {
          if ("layout/activity_news_tab_0".equals(tag)) {
            return new ActivityNewsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADIO: {
          if ("layout/activity_radio_0".equals(tag)) {
            return new ActivityRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTFACETEST: {
          if ("layout/activity_select_facetest_0".equals(tag)) {
            return new ActivitySelectFacetestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_facetest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINCARE: {
          if ("layout/activity_skin_care_0".equals(tag)) {
            return new ActivitySkinCareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_care is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINDETECTWAITLAYOUT: {
          if ("layout/activity_skin_detect_wait_layout_0".equals(tag)) {
            return new ActivitySkinDetectWaitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_detect_wait_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINTESTDETAILLAYOUT: {
          if ("layout/activity_skin_test_detail_layout_0".equals(tag)) {
            return new ActivitySkinTestDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_test_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUYOUCOMMENT: {
          if ("layout/fragment_douyou_comment_0".equals(tag)) {
            return new FragmentDouyouCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_douyou_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMNOTIFICATION: {
          if ("layout/fragment_system_notification_0".equals(tag)) {
            return new FragmentSystemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADELOGISTICS: {
          if ("layout/fragment_trade_logistics_0".equals(tag)) {
            return new FragmentTradeLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERHOME: {
          if ("layout/header_home_0".equals(tag)) {
            return new HeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module, so the caller gets null rather than an
    // exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout this only requires the first view to be tagged. No branch here
    // builds a binding from several root views, so the result is still null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" yields R.layout.fragment_home. An unknown string yields
    // null from the map, and the null check returns 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 gives a name ("_all") and any
    // other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added below. The list is rebuilt on each
    // call, and each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.online.DataBinderMapperImpl());
    result.add(new module.mivatra.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the JVM fills this table only when the class is first used, on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Mirrors BR._all, which is also 0, so the two must change together.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this table is filled only when getLayoutId first reads it, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key must match the string getDataBinder compares against for the same layout.
      // Changing one without the other would make getLayoutId and getDataBinder disagree about
      // which tag a layout carries.
      sKeys.put("layout/activity_facetest_details_0", R.layout.activity_facetest_details);
      sKeys.put("layout/activity_facetest_list_0", R.layout.activity_facetest_list);
      sKeys.put("layout/activity_message_tab_0", R.layout.activity_message_tab);
      sKeys.put("layout/activity_news_tab_0", R.layout.activity_news_tab);
      sKeys.put("layout/activity_radio_0", R.layout.activity_radio);
      sKeys.put("layout/activity_select_facetest_0", R.layout.activity_select_facetest);
      sKeys.put("layout/activity_skin_care_0", R.layout.activity_skin_care);
      sKeys.put("layout/activity_skin_detect_wait_layout_0", R.layout.activity_skin_detect_wait_layout);
      sKeys.put("layout/activity_skin_test_detail_layout_0", R.layout.activity_skin_test_detail_layout);
      sKeys.put("layout/fragment_douyou_comment_0", R.layout.fragment_douyou_comment);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_system_notification_0", R.layout.fragment_system_notification);
      sKeys.put("layout/fragment_trade_logistics_0", R.layout.fragment_trade_logistics);
      // Fourteen keys, one per entry in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there needs a
      // key here too for tag-to-id lookups to find it.
      sKeys.put("layout/header_home_0", R.layout.header_home);
    }
  }
}
