/*
 * Contract between the home view and its presenter. The presenter takes a PagingBean to fetch home
 * or circle data and reports results back through the HomeView callbacks, which HomeFragment
 * implements.
 */
package com.module.home.fragment;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.home.entity.DouCircleResponse;
import com.module.home.entity.DouFriendCaseResponse;
import com.module.home.entity.HomeAdBean;
import com.module.home.entity.HomeHotBean;
import com.module.home.entity.HomeNewsBean;
import com.module.library.type.PagingBean;

public class HomeContract {
    public interface HomeView extends BaseView {

        void loadHotGoodsDataSuccess(HomeHotBean bean);

        void loadHomeNewsSuccess(HomeNewsBean bean);

        void loadTopAdSuccess(HomeAdBean bean);

        /**
         * Passes an isRefresh flag along with the data; HomeFragment's implementation does not
         * read it.
         */
        void loadDouFriendCase(boolean isRefresh, DouFriendCaseResponse bean);

        void loadDouCircleSuccess(DouCircleResponse bean);

        /**
         * Receives the paging state of the failed request, so the view can decide how to end its
         * refresh.
         */
        void loadDouCircleFail(PagingBean paging);

    }

    public interface HomePresenterView extends BasePresenter<HomeView> {
        /**
         * Requests the home data set; HomeFragment calls it from refresh and from onResume.
         */
        void loadHomeDataFromServer(PagingBean paging);

        /**
         * Requests circle data with the given paging state; HomeFragment calls it from load more.
         */
        void loadCircleDataFromServer(PagingBean paging);

    }


}
