/*
 * Sends real requests through RxRestClient and JRxCompose.obj(NumberDataResponse), and records the
 * outcome in a small observer. A success answer must reach onSuccess as a bean. A failure code or
 * an empty body must reach onError(code, msg) with the matching code. A separate test calls the
 * observer's throwable onError directly.
 */
package com.module.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.exception.ErrorCode;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;

import org.junit.Test;

import stub.server.Api;

/** JRxCompose over a real request: JSON to the bean, a failed code to onError(code, msg). */
public class JRxComposeTest extends AppTestBase {

    /**
     * Keeps whichever callback fired. Both value and code stay null until a callback fires, and
     * post waits on that.
     */
    static class Result extends BaseDisposableResponseObserver<NumberDataResponse> {
        NumberDataResponse value;
        Integer code;
        String msg;

        Result() {
            super(null);
        }

        @Override
        public void onSuccess(NumberDataResponse response) {
            value = response;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /**
     * Posts the body {} to the relative path, which the server routes under a leading slash. It
     * returns once either field is set.
     */
    private Result post(String path) {
        Result result = new Result();
        RxRestClient.builder().url(path).raw("{}").build().post()
                .compose(JRxCompose.obj(NumberDataResponse.class)).subscribe(result);
        waitFor(() -> result.value != null || result.code != null);
        return result;
    }

    @Test
    public void mapsJsonToBean() {
        server.route("/test/lib/coins", req -> Api.ok(35));
        Result result = post("test/lib/coins");
        assertEquals(Integer.valueOf(35), result.value.getData());
        assertNull(result.code);
    }

    @Test
    public void failedCodeGoesToOnError() {
        server.route("/test/lib/login", req -> Api.fail(12001, "账号已注销"));
        Result result = post("test/lib/login");
        assertEquals(Integer.valueOf(12001), result.code);
        assertEquals("账号已注销", result.msg);
        assertNull(result.value);
    }

    @Test
    public void emptyAnswerGoesToOnError() {
        server.route("/test/lib/empty", req -> "");
        Result result = post("test/lib/empty");
        // An empty body must map to the SERVER_ERROR code, with no bean delivered.
        assertEquals(Integer.valueOf(ErrorCode.SERVER_ERROR.code()), result.code);
        assertNull(result.value);
    }

    @Test
    public void illegalStateIsReportedAsJsonError() {
        Result result = new Result();
        // Calls the throwable onError directly, with no request, to check that an
        // IllegalStateException maps to the JSON_ERROR code.
        result.onError(new IllegalStateException("Expected BEGIN_OBJECT"));
        assertEquals(Integer.valueOf(ErrorCode.JSON_ERROR.code()), result.code);
    }
}
