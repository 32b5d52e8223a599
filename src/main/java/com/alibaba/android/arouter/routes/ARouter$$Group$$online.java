/*
 * Registers the "online" group with one activity route and no declared extras. The path is matched
 * as an exact string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.online.KeFuChatActivity;
import java.util.Map;

/** Same shape as arouter-compiler output: the routes of group "online". */
public class ARouter$$Group$$online implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/online/KeFuChatActivity", RouteMeta.build(RouteType.ACTIVITY, KeFuChatActivity.class, "/online/KeFuChatActivity", "online", null, -1, Integer.MIN_VALUE));
  }
}
