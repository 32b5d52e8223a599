/*
 * Defines the contract between the essay detail screen and its presenter. The view interface
 * receives loaded data and the results of operations, and the presenter interface lists the
 * requests that produce them. EssayDetailPresenter implements the presenter side and calls back
 * into the view.
 */
package com.module.circle.mvp.contract;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.entity.newbeans.InformalDetailsBean;
import com.module.library.http.rx.bean.BaseResponse;

public class EssayDetailContract {


    public interface EssayDetailView extends BaseView {


        void loadEssayDetailSuccess(InformalDetailsBean data);
        void loadCommentSuccess(InformalCommentsDetailsData data);
        void loadCommentListError(String msg);
        void postCreateCommentReplySuccess(BaseResponse baseResponse);

        void postCreateCommentSuccess(BaseResponse baseResponse);

        void deleteCommentReplySuccess(BaseResponse response);

        void deleteCommentSuccess(BaseResponse response);

        void deleteEssayResult(boolean isSuccess);
    }

    public interface EssayPresenterView extends BasePresenter<EssayDetailView> {

        void loadEssayDetail(String id);

        void loadEssayComment(String essayId, int currPage, int pageSize);

        void postComment(String id, String trim);

        /**
         * EssayDetailPresenter reads type as discussType and i as replyType. When i is 1 the reply
         * targets item, and for any other value it targets listBeanListBean, so whichever argument
         * that value selects must be non-null.
         */
        void loadEssayCommentReply(int type, int i, String trim, InformalCommentsDetailsData.DataBean.ListBean item, InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild listBeanListBean);

        void deleteComment(String id);

        void deleteCommentReply(String id);

        void requestDeleteEssay(String essayId);
    }
}
