/*
 * Pays for orders in two steps: a fluent setup, then a server call. The caller sets the parameter
 * map, pay type and callback, then calls one of three begin methods. Each one shows a loading
 * dialog, posts the map to its own endpoint and, on success, hands the returned payment data to a
 * wallet launcher or a payment page. Wallet results and order-status checks are broadcast as
 * PayResultEvent on LiveEventBus, while order-creation outcomes go to OrderCreateResultCallBack.
 * The map is read when the request is built and mPayType when the response arrives, so changing
 * either in between alters the outcome.
 */
package com.mivatra.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.mivatra.pay.model.UniPayResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.dialog.loading.LoadingDialog;
import com.module.base.ui.webview.WebViewActivity;
import com.module.base.wechat.LatteWeChat;
import com.module.library.config.ConfigKeys;
import com.module.library.config.Latte;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.LatteLogger;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.thread.ThreadUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.WeakHashMap;

/**
 * 快捷支付封装
 */
public class FastPay {
    public final static String ORDER_PAY_GENERATESHARELINK = "mivatra-api/orderNew/generateShareLink";//生成分享订单金额
    public final static String ORDER_PAY_ORDER = "mivatra-api/orderNew/pay";//获取新订单支付
    public final static String PAY_WORK_ORDER_URL = "dbs/mall/api/v1/work/stack/order/pay";//获取工单没订单支付
    /**
     * Endpoint posted to by beginPay.
     */
    public final static String ORDER_PAY = "dbs/mall/api/v1/union/pay";
    /**
     * Queried with GET by checkOrderStatus.
     */
    public final static String ORDER_PAY_ORDER_STATUS = "mivatra-api/orderNew/selectOrderStatus";
    public final static int ALIPAY = 0;//支付宝支付
    public final static int WX_PAY = 1;//微信

    /**
     * Kept for the object's lifetime to create the dialog, start screens, show toasts and check
     * installed apps.
     */
    private Activity mActivity = null;
    /**
     * Created once in the constructor and shared by all three begin methods, which show it and
     * then hide it on both success and error.
     */
    private LoadingDialog mLoadingDialog = null;
    /**
     * May be null. Every call site checks it before use, and beginPayOrder never calls it.
     */
    private OrderCreateResultCallBack mPayCallBack = null;
    /**
     * Stored by reference. beginPayOrder reads payType from it and may remove tranAmount in place,
     * so the caller's map changes too.
     */
    private WeakHashMap<String, Object> mPayParams = null;
    /**
     * Defaults to ALIPAY. In beginPay and beginPayWorkOrder, any other value, WX_PAY included,
     * takes the WeChat branch.
     */
    private int mPayType = ALIPAY;

    private FastPay(Activity activity) {
        this.mActivity = activity;
        mLoadingDialog = new LoadingDialog(activity);
    }

    public static FastPay create(Activity activity) {
        return new FastPay(activity);
    }

    /**
     * 设置支付参数
     *
     * @param payParams
     * @return
     */
    public FastPay setPayParams(WeakHashMap<String, Object> payParams) {
        this.mPayParams = payParams;
        return this;
    }

    public FastPay setPayType(int payType) {
        this.mPayType = payType;
        return this;
    }

    public FastPay setPayCallBack(OrderCreateResultCallBack payCallBack) {
        this.mPayCallBack = payCallBack;
        return this;
    }

    /**
     * Posts mPayParams to ORDER_PAY. The callback receives true only when the response carries an
     * appPayRequest, and it is told before the wallet opens. It receives false on a request error.
     */
    public void beginPay(CompositeDisposable compositeDisposable) {
        mLoadingDialog.popupDialog("支付中");
        RxRestClient.builder().url(ORDER_PAY)
                .raw(mPayParams)
                .build()
                .post()
                .compose(JRxCompose.obj(UniPayResponse.class))
                .subscribe(new BaseDisposableResponseObserver<UniPayResponse>(compositeDisposable) {
                    @Override
                    public void onSuccess(UniPayResponse uniPayResponse) {
                        // Hidden first in both outcomes. The toasts, callbacks and launches that
                        // follow run inside runOnUiThread.
                        mLoadingDialog.hideDialog();
                        ThreadUtils.runOnUiThread(() -> {
                            // An empty payment request ends with a toast, and the callback gets
                            // neither true nor false.
                            if (ObjectUtils.isEmpty(uniPayResponse.data.appPayRequest)) {
                                AlertUtil.showShort("支付参数为空，无法支付");
                                return;
                            }
                            if (mPayCallBack != null) {
                                mPayCallBack.createOrderResult(true);
                            }
                            // appPayRequest is serialized back to a JSON string for the wallet
                            // plugin.
                            if (mPayType == ALIPAY) {
                                payForAliPay(com.module.library.utils.JsonUtil.toJsonString(uniPayResponse.data.appPayRequest));
                            } else {
                                payForWx(com.module.library.utils.JsonUtil.toJsonString(uniPayResponse.data.appPayRequest));

                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.hideDialog();
                        ThreadUtils.runOnUiThread(() -> {
                            if (mPayCallBack != null) {
                                mPayCallBack.createOrderResult(false);
                            }
                        });
                    }
                });
    }

    /**
     * 创建订单支付
     *
     * @param compositeDisposable
     */
    public void beginPayOrder(CompositeDisposable compositeDisposable) {
        // Unlike the other begin methods, this one never calls OrderCreateResultCallBack, neither
        // on success nor on error.
        mLoadingDialog.popupDialog("支付中");
        // payType is read from the map, not from mPayType. A missing key or a non-numeric value
        // throws here, before any request is sent.
        int payType = Integer.parseInt(mPayParams.get("payType").toString());
        // For payType 2 or 3 the map is sent unchanged. For any other value, such as 1, tranAmount
        // is removed first.
        if (payType == 3 || payType == 2) {

        } else {
            mPayParams.remove("tranAmount");
        }

        RxRestClient.builder().url(ORDER_PAY_ORDER)
                .raw(mPayParams)
                .build()
                .post()
                .compose(JRxCompose.obj(UniPayResponse.class))
                .subscribe(new BaseDisposableResponseObserver<UniPayResponse>(compositeDisposable) {
                    @Override
                    public void onSuccess(UniPayResponse uniPayResponse) {
                        mLoadingDialog.hideDialog();
                        ThreadUtils.runOnUiThread(() -> {
                            // channelType 2 routes to a wallet mini program chosen by mPayType.
                            // Other channel types, or a pay type that is neither ALIPAY nor
                            // WX_PAY, fall through to the counter URL or appPayRequest handling
                            // below.
                            if (uniPayResponse.data.channelType == 2) {
                                if (mPayType == ALIPAY) {
                                    String json = com.module.library.utils.JsonUtil.toJsonString(uniPayResponse.data.zfbPayInfo);
                                    String path = "";
                                    try {
                                        // zfbPayInfo is turned into JSON and then percent-encoded
                                        // twice: once as the payinfo value, then again as the
                                        // whole query, so it survives nesting inside the scheme's
                                        // query parameter. For example, "{" becomes "%7B" and then
                                        // "%257B".
                                        path = URLEncoder.encode("payinfo=" + URLEncoder.encode(
                                                json, "UTF-8"), "UTF-8");
                                        String scheme = "alipays://platformapi/startapp?appId=ALIPAY_MINI_APP_ID&page=pages/orderDetail/orderDetail&thirdPartSchema="
                                                + URLEncoder.encode("APP接收跳转的schemeurl", "UTF-8")
                                                + "&query=" + path;
                                        // The scheme URL is passed to the in-app WebViewActivity
                                        // with the title 支付, not to the system.
                                        WebViewActivity.startActivity(mActivity, scheme, "支付");
                                    } catch (UnsupportedEncodingException e) {
                                        // Every Java platform must support UTF-8, so this rethrow
                                        // is not expected to run.
                                        throw new RuntimeException(e);
                                    }
                                    // Returning here skips the counter-URL fallback once the
                                    // Alipay mini-program route is taken.
                                    return;
                                } else if (mPayType == WX_PAY) {
                                    // Joins the payInfo fields into the mini-program page's query
                                    // string in a fixed order, each written as key=value and
                                    // separated by &.
                                    String path = "pages/orderDetail/orderDetail?cusid=" + uniPayResponse.data.payInfo.cusid.toString() + "&appid=" + uniPayResponse.data.payInfo.appid.toString() + "&version=" + uniPayResponse.data.payInfo.version.toString() + "&trxamt=" + uniPayResponse.data.payInfo.trxamt.toString() + "&reqsn=" + uniPayResponse.data.payInfo.reqsn.toString() + "&notify_url=" + uniPayResponse.data.payInfo.notify_url.toString() + "&body=" + uniPayResponse.data.payInfo.body.toString() + "&randomstr=" + uniPayResponse.data.payInfo.randomstr.toString() + "&paytype=" + uniPayResponse.data.payInfo.paytype.toString() + "&signtype=" + uniPayResponse.data.payInfo.signtype.toString() + "&sign=" + uniPayResponse.data.payInfo.sign.toString();
                                    // The app id comes from the global Latte configuration under
                                    // WE_CHAT_APP_ID.
                                    String appId = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
                                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, appId);
                                    // The mini program is launched only when WeChat is installed.
                                    // Otherwise a toast is shown and nothing else happens.
                                    if (iwxapi.isWXAppInstalled()) {
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "WECHAT_MINI_PROGRAM_ID";
                                        req.path = path;
                                        // Opens the released build of the mini program.
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                        iwxapi.sendReq(req);
                                    } else {
                                        Toast.makeText(mActivity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                                    }
                                    // Returning here skips the fallback just as the Alipay branch
                                    // does, even when WeChat is missing.
                                    return;
                                }
                            }
                            //跳转订单支付
                            if (ObjectUtils.isNotEmpty(uniPayResponse.data.counterUrl)) {
                                // With a counter URL, the payment page opens in the WebView and
                                // appPayRequest is ignored.
                                WebViewActivity.startActivity(mActivity, uniPayResponse.data.counterUrl, "支付");
                            } else {
                                //获取支付参数
                                if (ObjectUtils.isEmpty(uniPayResponse.data.appPayRequest)) {
                                    AlertUtil.showShort("支付参数为空，无法支付");
                                    return;
                                }
                                if (mPayType == ALIPAY) {
                                    payForAliPay(com.module.library.utils.JsonUtil.toJsonString(uniPayResponse.data.appPayRequest));
                                } else {
                                    payForWx(com.module.library.utils.JsonUtil.toJsonString(uniPayResponse.data.appPayRequest));
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only hide the dialog. No callback runs, no event is posted and no
                        // toast is shown.
                        mLoadingDialog.hideDialog();
                        ThreadUtils.runOnUiThread(() -> {

                        });
                    }
                });
    }

    /**
     * 创建工单订单，支付
     *
     * @param compositeDisposable
     */
    public void beginPayWorkOrder(CompositeDisposable compositeDisposable) {
        // Same flow and callback rules as beginPay, but posted to PAY_WORK_ORDER_URL and with a
        // different dialog message.
        mLoadingDialog.popupDialog("订单确认中");
        RxRestClient.builder().url(PAY_WORK_ORDER_URL)
                .raw(mPayParams)
                .build()
                .post()
                .compose(JRxCompose.obj(UniPayResponse.class))
                .subscribe(new BaseDisposableResponseObserver<UniPayResponse>(compositeDisposable) {
                    @Override
                    public void onSuccess(UniPayResponse uniPayResponse) {
                        mLoadingDialog.hideDialog();
                        ThreadUtils.runOnUiThread(() -> {
                            if (ObjectUtils.isEmpty(uniPayResponse.data.appPayRequest)) {
                                AlertUtil.showShort("支付参数为空，无法支付");
                                return;
                            }
                            if (mPayCallBack != null) {
                                mPayCallBack.createOrderResult(true);
                            }
                            if (mPayType == ALIPAY) {
                                payForAliPay(com.module.library.utils.JsonUtil.toJsonString(uniPayResponse.data.appPayRequest));
                            } else {
                                payForWx(com.module.library.utils.JsonUtil.toJsonString(uniPayResponse.data.appPayRequest));
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.hideDialog();
                        ThreadUtils.runOnUiThread(() -> {
                            if (mPayCallBack != null) {
                                mPayCallBack.createOrderResult(false);
                            }
                        });
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param payData
     */
    private void payForWx(String payData) {
        // payData is the JSON text of appPayRequest, passed through unchanged. A missing WeChat
        // app ends with a toast and no event.
        if (!CheckAppInstallUtil.checkWeChatInstalled(mActivity)) {
            AlertUtil.showShort("请先安装微信客户端!");
            return;
        }
        UnifyPayRequest payRequest = new UnifyPayRequest();
        // The plugin's channel code for this route. The Alipay route uses 04.
        payRequest.payChannel = "01";
        // 从服务端获取
        payRequest.payData = payData;
        UnifyPayPlugin.getInstance(mActivity)
                .setListener(new UnifyPayListener() {
                    @Override
                    public void onResult(String resultCode, String msg) {
                        // "0000" posts PayResultEvent(1). Any other code shows the plugin's
                        // message and posts PayResultEvent(2), and then the plugin is cleaned up
                        // in both cases.
                        if ("0000".equals(resultCode)) {
                            LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(1));
                        } else {
                            Log.d("TAG", "--payResult msg===" + msg);
                            AlertUtil.showShort(msg);
                            LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(2));
                        }
                        //回收pay
                        UnifyPayPlugin.getInstance(mActivity).clean();
                    }
                })
                .sendPayRequest(payRequest);
    }

    /**
     * 支付宝支付
     *
     * @param payData
     */
    private void payForAliPay(String payData) {
        // Unlike the WeChat path, a missing Alipay app also asks the caller to reload order data.
        if (!CheckAppInstallUtil.checkAliPayInstalled(mActivity)) {
            AlertUtil.showShort("请安装支付宝客户端!");
            if (mPayCallBack != null) {
                mPayCallBack.reloadOrderData();
            }
            return;
        }
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "04";
        // 从服务端获取
        payRequest.payData = payData;
        // No listener is set on this route, so this method posts no PayResultEvent itself.
        UnifyPayPlugin.getInstance(mActivity).sendPayRequest(payRequest);
    }


    /**
     * 查询订单状态
     *
     * @param compositeDisposable
     * @param orderId
     * @param siteId
     */
    public void checkOrderStatus(CompositeDisposable compositeDisposable, String orderId, String siteId) {
        // GETs the order status, sending siteId as institutionId. Any successful response posts
        // PayResultEvent(1) without its body being read, and any error posts PayResultEvent(2).
        RxRestClient.builder().url(ORDER_PAY_ORDER_STATUS)
                .params("orderId", orderId)
                .params("institutionId", siteId)
                .build()
                .get()
                .compose(JRxCompose.obj(UniPayResponse.class))
                .subscribe(new BaseDisposableResponseObserver<UniPayResponse>(compositeDisposable) {
                    @Override
                    public void onSuccess(UniPayResponse uniPayResponse) {
                        LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(1));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(2));
                    }
                });
    }


    /**
     * Parses payData as JSON and reads its aliPayData string, which it only logs under PAY_SIGN
     * when Alipay is installed.
     */
    private void alPay(String payData) {
        if (!CheckAppInstallUtil.checkAliPayInstalled(mActivity)) {
            AlertUtil.showShort("请安装支付宝APP");
        } else {
            JSONObject jsonObject = JSON.parseObject(payData);
            //获取支付数据
            String alPayData = jsonObject.getString("aliPayData");
            LatteLogger.d("PAY_SIGN", alPayData);
        }
    }

    /**
     * Copies fields from the wxPayData object into a WeChat PayReq and registers the configured
     * app id before sending. The JSON keys prepayid, partnerid, packageValue, timestamp, noncestr
     * and sign must match exactly.
     */
    private void weChatPay(String payData) {
        if (!CheckAppInstallUtil.checkWeChatInstalled(mActivity)) {
            AlertUtil.showShort("请先安装微信客户端!");
            return;
        }
        JSONObject jsonObject = JSON.parseObject(payData);
        JSONObject dataObject = jsonObject.getJSONObject("wxPayData");
        String prepayId = dataObject.getString("prepayid");
        String partnerId = dataObject.getString("partnerid");
        String packageValue = dataObject.getString("packageValue");
        String timestamp = dataObject.getString("timestamp");
        String nonceStr = dataObject.getString("noncestr");
        String sign = dataObject.getString("sign");
        IWXAPI wxapi = LatteWeChat.getInstance().getWXAPI();
        final String APP_ID = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        wxapi.registerApp(APP_ID);
        PayReq payReq = new PayReq();
        payReq.appId = APP_ID;
        payReq.prepayId = prepayId;
        payReq.partnerId = partnerId;
        payReq.packageValue = packageValue;
        payReq.timeStamp = timestamp;
        payReq.nonceStr = nonceStr;
        payReq.sign = sign;
        wxapi.sendReq(payReq);
    }

    /**
     * 回调接口
     */
    public interface OrderCreateResultCallBack {
        /**
         * 订单创建的结果
         */
        void createOrderResult(boolean isSuccess);

        /**
         * 如果支付异常需要重新加载订单数据
         */
        void reloadOrderData();
    }
}
