/*
 * Pairs the presenter and view for the user's published questions: the presenter fetches one page
 * described by a PagingBean, and the view receives a MyAnswerListBean on success.
 */
package com.module.mine.question.fragment.contract;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyAnswerListBean;

public class MyPublishAnswerContract {
    /**
     * 我的提问
     */
    public interface MyPublishPresenterView extends BasePresenter<MyAnswerView> {
        //加载我的提问数据
        void loadNetData(PagingBean pagingBean);
    }

    public interface MyAnswerView extends BaseView {
        //加载提问成功
        void loadPublishDataSuccess(MyAnswerListBean databean);
    }

}
