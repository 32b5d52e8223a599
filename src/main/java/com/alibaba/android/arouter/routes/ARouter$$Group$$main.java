/*
 * Registers the "main" group with one activity route. Its path "/main/HomeActivity" resolves to
 * HomeMainActivity, not to a class of the same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.main.HomeMainActivity;
import java.util.Map;

/** Same shape as arouter-compiler output: the routes of group "main". */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeMainActivity.class, "/main/HomeActivity", "main", null, -1, -2147483648));
  }
}
