/*
 * Registers the "mine" group: one fragment and ten activity routes, all under "/mine/". Two of
 * them declare extras through anonymous HashMap subclasses. Each RouteMeta repeats its path and
 * the group name, which must match the first path segment and this table's key in the root table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.mine.MineFragment;
import com.module.mine.address.MyAddressActivity;
import com.module.mine.login.LoginActivity;
import com.module.mine.signin.CurrencyDetailsActivity;
import com.module.mine.signin.ExchangeCompleteActivity;
import com.module.mine.signin.ExchangeDetailsActivity;
import com.module.mine.signin.ExchangeOnlineActivity;
import com.module.mine.signin.ExchangeRecordsActivity;
import com.module.mine.signin.ExchangeStoreActivity;
import com.module.mine.signin.RuleActivity;
import com.module.mine.signin.SignInActivity;
import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/MineFragment", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mine/LoginActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SignInActivity", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/mine/SignInActivity", "mine", null, -1, Integer.MIN_VALUE));
    // Declares one extra. The integer is the router's type code for it, so changing that extra's
    // type needs this entry changed as well.
    atlas.put("/mine/address/MyAddressActivity", RouteMeta.build(RouteType.ACTIVITY, MyAddressActivity.class, "/mine/address/MyAddressActivity", "mine", new HashMap<String, Integer>(){{put("selectable", 0); }}, -1, Integer.MIN_VALUE));
    // Routes to classes in the signin package still sit directly under /mine/; only the address
    // route adds a segment.
    atlas.put("/mine/CurrencyDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CurrencyDetailsActivity.class, "/mine/CurrencyDetailsActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ExchangeCompleteActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCompleteActivity.class, "/mine/ExchangeCompleteActivity", "mine", null, -1, Integer.MIN_VALUE));
    // Same pattern for the exchange-details screen, with one declared extra.
    atlas.put("/mine/ExchangeDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeDetailsActivity.class, "/mine/ExchangeDetailsActivity", "mine", new HashMap<String, Integer>(){{put("goods_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ExchangeOnlineActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeOnlineActivity.class, "/mine/ExchangeOnlineActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ExchangeRecordsActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeRecordsActivity.class, "/mine/ExchangeRecordsActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ExchangeStoreActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeStoreActivity.class, "/mine/ExchangeStoreActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/RuleActivity", RouteMeta.build(RouteType.ACTIVITY, RuleActivity.class, "/mine/RuleActivity", "mine", null, -1, Integer.MIN_VALUE));
  }
}
