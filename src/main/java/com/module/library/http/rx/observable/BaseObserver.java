/*
 * Base RxJava observer that stores its subscription, can register it in a CompositeDisposable,
 * passes non-null items to onSuccess, and reports errors to the subclass as a string code, an int
 * status and a message. Network failures return early without a toast. The other branches also set
 * msg, which the last line shows as a toast. Status is 2 in every branch except APIException,
 * whose status string goes through CheckUtil.intValue.
 */
package com.module.library.http.rx.observable;

import com.google.gson.JsonParseException;
import com.module.library.http.rx.exception.APIException;
import com.module.library.http.rx.exception.ErrorCode;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.LatteLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseResponseObserver";
    /**
     * Null when the no-argument constructor is used, and then onSubscribe only stores the
     * Disposable.
     */
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Set in onSubscribe so subclasses can dispose the subscription themselves.
     */
    protected Disposable mDisposable;

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(CompositeDisposable compositeDisposable) {
        this.mCompositeDisposable = compositeDisposable;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String code, int status, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
        // Any exception thrown while adding to the container is swallowed, which leaves the
        // subscription stored but not registered.
        try {
            if (this.mCompositeDisposable == null) return;
            mCompositeDisposable.add(d);
        } catch (Exception e) {
        }
    }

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
        String code = "";
        // code stays empty in every branch, so prefixing it only turns the int codes into strings;
        // for example, "" + -300 gives "-300".
        int status = 2;
        String msg = "";
        if (e instanceof ConnectException) {
            onError(code + ErrorCode.NETWORK_ERROR.code(), status, ErrorCode.NETWORK_ERROR.messge());
            LatteLogger.e(TAG, "http ConnectException code-->"
                    + ErrorCode.NETWORK_ERROR.code()
                    + "http ConnectException msg-->"
                    + ErrorCode.NETWORK_ERROR.messge());
            // Network branches return here, so they log and report but never reach the toast at
            // the end.
            return;
        } else if (e instanceof UnknownHostException) {
            onError(code + ErrorCode.NETWORK_ERROR.code(), status, ErrorCode.NETWORK_ERROR.messge());
            LatteLogger.e(TAG, "http UnknownHostException code-->"
                    + ErrorCode.NETWORK_ERROR.code()
                    + "http ConnectException msg-->"
                    + ErrorCode.NETWORK_ERROR.messge());
            return;
        } else if (e instanceof SocketTimeoutException) {
            onError(code + ErrorCode.NETWORK_ERROR.code(), status, "网络连接超时,请重试");
            return;
        } else if (e instanceof HttpException) {
            LatteLogger.e(TAG, "http HttpException code-->" + ((HttpException) e).code());
            // The code argument is the SERVER_ERROR message text rather than a number, and the
            // toast shows the exception message.
            onError(ErrorCode.SERVER_ERROR.messge(), status, e.getMessage());
            msg = e.getMessage();
        } else if (e instanceof APIException) {
            APIException apiException = (APIException) e;
            // Code and status are both read from the exception's single status field, one as text
            // and one through CheckUtil.intValue, and the toast shows the API message.
            onError(apiException.getCode(), CheckUtil.intValue(apiException.getStatus()), apiException.getMessage());
            msg = apiException.getMessage();
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            onError(code + ErrorCode.JSON_ERROR.code(), status, e.getMessage());
            LatteLogger.e(TAG, " JsonParseException -->" + ErrorCode.JSON_ERROR.code());
            // The subclass gets the raw exception message, while the toast shows the fixed
            // JSON_ERROR text.
            msg = ErrorCode.JSON_ERROR.messge();
        } else {
            // A null throwable or a null message gives an empty msg, and the toast text is then
            // empty too.
            msg = e != null && e.getMessage() != null ? e.getMessage() : "";
            onError(code, status, msg);
        }
        // code is always empty here, so the toast shows msg alone; an unlisted throwable is
        // reported with an empty code and its own message.
        AlertUtil.showShort(code + msg);
    }

    @Override
    public void onComplete() {

    }
}
