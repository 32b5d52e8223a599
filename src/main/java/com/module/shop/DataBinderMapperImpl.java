/*
 * Maps the shop module's layout resources to their data binding classes, so the androidx data
 * binding runtime can build a binding for an inflated view. A static table turns each layout
 * resource id into a local code from 1 to 30. getDataBinder switches on that code, checks the root
 * view's tag against the one expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId goes the other way, from a tag string back to the resource id, through a
 * lazily built map, and convertBrIdToString resolves binding variable ids through a second lazy
 * table. collectDependencies returns mapper instances from six other modules, and the null and 0
 * results below are how this class signals a layout it does not hold.
 */
package com.module.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.shop.databinding.ActivityCartBindingImpl;
import com.module.shop.databinding.ActivityCollageTabBindingImpl;
import com.module.shop.databinding.ActivityCollegeDetailBindingImpl;
import com.module.shop.databinding.ActivityDiscountAreaBindingImpl;
import com.module.shop.databinding.ActivityGoodrecommendBindingImpl;
import com.module.shop.databinding.ActivityGoodsDetailBindingImpl;
import com.module.shop.databinding.ActivityGoodsDetailNowBindingImpl;
import com.module.shop.databinding.ActivityLogisticsBindingImpl;
import com.module.shop.databinding.ActivityMustBuyBindingImpl;
import com.module.shop.databinding.ActivityOrderDetailBindingImpl;
import com.module.shop.databinding.ActivityOrderTabBindingImpl;
import com.module.shop.databinding.ActivityPayResultlBindingImpl;
import com.module.shop.databinding.ActivityPickeOrderApplyBindingImpl;
import com.module.shop.databinding.ActivityReturnApplyBindingImpl;
import com.module.shop.databinding.ActivityReturnDetailBindingImpl;
import com.module.shop.databinding.ActivityReturnGoodsBindingImpl;
import com.module.shop.databinding.ActivityReturnWriteShipBindingImpl;
import com.module.shop.databinding.ActivityShopSearchBindingImpl;
import com.module.shop.databinding.ActivityTakeselfOrderDetailBindingImpl;
import com.module.shop.databinding.DialogBottomCartBindingImpl;
import com.module.shop.databinding.FragmentCollageBindingImpl;
import com.module.shop.databinding.FragmentShopBindingImpl;
import com.module.shop.databinding.FragmentShopBottomBindingImpl;
import com.module.shop.databinding.FragmentShopOrderBindingImpl;
import com.module.shop.databinding.HeaderShopLayoutBindingImpl;
import com.module.shop.databinding.IncludeOrderDetailTopStatusViewBindingImpl;
import com.module.shop.databinding.IncludeOrderTopAddressLayoutBindingImpl;
import com.module.shop.databinding.ItemCollegeAvatarBindingImpl;
import com.module.shop.databinding.ItemCollegeViewBindingImpl;
import com.module.shop.databinding.ViewPinTuanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every instance reads the same static tables, which are filled once
 * during class initialization and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 30 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as an
   * unknown layout. A new layout needs a fresh positive code, a put in the static block, a case in
   * each relevant switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCART = 1;

  private static final int LAYOUT_ACTIVITYCOLLAGETAB = 2;

  private static final int LAYOUT_ACTIVITYCOLLEGEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYDISCOUNTAREA = 4;

  private static final int LAYOUT_ACTIVITYGOODRECOMMEND = 5;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 6;

  private static final int LAYOUT_ACTIVITYGOODSDETAILNOW = 7;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 8;

  private static final int LAYOUT_ACTIVITYMUSTBUY = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYORDERTAB = 11;

  private static final int LAYOUT_ACTIVITYPAYRESULTL = 12;

  private static final int LAYOUT_ACTIVITYPICKEORDERAPPLY = 13;

  private static final int LAYOUT_ACTIVITYRETURNAPPLY = 14;

  private static final int LAYOUT_ACTIVITYRETURNDETAIL = 15;

  private static final int LAYOUT_ACTIVITYRETURNGOODS = 16;

  private static final int LAYOUT_ACTIVITYRETURNWRITESHIP = 17;

  private static final int LAYOUT_ACTIVITYSHOPSEARCH = 18;

  private static final int LAYOUT_ACTIVITYTAKESELFORDERDETAIL = 19;

  private static final int LAYOUT_DIALOGBOTTOMCART = 20;

  private static final int LAYOUT_FRAGMENTCOLLAGE = 21;

  private static final int LAYOUT_FRAGMENTSHOP = 22;

  private static final int LAYOUT_FRAGMENTSHOPBOTTOM = 23;

  private static final int LAYOUT_FRAGMENTSHOPORDER = 24;

  private static final int LAYOUT_HEADERSHOPLAYOUT = 25;

  private static final int LAYOUT_INCLUDEORDERDETAILTOPSTATUSVIEW = 26;

  private static final int LAYOUT_INCLUDEORDERTOPADDRESSLAYOUT = 27;

  private static final int LAYOUT_ITEMCOLLEGEAVATAR = 28;

  private static final int LAYOUT_ITEMCOLLEGEVIEW = 29;

  /**
   * Highest code. The capacity 30 given to both lookup tables matches this count, though either
   * table still grows if more entries are added.
   */
  private static final int LAYOUT_VIEWPINTUAN = 30;

  /**
   * Keyed by R.layout resource id and valued by the local code, so the switch in getDataBinder can
   * use the small constant codes above as its case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one layout resource with one code, and the order of the puts has no effect on
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_collage_tab, LAYOUT_ACTIVITYCOLLAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_college_detail, LAYOUT_ACTIVITYCOLLEGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_discount_area, LAYOUT_ACTIVITYDISCOUNTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_goodrecommend, LAYOUT_ACTIVITYGOODRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_goods_detail_now, LAYOUT_ACTIVITYGOODSDETAILNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_logistics, LAYOUT_ACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_must_buy, LAYOUT_ACTIVITYMUSTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_order_tab, LAYOUT_ACTIVITYORDERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_pay_resultl, LAYOUT_ACTIVITYPAYRESULTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_picke_order_apply, LAYOUT_ACTIVITYPICKEORDERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_return_apply, LAYOUT_ACTIVITYRETURNAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_return_detail, LAYOUT_ACTIVITYRETURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_return_goods, LAYOUT_ACTIVITYRETURNGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_return_write_ship, LAYOUT_ACTIVITYRETURNWRITESHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_shop_search, LAYOUT_ACTIVITYSHOPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.activity_takeself_order_detail, LAYOUT_ACTIVITYTAKESELFORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.dialog_bottom_cart, LAYOUT_DIALOGBOTTOMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.fragment_collage, LAYOUT_FRAGMENTCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.fragment_shop_bottom, LAYOUT_FRAGMENTSHOPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.fragment_shop_order, LAYOUT_FRAGMENTSHOPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.header_shop_layout, LAYOUT_HEADERSHOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.include_order_detail_top_status_view, LAYOUT_INCLUDEORDERDETAILTOPSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.include_order_top_address_layout, LAYOUT_INCLUDEORDERTOPADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.item_college_avatar, LAYOUT_ITEMCOLLEGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.item_college_view, LAYOUT_ITEMCOLLEGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.shop.R.layout.view_pin_tuan, LAYOUT_VIEWPINTUAN);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of this module's thirty layouts, throws when it is one but the view's tag is missing or wrong,
   * and otherwise returns a new binding built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_cart yields 1, while a resource id not put in the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in this table, so the tag checks are skipped and control falls
    // to the null return. A foreign layout therefore never triggers the exceptions below.
    if(localizedLayoutId > 0) {
      // The root's tag is what ties the view to the layout named by layoutId. Each layout accepts
      // only the one tag ending in _0, so each case compares against exactly one string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this is a hard failure rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with one expected string, construct the
      // binding on a match, and otherwise throw with the tag that was received. No case falls
      // through to the next, because each ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCART: {
          // equals is called on the literal, so a tag of another type, such as an Integer, just
          // fails the match instead of causing a ClassCastException.
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          // For example, an activity_cart layout whose root carries layout/activity_order_tab_0
          // ends here, and that tag appears in the message.
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLAGETAB: {
          if ("layout/activity_collage_tab_0".equals(tag)) {
            return new ActivityCollageTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collage_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGEDETAIL: {
          if ("layout/activity_college_detail_0".equals(tag)) {
            return new ActivityCollegeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOUNTAREA: {
          if ("layout/activity_discount_area_0".equals(tag)) {
            return new ActivityDiscountAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODRECOMMEND: {
          if ("layout/activity_goodrecommend_0".equals(tag)) {
            return new ActivityGoodrecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goodrecommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILNOW: {
          if ("layout/activity_goods_detail_now_0".equals(tag)) {
            return new ActivityGoodsDetailNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICS: {
          if ("layout/activity_logistics_0".equals(tag)) {
            return new ActivityLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSTBUY: {
          if ("layout/activity_must_buy_0".equals(tag)) {
            return new ActivityMustBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_must_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERTAB: {
          if ("layout/activity_order_tab_0".equals(tag)) {
            return new ActivityOrderTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULTL: {
          if ("layout/activity_pay_resultl_0".equals(tag)) {
            return new ActivityPayResultlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_resultl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKEORDERAPPLY: {
          if ("layout/activity_picke_order_apply_0".equals(tag)) {
            return new ActivityPickeOrderApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picke_order_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETURNAPPLY: {
          if ("layout/activity_return_apply_0".equals(tag)) {
            return new ActivityReturnApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETURNDETAIL: {
          if ("layout/activity_return_detail_0".equals(tag)) {
            return new ActivityReturnDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETURNGOODS: {
          if ("layout/activity_return_goods_0".equals(tag)) {
            return new ActivityReturnGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETURNWRITESHIP: {
          if ("layout/activity_return_write_ship_0".equals(tag)) {
            return new ActivityReturnWriteShipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_write_ship is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPSEARCH: {
          if ("layout/activity_shop_search_0".equals(tag)) {
            return new ActivityShopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKESELFORDERDETAIL: {
          if ("layout/activity_takeself_order_detail_0".equals(tag)) {
            return new ActivityTakeselfOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_takeself_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCART: {
          if ("layout/dialog_bottom_cart_0".equals(tag)) {
            return new DialogBottomCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLAGE: {
          if ("layout/fragment_collage_0".equals(tag)) {
            return new FragmentCollageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPBOTTOM: {
          if ("layout/fragment_shop_bottom_0".equals(tag)) {
            return new FragmentShopBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPORDER: {
          if ("layout/fragment_shop_order_0".equals(tag)) {
            return new FragmentShopOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_order is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHOPLAYOUT: {
          if ("layout/header_shop_layout_0".equals(tag)) {
            // Unlike the other cases, this binding's constructor takes an array of root views, so
            // the single view is wrapped in a one-element array. The array overload below builds
            // the same binding from several roots.
            return new HeaderShopLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for header_shop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEORDERDETAILTOPSTATUSVIEW: {
          if ("layout/include_order_detail_top_status_view_0".equals(tag)) {
            return new IncludeOrderDetailTopStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_order_detail_top_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEORDERTOPADDRESSLAYOUT: {
          if ("layout/include_order_top_address_layout_0".equals(tag)) {
            return new IncludeOrderTopAddressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_order_top_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLEGEAVATAR: {
          if ("layout/item_college_avatar_0".equals(tag)) {
            return new ItemCollegeAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_college_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLEGEVIEW: {
          if ("layout/item_college_view_0".equals(tag)) {
            return new ItemCollegeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_college_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPINTUAN: {
          if ("layout/view_pin_tuan_0".equals(tag)) {
            return new ViewPinTuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pin_tuan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layoutId. A known id always returns or throws inside the switch,
    // since all thirty codes have a case.
    return null;
  }

  /**
   * Variant for a layout that yields several top-level views; only header_shop_layout is built
   * here. For the other twenty-nine known layouts the switch has no case and the method returns
   * null. The null-tag check runs before the switch, though, so a known layout with an untagged
   * first view still throws even when it is not header_shop_layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; the tags of any later roots are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HEADERSHOPLAYOUT: {
          if ("layout/header_shop_layout_0".equals(tag)) {
            return new HeaderShopLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for header_shop_layout is invalid. Received: " + tag);
        }
      }
    }
    // Covers both unknown ids and known ids other than header_shop_layout.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the layout resource id. The result 0 stands for no
   * match, both for a null tag and for a string not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what initializes its class, so the
    // thirty-entry HashMap is built only if a tag lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null first avoids unboxing a missing entry, which would throw
    // NullPointerException. For example, layout/fragment_shop_0 gives R.layout.fragment_shop,
    // while layout/fragment_shop_1 gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is present, mapped to _all; any other id
   * returns null, because SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call, one for each of six other modules.
   * The initial capacity 6 equals the number of adds, so the list never resizes while it is
   * filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The order of the adds sets the order of the returned list, starting with the mapper from the
    // androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.mivatra.pay.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.online.DataBinderMapperImpl());
    result.add(new module.mivatra.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on the first access to sKeys, so the variable-name table
   * is created only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, id 0 named _all, so a capacity of 1 fits the table exactly.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Second holder class, initialized lazily on the first getLayoutId call. Its keys are the same
   * tag strings that getDataBinder compares against, so a tag changed in one place must be changed
   * in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each entry maps a tag straight to the resource id, not to the local code, covering the
      // same thirty layouts as INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder agree
      // on which string belongs to which layout.
      sKeys.put("layout/activity_cart_0", com.module.shop.R.layout.activity_cart);
      sKeys.put("layout/activity_collage_tab_0", com.module.shop.R.layout.activity_collage_tab);
      sKeys.put("layout/activity_college_detail_0", com.module.shop.R.layout.activity_college_detail);
      sKeys.put("layout/activity_discount_area_0", com.module.shop.R.layout.activity_discount_area);
      sKeys.put("layout/activity_goodrecommend_0", com.module.shop.R.layout.activity_goodrecommend);
      sKeys.put("layout/activity_goods_detail_0", com.module.shop.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_detail_now_0", com.module.shop.R.layout.activity_goods_detail_now);
      sKeys.put("layout/activity_logistics_0", com.module.shop.R.layout.activity_logistics);
      sKeys.put("layout/activity_must_buy_0", com.module.shop.R.layout.activity_must_buy);
      sKeys.put("layout/activity_order_detail_0", com.module.shop.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_tab_0", com.module.shop.R.layout.activity_order_tab);
      sKeys.put("layout/activity_pay_resultl_0", com.module.shop.R.layout.activity_pay_resultl);
      sKeys.put("layout/activity_picke_order_apply_0", com.module.shop.R.layout.activity_picke_order_apply);
      sKeys.put("layout/activity_return_apply_0", com.module.shop.R.layout.activity_return_apply);
      sKeys.put("layout/activity_return_detail_0", com.module.shop.R.layout.activity_return_detail);
      sKeys.put("layout/activity_return_goods_0", com.module.shop.R.layout.activity_return_goods);
      sKeys.put("layout/activity_return_write_ship_0", com.module.shop.R.layout.activity_return_write_ship);
      sKeys.put("layout/activity_shop_search_0", com.module.shop.R.layout.activity_shop_search);
      sKeys.put("layout/activity_takeself_order_detail_0", com.module.shop.R.layout.activity_takeself_order_detail);
      sKeys.put("layout/dialog_bottom_cart_0", com.module.shop.R.layout.dialog_bottom_cart);
      sKeys.put("layout/fragment_collage_0", com.module.shop.R.layout.fragment_collage);
      sKeys.put("layout/fragment_shop_0", com.module.shop.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_bottom_0", com.module.shop.R.layout.fragment_shop_bottom);
      sKeys.put("layout/fragment_shop_order_0", com.module.shop.R.layout.fragment_shop_order);
      // header_shop_layout is the one layout that the array overload of getDataBinder also serves.
      sKeys.put("layout/header_shop_layout_0", com.module.shop.R.layout.header_shop_layout);
      sKeys.put("layout/include_order_detail_top_status_view_0", com.module.shop.R.layout.include_order_detail_top_status_view);
      sKeys.put("layout/include_order_top_address_layout_0", com.module.shop.R.layout.include_order_top_address_layout);
      sKeys.put("layout/item_college_avatar_0", com.module.shop.R.layout.item_college_avatar);
      sKeys.put("layout/item_college_view_0", com.module.shop.R.layout.item_college_view);
      sKeys.put("layout/view_pin_tuan_0", com.module.shop.R.layout.view_pin_tuan);
    }
  }
}
