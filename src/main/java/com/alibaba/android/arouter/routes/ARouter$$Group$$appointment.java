/*
 * Adds the "appointment" group's routes to the router's path table. Each put maps a path to a
 * RouteMeta holding the route kind, the destination class, the same path, the group name, an
 * optional map of extras, and two trailing values shared by every route here. A path is looked up
 * as an exact key, and a second put with the same path would replace the first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belmevio.appointment.AppointmentFragment;
import com.belmevio.appointment.ui.activity.ClientAppointDetailActivity;
import com.belmevio.appointment.ui.activity.ClientAppointmentActivity;
import com.belmevio.appointment.ui.activity.InstitutionsChooseShopActivity;
import com.belmevio.appointment.ui.activity.MineEvaluationListTabActivity;
import com.belmevio.appointment.ui.activity.NewClientSelectCityActivity;
import java.util.Map;

/** Same shape as arouter-compiler output: the routes of group "appointment". */
public class ARouter$$Group$$appointment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/appointment/AppointmentFragment", RouteMeta.build(RouteType.FRAGMENT, AppointmentFragment.class, "/appointment/AppointmentFragment", "appointment", null, -1, Integer.MIN_VALUE));
    // Only this route declares extras. The keys are extra names and the integers are the router's
    // type codes for them, so renaming or retyping an extra means changing this map too. It is
    // built as an anonymous HashMap subclass with an instance initializer.
    atlas.put("/appointment/ClientAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, ClientAppointmentActivity.class, "/appointment/ClientAppointmentActivity", "appointment", new java.util.HashMap<String, Integer>(){{put("isNewUser", 0); put("institution_id", 8); put("time_stamps", 8); put("appoint_time", 9); put("appointId", 8); put("isChangeOrder", 0); put("isOutTime", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/appointment/NewClientSelectCityActivity", RouteMeta.build(RouteType.ACTIVITY, NewClientSelectCityActivity.class, "/appointment/NewClientSelectCityActivity", "appointment", null, -1, Integer.MIN_VALUE));
    // The path does not follow the class name; callers must use the path exactly as written here.
    atlas.put("/appointment/InstitutionsChooseActivity", RouteMeta.build(RouteType.ACTIVITY, InstitutionsChooseShopActivity.class, "/appointment/InstitutionsChooseActivity", "appointment", null, -1, Integer.MIN_VALUE));
    atlas.put("/appointment/MineEvaluationListTabActivity", RouteMeta.build(RouteType.ACTIVITY, MineEvaluationListTabActivity.class, "/appointment/MineEvaluationListTabActivity", "appointment", null, -1, Integer.MIN_VALUE));
    atlas.put("/appointment/ClientAppointDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ClientAppointDetailActivity.class, "/appointment/ClientAppointDetailActivity", "appointment", null, -1, Integer.MIN_VALUE));
  }
}
