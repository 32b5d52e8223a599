/*
 * Wraps each circle-related server call in a method that builds a POST with RxRestClient, runs it
 * on the RxJava io scheduler, delivers results on the Android main thread, applies JRxCompose.obj
 * with the expected response class, and subscribes the caller's observer. Most requests add the
 * current user token from AccountManager as p_id. deleteComment and deleteMyPublishEssay send no
 * token, and postCommentToServer sends only the caller's map plus the action. The class keeps no
 * state, so the methods can be called in any order. Results and errors reach the caller only
 * through the observer.
 */
package com.module.circle.helper;

import com.module.base.account.AccountManager;
import com.module.circle.entity.CircleplCommentsDetailsData;
import com.module.circle.entity.QuestionsAnswersDetailsData;
import com.module.circle.entity.circledata.CircleDatas;
import com.module.library.http.rx.BaseApiBean;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import module.mivatra.common.ui.model.CommentResultResponse;

public class CircleHelper {
    /**
     * pgnum，页码
     * 获取圈子数据
     */
    public void getCircleListData(int type, PagingBean name, BaseDisposableResponseObserver<CircleDatas> baseObserver) {
        // The type value and the page index are sent as they are. name must be non-null, because
        // getPageIndex is called on it before the request is built.
        RxRestClient.builder()
                .params("action", "pimple_circlelist")
                .params("p_id", AccountManager.getUserToken())
                .params("type", type)
                .params("pgnum", name.getPageIndex())
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<CircleDatas>obj(CircleDatas.class))
                .subscribe(baseObserver);
    }

    /**
     * 获取提问，回答详情
     */
    public void getCircleDetailData(String infoId, String infoType, BaseDisposableResponseObserver<QuestionsAnswersDetailsData> baseObserver) {
        // When CheckUtil.isEmpty reports infoType empty, the type parameter becomes the integer 0;
        // otherwise the caller's string is sent. For example, an empty infoType sends 0, while "2"
        // sends "2".
        RxRestClient.builder()
                .params("action", "pimple_circledetail")
                .params("p_id", AccountManager.getUserToken())
                .params("type", CheckUtil.isEmpty(infoType) ? 0 : infoType)
                .params("info_id", infoId)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<QuestionsAnswersDetailsData>obj(QuestionsAnswersDetailsData.class))
                .subscribe(baseObserver);
    }

    /**
     * 获取提问，回答详情评论列表
     */
    public void getCircleCommentData(String infoId, PagingBean name, BaseDisposableResponseObserver<CircleplCommentsDetailsData> baseObserver) {
        // info_id selects the item whose comments are listed, and pgnum is read from the
        // PagingBean at call time.
        RxRestClient.builder()
                .params("action", "pimple_circlepldetail")
                .params("p_id", AccountManager.getUserToken())
                .params("info_id", infoId)
                .params("pgnum", name.getPageIndex())
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<CircleplCommentsDetailsData>obj(CircleplCommentsDetailsData.class))
                .subscribe(baseObserver);
    }


    public void postCommentToServer(WeakHashMap<String, Object> params, BaseDisposableResponseObserver<CommentResultResponse> baseObserver) {
        // The action key is written into the caller's map before the request is built. The map
        // still holds it after the call, and any action the caller had set is overwritten.
        params.put("action", "post_comments");
        RxRestClient.builder()
                .requestType(RequestType.TYPE_NORMAL)
                .params(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<CommentResultResponse>obj(CommentResultResponse.class))
                .subscribe(baseObserver);
    }
    /**
     * Sends only action and id_str, with no p_id and no explicit request type.
     */
    public void deleteComment(String idStr, BaseDisposableResponseObserver<BaseApiBean> baseObserver){
        RxRestClient.builder()
                .params("action", "delete_comments")
                .params("id_str",idStr)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<BaseApiBean>obj(BaseApiBean.class))
                .subscribe(baseObserver);
    }

    /**
     * 删除圈子
     */
    public void deleteMyPublishEssay(String infoId, BaseDisposableResponseObserver<BaseApiBean> baseObserver) {
        // Uses RequestType.TYPE_NORMAL, as postCommentToServer does, and identifies the item only
        // by info_id.
        RxRestClient.builder()
                .requestType(RequestType.TYPE_NORMAL)
                .params("action", "essays_edid")
                .params("info_id", infoId)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<BaseApiBean>obj(BaseApiBean.class))
                .subscribe(baseObserver);
    }



    /**
     * @param action 信息类型
     * @param status 为"0"时关注，否则取消关注
     */
    public void attention(int action, String infoId, String status, BaseDisposableResponseObserver<BaseApiBean> baseObserver) {
        // Exactly "0" sends focus_collection, and any other value, such as "1", sends
        // cancel_collection. A null status throws NullPointerException before any request exists.
        // The int action argument is sent as info_type.
        RxRestClient.builder()
                .params("action", status.equals("0") ? "focus_collection" : "cancel_collection")
                .params("info_id", infoId)
                .params("p_id", AccountManager.getUserToken())
                .params("info_type", action)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<BaseApiBean>obj(BaseApiBean.class))
                .subscribe(baseObserver);
    }


}
