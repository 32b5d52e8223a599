/*
 * Payment screen for one order: the caller passes a type, an amount and the order, institution,
 * product and patient ids, and the activity shows the amount in a money-limited field and asks the
 * server whether to show the payment-way picker. It then either starts a FastPay payment or
 * creates a share link so someone else pays. The pay button first checks the order status, and
 * only status "42" stops the payment. isPay is set once a payment or share has started, so
 * onResume asks FastPay for the order status when the user comes back, and a PayResultEvent with
 * payResult 1 closes the screen.
 */
package com.module.mine.consume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.mivatra.pay.FastPay;
import com.mivatra.pay.PayResultEvent;
import com.mivatra.pay.model.UniPayResponse;
import com.mivatra.pay.model.UniPayStringResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.dialog.loading.LoadingDialog;
import com.module.base.share.ShareUtil;
import com.module.base.ui.BaseActivity;
import com.module.base.upgrade.VersionUtil;
import com.module.library.config.Latte;
import com.module.library.http.retrofit.RestService;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityPayBindingImpl;

import io.reactivex.disposables.CompositeDisposable;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PayActivity extends BaseActivity<ActivityPayBindingImpl> implements View.OnClickListener {

    /**
     * Amount as passed by the caller; it must parse as a number, because confirming an edit
     * compares against Double.valueOf(tranAmount).
     */
    private String tranAmount;
    /**
     * 1 hides the modify link, 3 adds productId to requests, and only 2 and 3 keep tranAmount in
     * the share-link request; initView falls back to 2 when the extra is missing.
     */
    private int type;
    private String institutionId;
    private String orderId;
    private String productId;
    private String patientId;
    /**
     * True once a payment or share link has been started; onResume reads it and onDestroy clears
     * it.
     */
    private boolean isPay;


    /**
     * Packs the arguments into extras that initView reads back under the same keys, so a key
     * renamed here must be renamed there too.
     */
    public static void startActivity(Context activity, int type, String tranAmount, String institutionId, String orderId, String productId, String patientId) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tranAmount", tranAmount);
        intent.putExtra("institutionId", institutionId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("productId", productId);
        intent.putExtra("patientId", patientId);
        activity.startActivity(intent);
    }


    private LoadingDialog mLoadingDialog = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 2);
        tranAmount = getIntent().getStringExtra("tranAmount");
        institutionId = getIntent().getStringExtra("institutionId");
        orderId = getIntent().getStringExtra("orderId");
        productId = getIntent().getStringExtra("productId");
        patientId = getIntent().getStringExtra("patientId");
        mLoadingDialog = new LoadingDialog(this);
        // Installed before initData writes the amount, so the initial amount also passes through
        // the money rules.
        MoneyEditUtils.afterDotTwo(mBinding.ett);
    }

    @Override
    protected void initData() {
        // Type 1 hides the modify link, so the amount cannot be changed; both branches clear the
        // content text.
        if (type == 1) {
            mBinding.tvModify.setVisibility(View.GONE);
            mBinding.tvContent.setText("");
        } else {
            mBinding.tvModify.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText("");
        }
        mBinding.ett.setText("" + tranAmount);
        checkPayStatus(institutionId);
        // The link toggles between edit mode, labelled "修改", and confirm mode, labelled "确定"; the
        // label text is the only state telling them apart.
        mBinding.tvModify.setOnClickListener(v -> {
            if ("修改".equals(mBinding.tvModify.getText().toString())) {
                mBinding.ett.setEnabled(true);
                // Both pay buttons stay disabled while editing, so no request can be sent with a
                // half-typed amount.
                mBinding.mPayButton.setEnabled(false);
                mBinding.mOtherPayButton.setEnabled(false);
                mBinding.ett.setText("");
                mBinding.ett.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mBinding.ett, InputMethodManager.SHOW_IMPLICIT);
                mBinding.tvModify.setText("确定");
            } else {
                mBinding.ett.setEnabled(false);
                mBinding.mPayButton.setEnabled(true);
                mBinding.mOtherPayButton.setEnabled(true);
                mBinding.tvModify.setText("修改");
                // An empty field becomes "0" so the Double.valueOf below has something to parse.
                if ("".equals(mBinding.ett.getText().toString())) {
                    mBinding.ett.setText("0");
                }
                Double b = Double.valueOf(tranAmount);
                Double a = Double.valueOf(mBinding.ett.getText().toString());
                // The new amount may not exceed the original: with tranAmount "50" and an entry of
                // "60", b - a is -10 and the field is reset to "0".
                if (b - a < 0) {
                    mBinding.ett.setText("0");
                    AlertUtil.showShort("输入金额不能大于原价");
                }

            }
        });

    }

    @Override
    public void initListener() {
        mBinding.mButtonAliPay.setOnClickListener(this);
        mBinding.mButtonWeChatPay.setOnClickListener(this);
        mBinding.mPayButton.setOnClickListener(this);
        mBinding.mOtherPayButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mButtonAliPay) {
            mBinding.mCheckBoxAli.setChecked(true);
            mBinding.mCheckBoxWechat.setChecked(false);
        } else if (view.getId() == R.id.mButtonWeChatPay) {
            mBinding.mCheckBoxAli.setChecked(false);
            mBinding.mCheckBoxWechat.setChecked(true);
        } else if (view.getId() == R.id.mPayButton) {
            checkOrderPayStatus(mCompositeDisposable, orderId, institutionId);

        } else if (view.getId() == R.id.mOtherPayButton) {
            //调用别人支付接口
            String orderPrice = BigDecimalUtils.mul(mBinding.ett.getText().toString(), String.valueOf(100), 0);
            // The share request gets the field's amount multiplied by 100 through
            // BigDecimalUtils.mul, not the tranAmount extra.
            generateShareLink(mCompositeDisposable, orderId, institutionId, orderPrice);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPay = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a payment or share app lands here; the status check runs only after one
        // was started by this activity.
        if (isPay) {
            FastPay.create(this).checkOrderStatus(mCompositeDisposable, orderId, institutionId);
        }

    }

    /**
     * 第一步：检测是是否可以调起支付接口
     *
     * @param institutionId 机构ID
     */
    public void checkPayStatus(String institutionId) {
        mLoadingDialog.popupDialog("加载中");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("institutionId", institutionId);
        //创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("app.host", "https://backend.example/"))
                .build();
        //创建访问api的请求
        RestService restService = retrofit.create(RestService.class);
        // Uses its own Retrofit instance with the scalars converter so the body arrives as a raw
        // String for fastjson; the host comes from the app.host system property or falls back to
        // the default base URL.
        Call<String> call = restService.get("dbssystem/paySet/getPaySetByInstitutionId", params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mLoadingDialog.hideDialog();
                // An empty body leaves the picker with the visibility the layout gave it; a
                // failure below does the same.
                if (CheckUtil.isEmpty(response.body())) {
                    return;
                }
                UniPayResponse uniPayResponse = JSON.parseObject(response.body(), UniPayResponse.class);
                // channelType 1 hides the payment-way picker; any other value, or no data, shows
                // it.
                if (ObjectUtils.isNotEmpty(uniPayResponse.data) && uniPayResponse.data.channelType == 1) {
                    mBinding.mPayWayLayoutCheck.setVisibility(View.GONE);
                } else {
                    mBinding.mPayWayLayoutCheck.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mLoadingDialog.hideDialog();
            }
        });
    }

    /**
     * 第二步：判断订单状态
     *
     * @param mCompositeDisposable 生命周期管理
     * @param orderId              订单ID
     * @param institutionId        机构ID
     */
    public void checkOrderPayStatus(CompositeDisposable mCompositeDisposable, String orderId, String institutionId) {
        mLoadingDialog.popupDialog("加载中");
        // The observer registers with the disposable passed in, while beginPayOrder gets the
        // activity's own; the click handler passes that same object.
        RxRestClient.builder()
                .url("mivatra-api/orderNew/selectOrderStatus")
                .params("orderId", orderId)
                .params("institutionId", institutionId)
                .build()
                .get()
                .compose(JRxCompose.obj(UniPayResponse.class))
                .subscribe(new BaseDisposableResponseObserver<UniPayResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(UniPayResponse t) {
                        mLoadingDialog.hideDialog();
                        // Only status "42" stops here; any other status, and a reply without data
                        // or status, take the same pay path.
                        if (ObjectUtils.isNotEmpty(t.data) && ObjectUtils.isNotEmpty(t.data.orderStatus)) {
                            // 42：订单已取消
                            if(t.data.orderStatus.equals("42")){
                                AlertUtil.showShort("订单已取消");
                            } else{
                                // The amount sent is the edit field times 100, so a confirmed edit
                                // changes what is sent, not the tranAmount extra.
                                String orderPrice = BigDecimalUtils.mul(mBinding.ett.getText().toString(), String.valueOf(100), 0);
                                WeakHashMap<String, Object> params = new WeakHashMap<>();
                                params.put("institutionId", institutionId);
                                params.put("orderId", orderId);
                                // payType carries the screen type, while the checkbox picks the
                                // channel: setPayType 0 for mCheckBoxAli, 1 for mCheckBoxWechat.
                                params.put("payType", type);
                                if (type == 3) {
                                    params.put("productId", productId);
                                }
                                params.put("patienid", patientId);
                                params.put("tranAmount", orderPrice);
                                params.put("version", VersionUtil.getVersionName(Latte.getApplicationContext()));

                                if (mBinding.mCheckBoxAli.isChecked()) {
                                    FastPay.create(PayActivity.this)
                                            .setPayParams(params)
                                            .setPayType(0)
                                            .beginPayOrder(PayActivity.this.mCompositeDisposable);
                                } else if (mBinding.mCheckBoxWechat.isChecked()) {
                                    FastPay.create(PayActivity.this)
                                            .setPayParams(params)
                                            .setPayType(1)
                                            .beginPayOrder(PayActivity.this.mCompositeDisposable);
                                }
                                // Set after the branch, so the next onResume queries FastPay for
                                // this order.
                                isPay = true;
                            }
                        } else {
                            // Same request as the branch above, for replies without data or
                            // status.
                            String orderPrice = BigDecimalUtils.mul(mBinding.ett.getText().toString(), String.valueOf(100), 0);
                            WeakHashMap<String, Object> params = new WeakHashMap<>();
                            params.put("institutionId", institutionId);
                            params.put("orderId", orderId);
                            params.put("payType", type);
                            if (type == 3) {
                                params.put("productId", productId);
                            }
                            params.put("patienid", patientId);
                            params.put("tranAmount", orderPrice);
                            params.put("version", VersionUtil.getVersionName(Latte.getApplicationContext()));

                            if (mBinding.mCheckBoxAli.isChecked()) {
                                FastPay.create(PayActivity.this)
                                        .setPayParams(params)
                                        .setPayType(0)
                                        .beginPayOrder(PayActivity.this.mCompositeDisposable);
                            } else if (mBinding.mCheckBoxWechat.isChecked()) {
                                FastPay.create(PayActivity.this)
                                        .setPayParams(params)
                                        .setPayType(1)
                                        .beginPayOrder(PayActivity.this.mCompositeDisposable);
                            }
                            isPay = true;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only close the loading dialog; no payment starts and isPay keeps
                        // its value.
                        mLoadingDialog.hideDialog();
                    }
                });

    }

    /**
     * 第三步：生成分享链接，找人代付
     *
     * @param mCompositeDisposable 生命周期管理
     * @param orderId              订单ID
     * @param institutionId        机构ID
     * @param tranAmount           支付金额
     */
    public void generateShareLink(CompositeDisposable mCompositeDisposable, String orderId, String institutionId, String tranAmount) {
        mLoadingDialog.popupDialog("加载中");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("institutionId", institutionId);
        params.put("orderId", orderId);
        params.put("payType", type);
        if (type == 3) {
            params.put("productId", productId);
        }
        params.put("patienid", patientId);
        params.put("tranAmount", tranAmount);
        // tranAmount stays only for types 2 and 3; a type 1 request carries no amount.
        if (type != 3 && type != 2) {
            params.remove("tranAmount");
        }
        params.put("channel", 1);
        // Posts params as the raw request body, unlike the query-parameter GET in
        // checkOrderPayStatus.
        RxRestClient.builder()
                .url("mivatra-api/orderNew/generateShareLink")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(UniPayStringResponse.class))
                .subscribe(new BaseDisposableResponseObserver<UniPayStringResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(UniPayStringResponse t) {
                        mLoadingDialog.hideDialog();
                        // data holds the share id that ends the link; without it nothing is shared
                        // and isPay keeps its value.
                        if (ObjectUtils.isNotEmpty(t.data)) {
                            Bitmap thumb = BitmapFactory.decodeResource(PayActivity.this.getResources(), R.mipmap.iconwx);
                            String url = "https://h5.example/mini-app/sharedPay.html?shareId=" + t.data;
                            // Set before sharing so that coming back from shareUrlToWeiXin
                            // triggers the status check in onResume.
                            isPay = true;
                            ShareUtil.shareUrlToWeiXin(PayActivity.this, false, thumb,
                                    url, "请你帮我付个款吧...", "我在示例商城买了件好东西，希望你能帮我付个款~");

                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.hideDialog();
                    }
                });

    }

    @Override
    protected void bindEventBus() {
        // The observer is bound to this activity as lifecycle owner; only payResult 1 closes the
        // screen, so other results leave the user here to retry.
        LiveEventBus.get(PayResultEvent.class).observe(this, t -> {
            if (t.payResult == 1) {
                finish();
            }
        });
    }

}
