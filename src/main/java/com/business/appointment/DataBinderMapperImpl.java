/*
 * Maps the appointment module's data-binding layouts to their binding classes and back. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and
 * that number selects a switch case. The case checks the root view's tag before building the
 * matching binding. getLayoutId runs the reverse path from a tag string to the resource id, and
 * convertBrIdToString turns binding variable ids into names. Layouts not listed here yield null or
 * 0, and collectDependencies returns other libraries' mappers so they can be asked instead.
 */
package com.business.appointment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.business.appointment.databinding.ActivityAppointmentDetailProgressBindingImpl;
import com.business.appointment.databinding.ActivityConvertRecordBindingImpl;
import com.business.appointment.databinding.ActivityConvertShopBindingImpl;
import com.business.appointment.databinding.ActivityEvaluationResultBindingImpl;
import com.business.appointment.databinding.ActivityEvaluationWriteBindingImpl;
import com.business.appointment.databinding.ActivityMineEvaluationTabBindingImpl;
import com.business.appointment.databinding.ActivityNewUserAppointmentBindingImpl;
import com.business.appointment.databinding.ActivityPreengagementBindingImpl;
import com.business.appointment.databinding.ActivityPreengagementdetailBindingImpl;
import com.business.appointment.databinding.ActivitySelectcityBindingImpl;
import com.business.appointment.databinding.ActivityShopListBindingImpl;
import com.business.appointment.databinding.ActivityUserAppointSelectBindingImpl;
import com.business.appointment.databinding.FragmentAppointmentBindingImpl;
import com.business.appointment.databinding.FragmentAppointmentDetailBindingImpl;
import com.business.appointment.databinding.FragmentEvaluationListBindingImpl;
import com.business.appointment.databinding.FragmentNewUserBindingImpl;
import com.business.appointment.databinding.FragmentOldAppointDetailBindingImpl;
import com.business.appointment.databinding.FragmentUserOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and stay distinct because 0 is what the lookup returns for an unknown
   * layout. Each layout needs a constant, a lookup entry, a switch case and a tag entry, all kept
   * in step.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTDETAILPROGRESS = 1;

  private static final int LAYOUT_ACTIVITYCONVERTRECORD = 2;

  private static final int LAYOUT_ACTIVITYCONVERTSHOP = 3;

  private static final int LAYOUT_ACTIVITYEVALUATIONRESULT = 4;

  private static final int LAYOUT_ACTIVITYEVALUATIONWRITE = 5;

  private static final int LAYOUT_ACTIVITYMINEEVALUATIONTAB = 6;

  private static final int LAYOUT_ACTIVITYNEWUSERAPPOINTMENT = 7;

  private static final int LAYOUT_ACTIVITYPREENGAGEMENT = 8;

  private static final int LAYOUT_ACTIVITYPREENGAGEMENTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 10;

  private static final int LAYOUT_ACTIVITYSHOPLIST = 11;

  private static final int LAYOUT_ACTIVITYUSERAPPOINTSELECT = 12;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 13;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTDETAIL = 14;

  private static final int LAYOUT_FRAGMENTEVALUATIONLIST = 15;

  private static final int LAYOUT_FRAGMENTNEWUSER = 16;

  private static final int LAYOUT_FRAGMENTOLDAPPOINTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTUSERORDER = 18;

  /**
   * Maps resource id to local number and is sized for the 18 layouts below; a missing key reads as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once when the class loads, so getDataBinder sees every entry from its first call.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_detail_progress, LAYOUT_ACTIVITYAPPOINTMENTDETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_record, LAYOUT_ACTIVITYCONVERTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_shop, LAYOUT_ACTIVITYCONVERTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation_result, LAYOUT_ACTIVITYEVALUATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation_write, LAYOUT_ACTIVITYEVALUATIONWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_evaluation_tab, LAYOUT_ACTIVITYMINEEVALUATIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_appointment, LAYOUT_ACTIVITYNEWUSERAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preengagement, LAYOUT_ACTIVITYPREENGAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preengagementdetail, LAYOUT_ACTIVITYPREENGAGEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selectcity, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_list, LAYOUT_ACTIVITYSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_appoint_select, LAYOUT_ACTIVITYUSERAPPOINTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_detail, LAYOUT_FRAGMENTAPPOINTMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_evaluation_list, LAYOUT_FRAGMENTEVALUATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user, LAYOUT_FRAGMENTNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_old_appoint_detail, LAYOUT_FRAGMENTOLDAPPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_order, LAYOUT_FRAGMENTUSERORDER);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not one of
   * this module's layouts, so the caller can try a different mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for absent keys, so an unknown layoutId skips the block below
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag says which layout variant was inflated; without a tag the view cannot
      // be matched to a binding, so a null tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_user_order maps to 18 and reaches the last case. That
      // case accepts only the tag "layout/fragment_user_order_0" and returns a
      // FragmentUserOrderBindingImpl. Any other tag throws IllegalArgumentException rather than
      // returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPOINTMENTDETAILPROGRESS: {
          // Each case accepts exactly one tag string, the one ending in _0, and it matches the key
          // used for the same layout in InnerLayoutIdLookup.
          if ("layout/activity_appointment_detail_progress_0".equals(tag)) {
            return new ActivityAppointmentDetailProgressBindingImpl(component, view);
          }
          // A wrong tag on a known layout is treated as an error rather than a fall-through, since
          // this mapper claims the layout.
          throw new IllegalArgumentException("The tag for activity_appointment_detail_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTRECORD: {
          if ("layout/activity_convert_record_0".equals(tag)) {
            return new ActivityConvertRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTSHOP: {
          if ("layout/activity_convert_shop_0".equals(tag)) {
            return new ActivityConvertShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATIONRESULT: {
          if ("layout/activity_evaluation_result_0".equals(tag)) {
            return new ActivityEvaluationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATIONWRITE: {
          if ("layout/activity_evaluation_write_0".equals(tag)) {
            return new ActivityEvaluationWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEEVALUATIONTAB: {
          if ("layout/activity_mine_evaluation_tab_0".equals(tag)) {
            return new ActivityMineEvaluationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_evaluation_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUSERAPPOINTMENT: {
          if ("layout/activity_new_user_appointment_0".equals(tag)) {
            return new ActivityNewUserAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREENGAGEMENT: {
          if ("layout/activity_preengagement_0".equals(tag)) {
            return new ActivityPreengagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preengagement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREENGAGEMENTDETAIL: {
          if ("layout/activity_preengagementdetail_0".equals(tag)) {
            return new ActivityPreengagementdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preengagementdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_selectcity_0".equals(tag)) {
            return new ActivitySelectcityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selectcity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPLIST: {
          if ("layout/activity_shop_list_0".equals(tag)) {
            return new ActivityShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAPPOINTSELECT: {
          if ("layout/activity_user_appoint_select_0".equals(tag)) {
            return new ActivityUserAppointSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_appoint_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENT: {
          if ("layout/fragment_appointment_0".equals(tag)) {
            return new FragmentAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTDETAIL: {
          if ("layout/fragment_appointment_detail_0".equals(tag)) {
            return new FragmentAppointmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVALUATIONLIST: {
          if ("layout/fragment_evaluation_list_0".equals(tag)) {
            return new FragmentEvaluationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evaluation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWUSER: {
          if ("layout/fragment_new_user_0".equals(tag)) {
            return new FragmentNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOLDAPPOINTDETAIL: {
          if ("layout/fragment_old_appoint_detail_0".equals(tag)) {
            return new FragmentOldAppointDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_old_appoint_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERORDER: {
          if ("layout/fragment_user_order_0".equals(tag)) {
            return new FragmentUserOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Overload for inflation that yields several root views, where the first view carries the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which avoids an index error on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only a missing tag is rejected. No case here builds a binding from
    // several views, so every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding path: turns a tag such as "layout/fragment_new_user_0" into
   * R.layout.fragment_new_user. It gives 0 for a null or unrecognised tag, so callers can test for
   * a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here is what loads and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name: id 0 gives "_all", matching BR._all, and any other
   * id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of libraries this module builds on, so that layouts and ids unknown here can
   * be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.online.DataBinderMapperImpl());
    result.add(new module.mivatra.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built on first use of convertBrIdToString rather than when
   * the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry; its key 0 equals BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag to resource id, the inverse of the tags checked in getDataBinder. Keys must match
   * those switch strings exactly, or getLayoutId returns 0 for a layout that getDataBinder
   * accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Resource ids are qualified with this module's R class, so each entry points at this
      // module's own layout.
      sKeys.put("layout/activity_appointment_detail_progress_0", com.business.appointment.R.layout.activity_appointment_detail_progress);
      sKeys.put("layout/activity_convert_record_0", com.business.appointment.R.layout.activity_convert_record);
      sKeys.put("layout/activity_convert_shop_0", com.business.appointment.R.layout.activity_convert_shop);
      sKeys.put("layout/activity_evaluation_result_0", com.business.appointment.R.layout.activity_evaluation_result);
      sKeys.put("layout/activity_evaluation_write_0", com.business.appointment.R.layout.activity_evaluation_write);
      sKeys.put("layout/activity_mine_evaluation_tab_0", com.business.appointment.R.layout.activity_mine_evaluation_tab);
      sKeys.put("layout/activity_new_user_appointment_0", com.business.appointment.R.layout.activity_new_user_appointment);
      sKeys.put("layout/activity_preengagement_0", com.business.appointment.R.layout.activity_preengagement);
      sKeys.put("layout/activity_preengagementdetail_0", com.business.appointment.R.layout.activity_preengagementdetail);
      sKeys.put("layout/activity_selectcity_0", com.business.appointment.R.layout.activity_selectcity);
      sKeys.put("layout/activity_shop_list_0", com.business.appointment.R.layout.activity_shop_list);
      sKeys.put("layout/activity_user_appoint_select_0", com.business.appointment.R.layout.activity_user_appoint_select);
      sKeys.put("layout/fragment_appointment_0", com.business.appointment.R.layout.fragment_appointment);
      sKeys.put("layout/fragment_appointment_detail_0", com.business.appointment.R.layout.fragment_appointment_detail);
      sKeys.put("layout/fragment_evaluation_list_0", com.business.appointment.R.layout.fragment_evaluation_list);
      sKeys.put("layout/fragment_new_user_0", com.business.appointment.R.layout.fragment_new_user);
      sKeys.put("layout/fragment_old_appoint_detail_0", com.business.appointment.R.layout.fragment_old_appoint_detail);
      sKeys.put("layout/fragment_user_order_0", com.business.appointment.R.layout.fragment_user_order);
    }
  }
}
