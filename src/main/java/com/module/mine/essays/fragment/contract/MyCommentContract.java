/*
 * Contract for the "my comments" list: the presenter fetches one page described by a PagingBean
 * and hands the resulting MyEssayCommentBean to the view.
 */
package com.module.mine.essays.fragment.contract;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;

public class MyCommentContract {
    public interface MyCommentView extends BaseView{
        void loadCommentDataSuccess(MyEssayCommentBean essayPraiseBean);
    }

    public interface MyCommentPresenterView extends BasePresenter<MyCommentView> {
        /**
         * Paging values are read from the bean and sent as the request's page parameters.
         */
        void loadNetData(PagingBean pagingBean);
    }
}
