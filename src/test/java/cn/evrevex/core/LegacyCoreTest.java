/*
 * Calls BaiKeApi.collect through RxService against the stub server and checks how answers are
 * split. Code 0 reaches onNext, while other codes and HTTP or connection failures reach
 * onApiException as ApiException codes. One test runs BaseSubscriber's expired-login handling and
 * checks that the app signs out and starts LoginActivity. Another test checks that
 * rxSchedulerHelper runs the work off the main thread and delivers the result on it.
 */
package cn.evrevex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Looper;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.CoreBaseSubscriber;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.BaiKeApi;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;
import com.bratatro.wukong.testing.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stub.server.LegacyHandler;

/** The older API's envelope rules, its failures (transport, expired login) and RxUtil's scheduling. */
public class LegacyCoreTest extends AppTestBase {

    /**
     * The type argument is fixed at 2; the stub server records a collect as type:item, for example
     * 2:31.
     */
    private static Object collect(String userId, String itemId) {
        return outcome(RxService.createApi(BaiKeApi.class).collect(userId, 2, itemId));
    }

    /** The answer of the call, or the ApiException it failed with. */
    private static Object outcome(Observable<CoreDataResponse<String>> call) {
        // Only the first callback is used, so a test tells a response from an ApiException by
        // casting the returned value.
        List<Object> got = new ArrayList<>();
        call.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CoreBaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    public void onNext(CoreDataResponse<String> r) {
                        got.add(r);
                    }

                    @Override
                    protected void onApiException(ApiException e) {
                        got.add(e);
                    }
                });
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void codeZeroIsDataAndOtherCodesArriveAsApiException() {
        // The first collect of item 31 by u7 succeeds, and the stub records it.
        CoreDataResponse<?> ok = (CoreDataResponse<?>) collect("u7", "31");
        assertEquals(0, ok.getCode());
        assertTrue(LegacyHandler.marks(server, "collect", "u7").contains("2:31"));

        // The same pair again is refused with code 2 and the server's message for a repeated
        // operation.
        ApiException again = (ApiException) collect("u7", "31");
        assertEquals(2, again.mErrorCode);
        assertEquals("请勿重复操作", again.getMessage());

        // An empty user id is answered as an expired login, code 1.
        ApiException expired = (ApiException) collect("", "31");
        assertEquals(1, expired.mErrorCode);
    }

    @Test
    public void transportFailuresArriveAsLocalApiExceptions() {
        // A base url the stub does not serve returns 404, which becomes a local HTTP_ERROR with
        // the status in its message.
        ApiException http = (ApiException) outcome(RxService.createApi(BaiKeApi.class, "http://backend.example/none/").collect("u7", 2, "31"));
        assertEquals(ApiException.HTTP_ERROR, http.mErrorCode);
        assertEquals("服务器异常(404)", http.getMessage());

        // The test relies on createApi reading app.host while the api is built, because the
        // property is restored before the call runs; the address is expected to refuse
        // connections, which gives NETWORK_ERROR.
        String host = System.getProperty("app.host");
        System.setProperty("app.host", "http://127.0.0.1:1/");
        BaiKeApi unreachable = RxService.createApi(BaiKeApi.class);
        System.setProperty("app.host", host);
        assertEquals(ApiException.NETWORK_ERROR, ((ApiException) outcome(unreachable.collect("u7", 2, "31"))).mErrorCode);
    }

    @Test
    public void anExpiredLoginSignsOutAndOpensTheLogin() {
        // A set login flag with an empty user id makes the collect below come back as an expired
        // login.
        SPUtils.getInstance("dbs_sp").put("isLogin", true);
        SPUtils.getInstance("dbs_sp").put("userId", "");
        boolean[] done = new boolean[1];
        RxService.createApi(BaiKeApi.class).collect(Utils.getUserId(), 2, "31").compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        // super runs BaseSubscriber's handling, and done is set only after it so
                        // that the wait covers the sign-out and the activity start checked below.
                        super.onApiException(e);
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
        assertFalse(Utils.isLogin());
        // Robolectric records startActivity calls, and getNextStartedActivity returns the intent
        // of the next recorded one.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void rxSchedulerHelperWorksInTheBackgroundAndAnswersOnTheMainThread() {
        Thread[] threads = new Thread[2];
        // threads[0] records where the callable ran, and threads[1] records where the subscriber
        // received the value.
        Observable.fromCallable(() -> threads[0] = Thread.currentThread())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(v -> threads[1] = Thread.currentThread());
        waitFor(() -> threads[1] != null);
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }
}
