/*
 * Pairs the news list view and its presenter. The presenter loads the page a PagingBean describes
 * and passes the response to loadHomeNewsSuccess.
 */
package com.module.home.ui.news;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.home.entity.HomeNewsBean;
import com.module.library.type.PagingBean;

public class NewsContract {

    public interface NewsView extends BaseView {


        void loadHomeNewsSuccess(HomeNewsBean newsBean);

    }

    public interface NewsPresenterListener extends BasePresenter<NewsView> {


        void loadNewsData(PagingBean bean);
    }

}
