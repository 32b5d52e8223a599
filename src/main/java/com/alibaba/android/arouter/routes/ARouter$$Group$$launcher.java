/*
 * Registers the "launcher" group with a single activity route. The table must stay listed under
 * "launcher" in the root table, or this path cannot be found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.launcher.LauncherActivity;
import java.util.Map;

/** Same shape as arouter-compiler output: the routes of group "launcher". */
public class ARouter$$Group$$launcher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/launcher/LauncherActivity", RouteMeta.build(RouteType.ACTIVITY, LauncherActivity.class, "/launcher/LauncherActivity", "launcher", null, -1, -2147483648));
  }
}
