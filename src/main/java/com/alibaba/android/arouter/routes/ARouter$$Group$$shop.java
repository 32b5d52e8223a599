/*
 * Registers the "shop" group's twelve routes, one fragment and eleven activities, none with
 * declared extras. Several paths differ from their class names, so callers must navigate by the
 * path strings here. A class rename only needs its .class reference changed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;
import com.module.shop.NewShopFragment;
import com.module.shop.cart.ShopCartActivity;
import com.module.shop.collage.CollageTabActivity;
import com.module.shop.collage.CollegeDetailActivity;
import com.module.shop.goods.detail.GoodsDetailActivity;
import com.module.shop.goods.detail.GoodsDetailInfoActivity;
import com.module.shop.order.OrderTabActivity;
import com.module.shop.order.PayResultActivity;
import com.module.shop.order.after.ReturnGoodsDetailActivity;
import com.module.shop.order.after.ReturnGoodsListActivity;
import com.module.shop.order.detail.OrderDetailActivity;
import com.module.shop.order.detail.TakeSelfOrderDetailActivity;

/** Same shape as arouter-compiler output: the routes of group "shop". */
public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/shop/CollageActivity" resolves to CollageTabActivity.
    atlas.put("/shop/CollageActivity", RouteMeta.build(RouteType.ACTIVITY, CollageTabActivity.class, "/shop/CollageActivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/ShopCartActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCartActivity.class, "/shop/ShopCartActivity", "shop", null, -1, Integer.MIN_VALUE));
    // The fragment route: "/shop/ShopFragment" resolves to NewShopFragment.
    atlas.put("/shop/ShopFragment", RouteMeta.build(RouteType.FRAGMENT, NewShopFragment.class, "/shop/ShopFragment", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/ShopOrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderTabActivity.class, "/shop/ShopOrderActivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/TakeSelfOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TakeSelfOrderDetailActivity.class, "/shop/TakeSelfOrderDetailActivity", "shop", null, -1, Integer.MIN_VALUE));
    // The segment here is "college" and the class is CollegeDetailActivity. This key is distinct
    // from "/shop/CollageActivity".
    atlas.put("/shop/college/CollegeActivity", RouteMeta.build(RouteType.ACTIVITY, CollegeDetailActivity.class, "/shop/college/CollegeActivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/goods/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/shop/goods/OrderDetailActivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/goods/PayResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/shop/goods/PayResultActivity", "shop", null, -1, Integer.MIN_VALUE));
    // The last segment of both goods-detail paths starts with a lowercase "goods", and lookups are
    // case-sensitive.
    atlas.put("/shop/goods/goodsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/shop/goods/goodsDetailActivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/goods/goodsDetailInfoActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailInfoActivity.class, "/shop/goods/goodsDetailInfoActivity", "shop", null, -1, Integer.MIN_VALUE));
    // "/shop/order/OrderReturnActivity" resolves to ReturnGoodsDetailActivity, while the list of
    // returns sits under "/shop/order/return/".
    atlas.put("/shop/order/OrderReturnActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnGoodsDetailActivity.class, "/shop/order/OrderReturnActivity", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/order/return/ReturnGoodsListActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnGoodsListActivity.class, "/shop/order/return/ReturnGoodsListActivity", "shop", null, -1, Integer.MIN_VALUE));
  }
}
