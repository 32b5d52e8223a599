/*
 * Turns every failure into an ApiException. Server errors pass through as they are; HTTP status
 * errors become HTTP_ERROR, I/O failures NETWORK_ERROR, and anything else UNKNOWN, each with a
 * user message. Subclasses override onNext and onApiException.
 */
package cn.evrevex.core.data.net;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/** Subscriber whose failures all arrive as an ApiException in onApiException. */
public class CoreBaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (e instanceof HttpException) {
            // Puts the HTTP status into the message, so a 500 reply ends in (500).
            ex = new ApiException(ApiException.HTTP_ERROR, "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            ex = new ApiException(ApiException.NETWORK_ERROR, "网络连接异常,请检查您的网络连接");
        } else {
            ex = new ApiException(ApiException.UNKNOWN, "数据加载失败");
        }
        onApiException(ex);
    }

    @Override
    public void onNext(T t) {
    }

    protected void onApiException(ApiException e) {
    }
}
