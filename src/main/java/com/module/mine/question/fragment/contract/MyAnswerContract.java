/*
 * Pairs the presenter and view for the answers list: the presenter fetches one page described by a
 * PagingBean, and the view receives a MyAnswerHuiDaListBean through loadPublishDataSuccess.
 */
package com.module.mine.question.fragment.contract;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyAnswerHuiDaListBean;

public class MyAnswerContract {

    /**
     * 我的回答
     */
    public interface MyAnswerPresenterView extends BasePresenter<MyAnswerView> {
        //加载我的回答数据
        void loadNetData(PagingBean pagingBean);
    }

    public interface MyAnswerView extends BaseView {
        //加载回答成功
        void loadPublishDataSuccess(MyAnswerHuiDaListBean databean);
    }

}
