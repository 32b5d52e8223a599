/*
 * Sends the essay detail screen's network requests and routes each result to the view. Every
 * method builds a parameter map that includes the current account's patient id and issues a GET or
 * POST through RxRestClient. The request runs on the io scheduler, and the parsed result is
 * delivered on the Android main thread. Write operations show a loading indicator first and hide
 * it on both success and error, while the two loads show none. Each callback reaches the view
 * through mWeakView.get() and is skipped when that returns null.
 */
package com.module.circle.mvp.presenter;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.entity.newbeans.InformalDetailsBean;
import com.module.circle.mvp.contract.EssayDetailContract;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

/**
 * Takes mWeakView, mWeakDisposable, popupLoading, hideLoading and loadError from
 * BasePresenterImpl. Every observer here is constructed with mWeakDisposable.get().
 */
public class EssayDetailPresenter extends BasePresenterImpl<EssayDetailContract.EssayDetailView> implements EssayDetailContract.EssayPresenterView {

    @Override
    public void loadEssayDetail(String essayId) {

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());

        // The essay id goes into the URL path rather than the map, so userId is the only query
        // parameter. Because of observeOn, the view methods are invoked on the main thread, and
        // the same threading chain is repeated in every method.
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essay/info/"+essayId)
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(InformalDetailsBean.class))
                .subscribe(new BaseDisposableResponseObserver<InformalDetailsBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(InformalDetailsBean response) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadEssayDetailSuccess(response);
                        }
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // There is no view-level failure callback for the detail load, so the code
                        // and message go to the inherited loadError.
                        loadError(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void loadEssayComment(String essayId, int currPage, int pageSize) {

        // currPage and pageSize are sent as given. The presenter keeps no paging state, so the
        // caller tracks which page to ask for next.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("essayId", essayId);
        params.put("currPage", currPage);
        params.put("pageSize", pageSize);

        RxRestClient.builder()
                .url("mivatra-api/api/v2/essayDiscuss/list")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(InformalCommentsDetailsData.class))
                .subscribe(new BaseDisposableResponseObserver<InformalCommentsDetailsData>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(InformalCommentsDetailsData response) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadCommentSuccess(response);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Only the message reaches the view and the error code is dropped. No
                        // toast is shown here, so presenting the failure is left to
                        // loadCommentListError.
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadCommentListError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void postComment(String essayId, String content) {

        // The indicator opens before the request is built, so every outcome below must end in
        // hideLoading, and both onSuccess and onError call it.
        popupLoading(null);

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("content", content);
        params.put("userId", AccountManager.getPatientId());
        params.put("essayId", essayId);

        // Content is sent exactly as received, so any trimming has to happen before postComment is
        // called.
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essayDiscuss/insert")
                .params(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().postCreateCommentSuccess(response);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The server message is toasted before the indicator closes. The view gets
                        // no failure callback for a top-level comment.
                        AlertUtil.showShort(errorMsg);
                        hideLoading();
                    }
                });
    }

    @Override
    public void loadEssayCommentReply(int discussType, int replyType, String content, InformalCommentsDetailsData.DataBean.ListBean item, InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild listBeanListBean) {

        popupLoading(null);

        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("discussType", discussType);
        params.put("replyType", replyType);

        // replyType 1 answers the comment itself, otherwise an existing reply one tier deeper
        if(replyType == 1){
            // In the top-level case the comment's own author becomes the replied-to user, and no
            // byReplyId is sent.
            params.put("discussId", item.id);
            params.put("byReplierId", item.userId);
            params.put("byReplierName", item.nickName);
            params.put("tier", 1);
        }else{
            params.put("discussId", listBeanListBean.discussId);
            params.put("byReplierId", listBeanListBean.replierId);
            params.put("byReplierName", listBeanListBean.replierName);
            // byReplyId names the reply being answered, while discussId still comes from that
            // reply's own discussId field.
            params.put("byReplyId", listBeanListBean.id);
            // Each answer sits one tier below its target. For example, answering a tier-1 reply
            // sends tier 2, and answering that one sends tier 3.
            params.put("tier", listBeanListBean.tier + 1);
        }

        params.put("content",content);
        // The replier fields describe the current account, read from AccountManager at call time,
        // and are the same for both branches.
        params.put("replierHeadImg", AccountManager.getUserAvatar());
        params.put("replierId",AccountManager.getPatientId());
        params.put("replierName", AccountManager.getUserNickName());


        // Unlike every other request in this class, the map is passed through raw() instead of
        // params().
        RxRestClient.builder()
                .url("mivatra-api/api/v2/reply/addReply")
                .raw(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // Success for a reply is reported separately from
                            // postCreateCommentSuccess, which covers top-level comments.
                            mWeakView.get().postCreateCommentReplySuccess(response);
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        AlertUtil.showShort(errorMsg);

                        hideLoading();
                    }
                });
    }

    @Override
    public void deleteComment(String id) {

        // The same fixed loading message is used by deleteCommentReply and requestDeleteEssay.
        popupLoading("删除中...");

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        // The comment id is sent under the key id, whereas deleteCommentReply sends its id under
        // replyId.
        params.put("id", id);

        RxRestClient.builder()
                .url("mivatra-api/api/v2/essayDiscuss/delete")
                .params(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // The whole BaseResponse is forwarded, leaving the view to decide what
                            // to remove or reload.
                            mWeakView.get().deleteCommentSuccess(response);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        AlertUtil.showShort(errorMsg);
                        hideLoading();
                    }
                });
    }

    @Override
    public void deleteCommentReply(String id) {

        popupLoading("删除中...");

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("replyId", id);

        RxRestClient.builder()
                .url("mivatra-api/api/v2/reply/deleteReply")
                .params(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().deleteCommentReplySuccess(response);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        AlertUtil.showShort(errorMsg);
                        hideLoading();
                    }
                });
    }

    @Override
    public void requestDeleteEssay(String essayId) {
        // Unlike the comment deletions, the outcome is reported as a boolean on both paths, and
        // errors are never toasted here.
        popupLoading("删除中...");

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("id", essayId);


        RxRestClient.builder()
                .url("mivatra-api/api/v2/essay/delete")
                .params(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // true is passed regardless of the response body, since reaching
                            // onSuccess is all that counts.
                            mWeakView.get().deleteEssayResult(true);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The error code and message are dropped, so the view only learns that the
                        // deletion failed.
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().deleteEssayResult(false);
                        }
                    }
                });
    }
}
