/*
 * Contract for the "my published essays" list: the presenter loads a page and hands the view a
 * MyPublishEssayBean.
 */
package com.module.mine.essays.fragment.contract;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyPublishEssayBean;

public class MyPublishContract {
    public interface MyPublishView extends BaseView{
        void loadPublishDataSuccess(MyPublishEssayBean essayPraiseBean);
    }

    public interface MyPublishPresenterView extends BasePresenter<MyPublishView>{
        /**
         * The PagingBean supplies both the page index and the page size.
         */
        void loadNetData(PagingBean pagingBean);
    }
}
