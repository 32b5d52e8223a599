/*
 * Collects and submits a refund request for an order. The order id, institution id and amount
 * arrive through intent extras built by getApplyIntent. initData stops the screen when either id
 * is missing, builds the two refund-method options (key 0 and key 1 for bank card) and fills the
 * labels. The method chosen in a bottom sheet decides which input rows are shown and which fields
 * submitReturnData validates and sends. A successful POST returns RESULT_OK and closes the
 * activity.
 */
package com.module.shop.order.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.model.SheetModel;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.databinding.ActivityPickeOrderApplyBinding;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * 描    述：退/款货 申请
 */

public class TakeOrderReturnApplyActivity extends BaseActivity<ActivityPickeOrderApplyBinding> {
    private String order_id;
    private String institutionId;
    private String orderPrice;
    /**
     * These are the choices shown in the bottom sheet, filled once by initSheetData with option
     * ids 0 and 1.
     */
    private final ArrayList<SheetModel> mPayWaySheetModels = new ArrayList<>();
    /**
     * Holds the currently selected method. It starts as the key-0 option and is replaced on every
     * pick from the sheet.
     */
    private SheetModel mPayWaySheetModel = null;


    /**
     * Builds the launch intent. The extra keys here must match the ones read back in initView.
     */
    public static Intent getApplyIntent(Context context, String order_id, String institutionId, String orderPrice) {
        Intent intent = new Intent(context, TakeOrderReturnApplyActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("institutionId", institutionId);
        intent.putExtra("orderPrice", orderPrice);
        return intent;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_picke_order_apply;
    }

    /**
     * Reads the extras only. Validation waits for initData, which relies on these fields already
     * being set.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        order_id = getIntent().getStringExtra("order_id");
        institutionId = getIntent().getStringExtra("institutionId");
        orderPrice = getIntent().getStringExtra("orderPrice");

    }

    /**
     * orderPrice is not part of this check, so a missing amount still opens the screen, while a
     * missing id closes it right away.
     */
    @Override
    protected void initData() {
        if (order_id == null || institutionId == null) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            finish();
            return;
        }
        initSheetData();
        initGoodsData();
    }

    /**
     * Must run before initGoodsData, which reads mPayWaySheetModel and would otherwise dereference
     * null.
     */
    private void initSheetData() {
        SheetModel chinapayWay = new SheetModel.Builder().setOptionId(0).setOptionName("支付宝").build();
        mPayWaySheetModels.add(chinapayWay);
        SheetModel bankCardWay = new SheetModel.Builder().setOptionId(1).setOptionName("银行卡").build();
        mPayWaySheetModels.add(bankCardWay);
        mPayWaySheetModel = chinapayWay;
    }

    /**
     * Each label is a black caption followed by a red asterisk, built as one spannable string.
     */
    private void initGoodsData() {

        mBinding.tvReturnBounds.setText(orderPrice);
        mBinding.tvReturnWay.setText(mPayWaySheetModel.getKeyName());

        mBinding.labelAliNumber.setText(SpannableStringUtils.getBuilder("支付宝账号").setForegroundColor(Color.parseColor("#303132")).append("*").setForegroundColor(Color.parseColor("#FB363B")).create());
        mBinding.labelAccountName.setText(SpannableStringUtils.getBuilder("账户姓名").setForegroundColor(Color.parseColor("#303132")).append("*").setForegroundColor(Color.parseColor("#FB363B")).create());
        mBinding.labelCardName.setText(SpannableStringUtils.getBuilder("银行名称").setForegroundColor(Color.parseColor("#303132")).append("*").setForegroundColor(Color.parseColor("#FB363B")).create());
        mBinding.labelCardNumber.setText(SpannableStringUtils.getBuilder("银行卡号").setForegroundColor(Color.parseColor("#303132")).append("*").setForegroundColor(Color.parseColor("#FB363B")).create());
        // The visibility matches the default key-0 method: its account row is shown and both bank
        // rows are hidden.
        ViewUtil.setVisibility(mBinding.llAliNumber, true);
        ViewUtil.setVisibility(mBinding.llCardName, false);
        ViewUtil.setVisibility(mBinding.llCardNumber, false);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Opening the sheet passes the same option list each time. The callback receives the
        // picked option's key and name.
        mBinding.tvReturnWay.setOnClickListener(v -> {
            BottomSheetDialog.Builder builder = new BottomSheetDialog.Builder();
            BottomSheetDialog bottomSheetDialog = builder
                    .addAction(mPayWaySheetModels)
                    .callback((key, value) -> {
                        mBinding.tvReturnWay.setText(value);
                        // A fresh SheetModel is built from the callback values, so getKey() in
                        // submitReturnData reflects the latest pick.
                        mPayWaySheetModel = new SheetModel.Builder().setOptionId(key).setOptionName(value).build();

                        // Only keys 0 and 1 change row visibility. Any other key would leave the
                        // rows as they were.
                        if (key == 0) {  //支付宝
                            ViewUtil.setVisibility(mBinding.llAliNumber, true);
                            ViewUtil.setVisibility(mBinding.llCardName, false);
                            ViewUtil.setVisibility(mBinding.llCardNumber, false);

                        } else if (key == 1) { //银行卡
                            ViewUtil.setVisibility(mBinding.llAliNumber, false);
                            ViewUtil.setVisibility(mBinding.llCardName, true);
                            ViewUtil.setVisibility(mBinding.llCardNumber, true);
                        }
                    })
                    .build(mContext)
                    .create();
            bottomSheetDialog.show();
        });

        mBinding.mButtonSubmit.setOnClickListener(v -> {
            submitReturnData();
        });
    }

    /**
     * Checks the inputs for the selected method, showing a short message and stopping at the first
     * empty field. It then sends a method-specific body.
     */
    private void submitReturnData() {
        if (mPayWaySheetModel == null) {
            AlertUtil.showShort("请选择退款方式");
            return;
        }

        // The account holder name is required for both methods, so it is checked before branching.
        String userName = mBinding.tvAccountName.getText().toString().trim();
        if (CheckUtil.isEmpty(userName)) {
            AlertUtil.showShort("用户名不能为空");
            return;
        }

        // The branch is decided by key: 0 sends refundMethod 2, and every other key falls to the
        // bank-card branch, which sends refundMethod 1.
        if (mPayWaySheetModel.getKey() == 0) {  //支付宝

            String aliNumber = mBinding.tvAliNumber.getText().toString().trim();
            if (CheckUtil.isEmpty(aliNumber)) {
                AlertUtil.showShort("支付宝账号不能为空");
                return;
            }
            hideSoftKeyboard();
            WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
            // For key 0, cardId carries the entered account number and no bankName is sent. The
            // reason text in appMsg may be empty.
            weakHashMap.put("refundMethod", 2);
            weakHashMap.put("orderId", order_id);
            weakHashMap.put("institutionId", institutionId);
            weakHashMap.put("account", mBinding.tvAccountName.getText().toString().trim());
            weakHashMap.put("cardId", mBinding.tvAliNumber.getText().toString().trim());
            weakHashMap.put("appMsg", mBinding.mEditReturnReasonDetail.getText().toString().trim());
            postApplyReturn(weakHashMap);

        } else { //银行卡
            // The bank name is checked before the card number, so when both are empty only the
            // bank-name prompt appears.
            String cardName = mBinding.tvCardName.getText().toString().trim();
            if (CheckUtil.isEmpty(cardName)) {
                AlertUtil.showShort("请输入银行名称");
                return;
            }
            String cardNumber = mBinding.tvCardNumber.getText().toString().trim();
            if (CheckUtil.isEmpty(cardNumber)) {
                AlertUtil.showShort("请输入银行卡号");
                return;
            }
            hideSoftKeyboard();
            WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
            // The bank branch sends the same keys as key 0, with cardId set to the card number
            // plus an extra bankName.
            weakHashMap.put("refundMethod", 1);
            weakHashMap.put("orderId", order_id);
            weakHashMap.put("institutionId", institutionId);
            weakHashMap.put("account", mBinding.tvAccountName.getText().toString().trim());
            weakHashMap.put("cardId", mBinding.tvCardNumber.getText().toString().trim());
            weakHashMap.put("bankName", mBinding.tvCardName.getText().toString().trim());
            weakHashMap.put("appMsg", mBinding.mEditReturnReasonDetail.getText().toString().trim());
            postApplyReturn(weakHashMap);
        }


    }

    /**
     * 申请退货
     */
    private void postApplyReturn(WeakHashMap<String, Object> weakHashMap) {
        // Posts the refund body and ties the subscription to the activity's mCompositeDisposable
        // through safeSubscribe.
        popLoading();
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/work/stack/order/dbsRefund")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        // RESULT_OK lets a caller that started this screen for a result refresh
                        // the order once the request succeeds.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the popup is hidden, so the form stays filled and the
                        // user can submit again.
                        hideLoading();
                    }
                });

    }
}
