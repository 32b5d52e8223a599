package cn.evrevex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.CoreBaseSubscriber;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.BaiKeApi;
import com.bratatro.wukong.testing.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Observable;
import stub.server.LegacyHandler;

/** The older API's envelope rules and RxUtil's scheduling. */
public class LegacyCoreTest extends AppTestBase {

    private static Object collect(String userId, String itemId) {
        List<Object> got = new ArrayList<>();
        RxService.createApi(BaiKeApi.class).collect(userId, 2, itemId).compose(RxUtil.rxSchedulerHelper())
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
        CoreDataResponse<?> ok = (CoreDataResponse<?>) collect("u7", "31");
        assertEquals(0, ok.getCode());
        assertTrue(LegacyHandler.marks(server, "collect", "u7").contains("2:31"));

        ApiException again = (ApiException) collect("u7", "31");
        assertEquals(2, again.mErrorCode);
        assertEquals("请勿重复操作", again.getMessage());

        ApiException expired = (ApiException) collect("", "31");
        assertEquals(1, expired.mErrorCode);
    }

    @Test
    public void rxSchedulerHelperWorksInTheBackgroundAndAnswersOnTheMainThread() {
        Thread[] threads = new Thread[2];
        Observable.fromCallable(() -> threads[0] = Thread.currentThread())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(v -> threads[1] = Thread.currentThread());
        waitFor(() -> threads[1] != null);
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }
}
