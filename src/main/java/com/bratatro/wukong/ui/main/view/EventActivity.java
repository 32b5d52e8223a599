/*
 * Pays for one order chosen elsewhere. initView reads the order id and total from the intent. The
 * user then picks WeChat or Alipay, and the pay button asks the server for payment parameters for
 * that order. The reply goes to the matching PayEntry singleton, which reports back through
 * onPayResult; on success the consumption detail screen opens and this one closes. The select
 * field carries the chosen method from the click handler to order(). payResult records a finished
 * payment, so the back key and the header back button stop offering the leave dialog.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.R;
import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.pay.AliPayEntry;
import com.bratatro.wukong.pay.PayEntry;
import com.bratatro.wukong.pay.WeixinConfig;
import com.bratatro.wukong.pay.WeixinPayEntry;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.usercenter.model.WXPayBean;
import com.bratatro.wukong.ui.usercenter.view.ConsumptionDetailActivity;
import com.bratatro.wukong.utils.Utils;

public class EventActivity extends BaseActivity
        implements PayEntry.OnPayListener {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;

    //  1  微信  2支付宝
    private int select;
    /**
     * Fetched only after a WeChat order reply with code 0 arrives, so it is null until then.
     */
    private WeixinPayEntry mWeixinPayEntry;
    private AliPayEntry mAliPayEntry;
    private int id;
    private String totalAmount;

    /**
     * Set only in paySuccessResult; while it is false, leaving by the back key or the header
     * button goes through exitDialog instead of closing at once.
     */
    private boolean payResult;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Once payResult is true a tap does nothing; before that, the leave dialog decides whether
        // the screen finishes.
        headBar.setLeftImageClickListener(v -> {
            if (!payResult){
                exitDialog();
            }
        });

        // The starting intent must carry extras with an int "id" and a String "totalAmount"; a
        // missing id reads as 0.
        Bundle extras = getIntent().getExtras();
        id = extras.getInt("id");
        totalAmount = extras.getString("totalAmount");

        tv_amount.setText("￥"+totalAmount);

        mAliPayEntry = AliPayEntry.getInstance();
    }

    @OnClick({R.id.btn_pay, R.id.ll_wechat, R.id.ll_alipay})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // select stays 0 until one of the two method rows has been tapped, so paying is
                // refused with a prompt instead of sending a request.
                if (select == 0) {
                    showToastCenter("请选择支付方式");
                    return;
                }
                order(id);

                break;
            case R.id.ll_wechat:
                // Each row swaps both icons so only one method looks selected, and it stores 1 for
                // WeChat or 2 for Alipay.
                iv_wechat.setImageResource(R.mipmap.icon_pay_selected);
                iv_alipay.setImageResource(R.mipmap.icon_pay_normal);
                select = 1;
                break;
            case R.id.ll_alipay:
                iv_wechat.setImageResource(R.mipmap.icon_pay_normal);
                iv_alipay.setImageResource(R.mipmap.icon_pay_selected);
                select = 2;
                break;
        }
    }

    private void order(int id) {
        // The progress dialog opened here is closed by whichever callback of the request below
        // runs.
        showDialog();
        if (select == 1) {
            wxpay(id);
        } else if (select == 2) {
            alipay(id);
        }
    }

    private void alipay(int id) {
        // The order id is sent as text, so 42 becomes "42". A reply with code 0 carries the Alipay
        // order string as its data, which goes straight to aliPay; any other code only closes the
        // dialog.
        RxService.createApi(UserCenterApi.class)
                .alipay(Utils.getUserId(),id+"")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        EventActivity.this.dialogDismiss();
                        EventActivity.this.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> bean) {
                        super.onNext(bean);
                        EventActivity.this.dialogDismiss();
                        if (bean.getCode() == 0) {
                            aliPay(bean.getData());
                        }
                    }
                });
    }

    private void wxpay(int id) {
        RxService.createApi(UserCenterApi.class)
                .wxPay(Utils.getUserId(),id+"")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<WXPayBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        EventActivity.this.dialogDismiss();
                        EventActivity.this.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(WXPayBean bean) {
                        EventActivity.this.dialogDismiss();
                        if (bean.getCode() == 0) {
                                // The app id from this reply is written to the shared WeixinConfig
                                // before the WeixinPayEntry instance is fetched and used.
                                WeixinConfig.WEIXIN_APP_ID = bean.getData().getAppid();
                                mWeixinPayEntry = WeixinPayEntry.getInstance();
                                wxPay(bean.getData());
                        }
                    }
                });
    }

    private void wxPay(WXPayBean.DataBean data) {
        // Copies each field of the server reply one to one into the model the WeChat entry sends.
        // The listener is registered before pay() so that the result reaches onPayResult.
        WeixinPayEntry.WeixinPayModel model = new WeixinPayEntry.WeixinPayModel();
        model.appid = (data.getAppid());
        model.noncestr = (data.getNonceStr());
        model.partnerid = (data.getPartnerid());
        model.packageValue = (data.getPackageValue());
        model.sign = (data.getSign());
        model.timestamp = (data.getTimeStamp());
        model.prepayid = (data.getPrepay_id());

        mWeixinPayEntry.setModel(model);
        mWeixinPayEntry.registerListener(this);
        mWeixinPayEntry.pay();
    }

    private void aliPay(String data) {
        mAliPayEntry.setModel(data);
        mAliPayEntry.registerListener(this);
        // The Alipay entry gets the order string, this listener and this activity before pay()
        // starts it.
        mAliPayEntry.setActivity(this);
        mAliPayEntry.pay();
    }

    @Override
    public void onPayResult(int payId, int result, String extra) {
        // payId 0 is checked against WeChat codes, where 0 is success and -2 is cancel. payId 1 is
        // checked against Alipay codes, where 9000 is success and 6001 is cancel. Any other code
        // shows the matching failure toast, and any other payId is ignored.
        if (payId == 0) {
            if (result == 0) {
                paySuccessResult();
            } else if (result == -2) {
                showToast("支付已取消");
            } else {
                showToast("微信支付失败");
            }
        } else if (payId == 1) {
            if (result == 9000) {
                paySuccessResult();
            } else if (result == 6001) {
                showToast("支付已取消");
            } else {
                showToast("支付宝支付失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key never closes the screen directly: before payment
        // it opens the leave dialog, and after payment it does nothing.
        if (!payResult){
            exitDialog();
        }
    }

    private void paySuccessResult() {
        // The flag is set before finish so that the back handlers do not open the leave dialog
        // while the screen closes.
        payResult = true;
        startActivity(new Intent(mContext,ConsumptionDetailActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_layout;
    }

    private void exitDialog() {
        // Warns that an unpaid order is cancelled after 30 minutes. The cancel button keeps the
        // user on the payment screen, and only confirm finishes the activity.
        PromptDialog promptDialog = new PromptDialog(mContext);
        promptDialog.show();
        promptDialog.setTitleVisiable();
        promptDialog.setPromptTitle("是否离开此页面");
        promptDialog.getTitle().setText(Html.fromHtml("<font color ='#222222'>您的订单在</font>" + "<font color='#FF2626'>30</font>" + "<font >分钟内未支付将被取消，<br/>请尽快完成支付。</font>"));
        promptDialog.setTitleSize(14.0F);
        promptDialog.setCancelText("继续支付");
        promptDialog.setConfirmText("确认离开");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
            @Override
            public void onConfirm(View view) {
                super.onConfirm(view);
                EventActivity.this.finish();
            }
        });
    }
}
