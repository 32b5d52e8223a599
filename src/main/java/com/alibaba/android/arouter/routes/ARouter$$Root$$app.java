/*
 * Maps each group name to its group table class. Only classes are registered here; a group's
 * routes exist once that table's loadInto has run. Each name must equal the group argument and the
 * first path segment used inside its table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/** Same shape as arouter-compiler output: group name -> table of that group. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("appointment", ARouter$$Group$$appointment.class);
    routes.put("circle", ARouter$$Group$$circle.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("launcher", ARouter$$Group$$launcher.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("online", ARouter$$Group$$online.class);
    routes.put("shop", ARouter$$Group$$shop.class);
  }
}
