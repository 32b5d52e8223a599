/*
 * Handles the URI that the app is opened with after an Alipay payment. onCreate fills a
 * code-to-message table, then reads errCode and errStr from the intent's data URI and logs them
 * with the matching description. It posts a PayResultEvent on LiveEventBus: 1 when errCode is
 * exactly "0000", and 2 for any other code, a parse error or a missing intent. Every path then
 * closes the activity without a transition animation.
 */
package com.mivatra.pay.alipay;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mivatra.pay.PayResultEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.app.AppManagerUtil;
import com.module.base.ui.BaseMobileActivity;
import com.module.library.utils.AlertUtil;

import java.util.HashMap;

/**
 * 支付宝跳转回调页
 */
public class UniAliPayCallResultActivity extends BaseMobileActivity {

  private static final String TAG = UniAliPayCallResultActivity.class.getSimpleName();

  /**
   * Maps callback errCode values to readable descriptions; it must be filled before getIntentUrl
   * looks codes up.
   */
  private final HashMap<String, String> payResultCode = new HashMap<>();


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initPayResultCode();
    // 获取页面路由,解析 参数
    getIntentUrl();
  }

  /**
   * 初始化支付结果code
   */
  private void initPayResultCode() {
    payResultCode.put("0000", "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
    payResultCode.put("1000", "用户取消支付");
    payResultCode.put("1001", "参数错误");
    payResultCode.put("1002", "网络连接错误");
    payResultCode.put("1003", "支付客户端未安装");
    payResultCode.put("2001", "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
    payResultCode.put("2002", "订单号重复");
    payResultCode.put("2003", "订单支付失败");
    payResultCode.put("9999", "其他支付错误");
  }

  /**
   * 获取 支付结果 描述
   *
   * @param ppPayStatusCode 支付结果状态码参数
   * @return 错误描述
   */
  private String getResultMsg(String ppPayStatusCode) {
    // Only non-empty codes are trimmed, so " 1000 " becomes "1000" and yields the cancel text; a
    // null code skips trimming and HashMap.get(null) returns null.
    if (!TextUtils.isEmpty(ppPayStatusCode)) {
      ppPayStatusCode = ppPayStatusCode.trim();
    }
    String msg = payResultCode.get(ppPayStatusCode);
    // Unknown, null or empty codes, such as "1234", get the "status does not exist" text instead
    // of null.
    if (TextUtils.isEmpty(msg)) {
      msg = "状态不存在";
    }
    return msg;
  }

  /**
   * 获取页面路由,解析 参数
   */
  private void getIntentUrl() {
    if (getIntent() != null) {
      // Records whether a result was already posted, so the catch block does not post a second one
      // if a later step such as the toast or finishing throws.
      boolean posted = false;
      try {
        // A null data Uri makes the next line throw, and the catch then reports failure.
        final Uri uri = getIntent().getData();
        final String url = uri.toString();
        final String ppPayStatusCode = uri.getQueryParameter("errCode");
        final String errStr = uri.getQueryParameter("errStr");

        final String resultStr = "支付结果 ===》 errCode = " + ppPayStatusCode + " ------ errStr = "
            + errStr + "\n" +
            " 支付状态 ---> " + getResultMsg(ppPayStatusCode);

        Log.e(TAG, "Scheme url=" + url + "\n ------------ \n" + resultStr);

        // 1: 支付成功, 2: 支付失败
        if ("0000".equals(ppPayStatusCode)) {
          LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(1));
          posted = true;
        } else {
          LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(2));
          posted = true;
          AlertUtil.showShort(errStr);
        }

        AppManagerUtil.getInstance().finishActivity(UniAliPayCallResultActivity.class);
        overridePendingTransition(0, 0);
      } catch (Exception e) {
        Log.e(TAG, "Scheme url parse error", e);
        if (!posted) {
          LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(2));
        }
        finish();
        overridePendingTransition(0, 0);
      }
    } else {
      AlertUtil.showShort("支付发生错误");
      LiveEventBus.get(PayResultEvent.class).post(new PayResultEvent(2));
      finish();
      overridePendingTransition(0, 0);
    }
  }
}
