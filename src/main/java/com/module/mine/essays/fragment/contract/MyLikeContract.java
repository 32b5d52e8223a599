/*
 * Contract for the "my likes" list: the presenter fetches a page described by a PagingBean and
 * hands the result to the view.
 */
package com.module.mine.essays.fragment.contract;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;

public class MyLikeContract {
    public interface MyLikeView extends BaseView {
        /**
         * The liked list reuses MyEssayCommentBean, the same payload type as the comment list.
         */
        void loadPraiseDataSuccess(MyEssayCommentBean essayPraiseBean);
    }

    public interface MyLikePresenterView extends BasePresenter<MyLikeView> {
        void loadNetData(PagingBean pagingBean);
    }
}
