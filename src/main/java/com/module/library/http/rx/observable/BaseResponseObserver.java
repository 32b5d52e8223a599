/*
 * Base RxJava disposable observer that passes non-null items to onSuccess and reports each error
 * to the subclass with a string code, a status that is always 2, and a message, showing a toast in
 * every branch except the last. Unlike the other disposable base, it does not add itself to any
 * CompositeDisposable, so disposal is left to the code that subscribes it.
 */
package com.module.library.http.rx.observable;

import com.google.gson.JsonParseException;
import com.module.library.R;
import com.module.library.http.rx.exception.APIException;
import com.module.library.http.rx.exception.ErrorCode;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.LatteLogger;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseResponseObserver<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseResponseObserver";


    public abstract void onSuccess(T t);

    public abstract void onError(String code, int status, String msg);

    @Override
    public void onNext(T t) {
        if (t != null) {
            onSuccess(t);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // 输出最为具体的诊断信息
        // 1.按照错误类型对错误及逆行分类
        if (e instanceof ConnectException) {
            // For non-API failures, the code argument is the ErrorCode message text rather than a
            // number.
            onError(ErrorCode.NETWORK_ERROR.messge(), 2, "无网络连接");
            AlertUtil.showShort(R.string.no_network_toast);
        } else if (e instanceof UnknownHostException) {
            onError(ErrorCode.NETWORK_ERROR.messge(), 2, "无网络连接");
            AlertUtil.showShort(R.string.no_network_toast);
        } else if (e instanceof SocketTimeoutException) {
            onError(ErrorCode.NETWORK_ERROR.messge(), 2, "网络连接超时,请重试");
            AlertUtil.showShort("网络连接超时,请重试");
        } else if (e instanceof HttpException) {
            LatteLogger.d(TAG, "http exception code-->" + ((HttpException) e).code());
            onError(ErrorCode.SERVER_ERROR.messge(), 2, e.getMessage());
            AlertUtil.showShort(e.getMessage());
        } else if (e instanceof APIException) {
            APIException apiException = (APIException) e;
            // Appending "" turns a null status into the text "null".
            onError(apiException.getCode() + "", 2, apiException.getMessage());
            AlertUtil.showShort(apiException.getMessage());
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            // Both the subclass and the toast get the exception message itself, not the JSON_ERROR
            // text.
            onError(ErrorCode.JSON_ERROR.messge(), 2, e.getMessage());
            AlertUtil.showShort(e.getMessage());
        } else {
            // No toast is shown here, and a null throwable passes a null message.
            onError(ErrorCode.SERVER_ERROR.messge(), 2, e != null ? e.getMessage() : null);
        }

    }

    @Override
    public void onComplete() {

    }
}
