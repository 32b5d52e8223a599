/*
 * Base RxJava observer that drops null items, hands the others to onSuccess, and turns any error
 * into an int code and a message for the subclass, usually also showing a toast. Network failures
 * map to -300, HTTP and unlisted failures to -100, parse failures to -200, and an APIException to
 * its own numeric status. A status of 1 posts a forced-logout event on LiveEventBus instead of
 * showing a toast.
 */
package com.module.library.http.rx.observable;

import com.google.gson.JsonParseException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.library.R;
import com.module.library.config.Latte;
import com.module.library.eventmodel.ForceLoginOutEvent;
import com.module.library.http.rx.exception.APIException;
import com.module.library.http.rx.exception.ErrorCode;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.LatteLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseDisposableResponseObserver<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseResponseObserver";


    /**
     * Adds itself to the given container, so disposing or clearing that container also disposes
     * this observer; with null, no registration happens.
     */
    public BaseDisposableResponseObserver(CompositeDisposable compositeDisposable) {
        if (compositeDisposable != null) {
            compositeDisposable.add(this);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int status, String msg);

    @Override
    public void onNext(T t) {
        if (t != null) {
            onSuccess(t);
        }
    }

    /**
     * Final so every subclass gets the same classification; a throwable of any other type is
     * reported to the subclass as a server error, with no toast.
     */
    @Override
    public final void onError(Throwable e) {
        // The stack trace is printed before classification, and in every branch the subclass
        // onError(int, String) runs before any toast.
        if (e != null) {
            e.printStackTrace();
        }
        // 输出最为具体的诊断信息
        // 1.按照错误类型对错误及逆行分类
        if (e instanceof ConnectException) {
            // The subclass gets the resource string as text, and the toast uses the same resource
            // id, so both show one message.
            onError(ErrorCode.NETWORK_ERROR.code(), Latte.getApplicationContext().getString(R.string.server_error_exception_toast));
            AlertUtil.showShort(R.string.server_error_exception_toast);
        } else if (e instanceof UnknownHostException) {
            onError(ErrorCode.NETWORK_ERROR.code(), "无网络连接");
            AlertUtil.showShort(R.string.no_network_toast);
        } else if (e instanceof SocketTimeoutException) {
            onError(ErrorCode.NETWORK_ERROR.code(), "网络连接超时,请重试");
            AlertUtil.showShort("网络连接超时,请重试");
        } else if (e instanceof HttpException) {
            LatteLogger.d(TAG, "http exception code-->" + ((HttpException) e).code());
            onError(ErrorCode.SERVER_ERROR.code(), ErrorCode.SERVER_ERROR.messge() + e.getMessage());
            AlertUtil.showShort(ErrorCode.SERVER_ERROR.messge() + e.getMessage());
        } else if (e instanceof APIException) {
            APIException apiException = (APIException) e;
            // getCode must hold a decimal integer; a value like "abc" makes Integer.parseInt throw
            // NumberFormatException out of this method before the subclass, toast or event is
            // reached.
            onError(Integer.parseInt(apiException.getCode()), apiException.getMessage());
            // The code is parsed a second time here, and status 1 is treated as an expired login,
            // so the event replaces the toast.
            if (Integer.parseInt(apiException.getCode()) == 1) {
                LiveEventBus.get(ForceLoginOutEvent.class)
                        .post(new ForceLoginOutEvent("登录信息失效，请重新登录"));
            } else {
                AlertUtil.showShort(apiException.getMessage());
            }
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            // The subclass message is the JSON_ERROR text with the exception message appended,
            // while the toast shows only the exception message.
            onError(ErrorCode.JSON_ERROR.code(), ErrorCode.JSON_ERROR.messge() + e.getMessage());
            AlertUtil.showShort(e.getMessage());
        } else {
            onError(ErrorCode.SERVER_ERROR.code(), ErrorCode.SERVER_ERROR.messge() + (e == null ? "" : e.getMessage()));
        }

    }

    @Override
    public void onComplete() {

    }
}
