/*
 * OkHttp interceptor that adds shared headers (token, OS type, app version, device UUID and OS
 * version) to each outgoing request. It only does this once the PrivacyPreference flag is set;
 * otherwise the request is rebuilt unchanged. In both cases the request is then passed on down the
 * chain.
 */
package com.module.base.intercepter;

import com.module.base.account.AccountManager;
import com.module.base.storage.PrivacyPreference;
import com.module.base.upgrade.VersionUtil;
import com.module.library.config.Latte;
import com.module.library.http.interceptors.BaseInterceptor;
import com.module.library.utils.device.SystemUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AcneInterceptor extends BaseInterceptor {

  private static final String TAG = "HTTP";

  private Request.Builder addRequestHeader(Interceptor.Chain chain) {
    // addHeader appends values, so if a request already has one of these headers it is kept and
    // the new value is sent alongside it.
    return chain.request().newBuilder()
        .addHeader("token", AccountManager.getUserToken())
        .addHeader("os_type", "android")
        .addHeader("app_version", VersionUtil.getVersionName(Latte.getApplicationContext()))
        .addHeader("imei", SystemUtil.getInstance().getDeviceUUID())
        .addHeader("os_version", SystemUtil.getSystemVersion());
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // 已同意隐私政策时才添加公共请求头
    Request.Builder builder = PrivacyPreference.getInstance().getPopupPrivacyFlag() ? addRequestHeader(chain) : chain.request().newBuilder();
    Request newRequest = builder.build();
    return chain.proceed(newRequest);
  }
}
