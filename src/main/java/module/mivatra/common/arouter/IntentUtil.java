/*
 * Central place for opening other screens. Each method builds an ARouter request from a path in
 * RouterPathConfig, attaches its arguments as extras under fixed string keys, and navigates.
 * homeMainActivity instead uses a plain Intent whose action comes from Intents.getMain(). Shorter
 * overloads fill in defaults and delegate to the fuller ones, so a key name or default lives in
 * one place. The object holds no state besides its single instance, obtained through getInstance.
 */
package module.mivatra.common.arouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.library.utils.device.SystemUtil;
import com.module.ui.common.bean.CreateOrderModel;

import java.util.ArrayList;

import module.mivatra.common.ui.model.ParamsOrderDetail;

public class IntentUtil {
    /**
     * Created on the first getInstance call and reused on every later one.
     */
    private static IntentUtil INSTANCE;

    public static final int FROM_CART = 1; //来自购物车
    public static final int FROM_DETAIL = 2; //来自商品详情
    public static final int FROM_ORDER = 3; //来自订单
    public static final int FROM_COLLEGE = 4; //来自拼团

    public static IntentUtil getInstance() {
        if(INSTANCE == null) {
            synchronized(SystemUtil.class) {
                INSTANCE = new IntentUtil();
            }
        }
        return INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private IntentUtil() {}

    /**
     * Builds an implicit intent whose action is "mivatra.intent.activity.main" and passes the tab
     * index as "tab_position". When context isn't an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK, which this method doesn't add, so callers should pass an Activity.
     */
    public void homeMainActivity(Context context, int position) {
        Intent intent = new Intent(Intents.getMain());
        intent.putExtra("tab_position", position);
        context.startActivity(intent);
    }

    /**
     * Extras are keyed by string, so renaming "goods_id" here without changing the receiving
     * screen leaves that value unset there.
     */
    public void toGoodsDetailPage(String goodsId){
        ARouter.getInstance().build(RouterPathConfig.ShopModule.GOODS_DETAIL)
                .withString("goods_id",goodsId)
                .navigation();
    }

    /**
     * Adds the promotion id, promotion type and goods type to the plain goods-detail request, on
     * the same GOODS_DETAIL path.
     */
    public void toGoodsDetailPage(String goodsId,String promotionId,String type,int goodsType){
        ARouter.getInstance().build(RouterPathConfig.ShopModule.GOODS_DETAIL)
                .withString("goods_id",goodsId)
                .withString("promotion_id",promotionId)
                .withString("promotion_type",type)
                .withInt("goods_type",goodsType)
                .navigation();
    }

    public void toGoodsDetailNewPage(String goodsId){
        // Defaults goodsType to 0 and opens GOODS_DETAIL_NEW, which is a different screen from the
        // one toGoodsDetailPage opens.
        toGoodsDetailNewPage(goodsId,0);
    }

    public void toGoodsDetailNewPage(String goodsId,int goodsType){
        ARouter.getInstance().build(RouterPathConfig.ShopModule.GOODS_DETAIL_NEW)
                .withString("goods_id",goodsId)
                .withInt("goods_type",goodsType)
                .navigation();
    }

    /**
     * The order screen reads the whole request from "params_bean".
     */
    public void toOrderDetailWithParams(ParamsOrderDetail paramsOrderDetail) {
        ARouter.getInstance().build(RouterPathConfig.ShopModule.GOODS_ORDER_DETAIL)
                .withParcelable("params_bean", paramsOrderDetail)
                .navigation();
    }

    public void toOrderDetailActivity(int fromType, ArrayList<CreateOrderModel> orderModelList) {
        // Confirm type 1 is set only on this path, which carries items to order. For example,
        // toOrderDetailActivity(FROM_CART, list) sends a bean with fromType 1, confirmType 1 and
        // that list.
        toOrderDetailWithParams(new ParamsOrderDetail().setFromType(fromType).setConfirmType(1).setCreateParamsList(orderModelList));
    }

    public void toOrderDetailActivity(int fromType,String orderNo) {
        // Reopens an existing order by id; the confirm type and item list stay at whatever
        // ParamsOrderDetail starts with.
        toOrderDetailWithParams(new ParamsOrderDetail().setFromType(fromType).setOrderId(orderNo));
    }

    public void toTakeSelfOrderDetailActivity(int fromType, ArrayList<CreateOrderModel> orderModelList) {
        // Pick-up orders don't use the params bean: "from_type" and the "pay_model" list travel as
        // separate extras.
        ARouter.getInstance()
                .build(RouterPathConfig.ShopModule.TAKE_SELF_ORDER_DETAIL)
                .withInt("from_type", fromType)
                .withParcelableArrayList("pay_model", orderModelList)
                .navigation();
    }

    public void toTakeSelfOrderDetailActivity(int fromType,String orderNo) {
        ARouter.getInstance()
                .build(RouterPathConfig.ShopModule.TAKE_SELF_ORDER_DETAIL)
                .withInt("from_type", fromType)
                .withString("order_id", orderNo)
                .navigation();
    }

    public void selectInstitutionsForResult(AppCompatActivity act,int requestCode){
        // navigation(act, requestCode) starts the chooser for a result, so the choice comes back
        // to act's onActivityResult under requestCode.
        ARouter.getInstance().build(RouterPathConfig.AppointmentModule.INSTITUTIONS_CHOOSE_ACT)
                .navigation(act,requestCode);
    }

    public void toPayResultActivity(int payResult, String orderNo) {
        // Uses express type 1 and order type 3 as defaults; toPayResultActivity(0, "A1") is the
        // same as toPayResultActivity(1, 3, 0, "A1").
        toPayResultActivity(1, 3, payResult, orderNo);
    }

    public void toPayResultActivity(int expressType, int orderType, int payResult, String orderNo) {
        ARouter.getInstance()
                .build(RouterPathConfig.ShopModule.ORDER_PAY_RESULT)
                .withInt("pay_result", payResult)
                .withString("pay_order_no", orderNo)
                .withInt("pay_order_express_type", expressType)
                .withInt("order_type", orderType)
                .navigation();
    }

    public void toOrderListActivity(int cataId) {
        // Fixes expressWay at 1 and passes cataId as the order type.
        toOrderListActivity(1,cataId);
    }

    public void toOrderListActivity(int expressWay, int orderType) {
        ARouter.getInstance().build(RouterPathConfig.ShopModule.SHOP_ORDER)
                .withInt("express_way", expressWay)
                .withInt("order_type", orderType)
                .navigation();
    }

    public void toMyCollegeTabActivity(){
        // Always opens the collage screen with "collage_type" 0.
        ARouter.getInstance().build(RouterPathConfig.ShopModule.SHOP_COLLAGE)
        .withInt("collage_type",0)
        .navigation();
    }

    public void toCollegeDetailActivity(String teamId,String orderNo){
        // The team id goes under the camel-case key "teamId", unlike the snake-case keys used
        // elsewhere in this class.
        ARouter.getInstance().build(RouterPathConfig.ShopModule.COLLEGE_GOODS_DETAIL)
                .withString("teamId",teamId)
                .withString("order_no",orderNo)
                .navigation();
    }

    public void toReturnGoodsActivity(String orderNo) {
        ARouter.getInstance()
                .build(RouterPathConfig.ShopModule.ORDER_RETURN_GOODS_LIST)
                .withString("order_id", orderNo)
                .navigation();
    }

    public void toReturnDetailActivity(String orderNo, String detailId) {
        // The detailId argument is sent under "goods_id", the same key the goods-detail requests
        // use.
        ARouter.getInstance()
                .build(RouterPathConfig.ShopModule.ORDER_RETURN_DETAIL)
                .withString("order_id", orderNo)
                .withString("goods_id", detailId)
                .navigation();
    }

    public void toReturnDetailActivity(Activity act, String orderNo, String detailId, int requestCode) {
        // Same extras as the two-argument-plus-id form, but started for a result so act receives
        // requestCode back when the screen closes.
        ARouter.getInstance()
                .build(RouterPathConfig.ShopModule.ORDER_RETURN_DETAIL)
                .withString("order_id", orderNo)
                .withString("goods_id", detailId)
                .navigation(act, requestCode);
    }
}
