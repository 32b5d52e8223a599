/*
 * Registers the "home" group's three routes. -2147483648 is the literal value of
 * Integer.MIN_VALUE, the same trailing value the other group tables pass.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.home.fragment.HomeFragment;
import com.module.home.ui.face.SkinTestDetailsActivity;
import com.module.home.ui.message.HomeMessageTabActivity;
import java.util.HashMap;
import java.util.Map;

/** Same shape as arouter-compiler output: the routes of group "home". */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/HomeFragment", "home", null, -1, -2147483648));
    atlas.put("/home/MessageTabActivity", RouteMeta.build(RouteType.ACTIVITY, HomeMessageTabActivity.class, "/home/MessageTabActivity", "home", null, -1, -2147483648));
    // Extras map for the skin-test route, built as a named HashMap rather than an anonymous
    // subclass. Keys are extra names and values are the router's type codes.
    Map<String, Integer> skinTestParams = new HashMap<>();
    skinTestParams.put("id", 8);
    skinTestParams.put("from", 3);
    atlas.put("/home/SkinTestDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SkinTestDetailsActivity.class, "/home/SkinTestDetailsActivity", "home", skinTestParams, -1, -2147483648));
  }
}
