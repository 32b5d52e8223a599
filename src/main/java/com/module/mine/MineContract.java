/*
 * Declares the mine page's view and presenter interfaces. The presenter has three menu builders
 * and three data requests, and the View has a result method for each, with the data results
 * carrying an isSuccess flag alongside the response.
 */
package com.module.mine;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.mine.entity.newbean.MySumBean;
import com.module.mine.entity.newbean.TouSuResultResponse;
import com.module.ui.recycler.list.ListBean;

import java.util.List;

/**
 * 描述：我的主页面
 */
public class MineContract {

    /**
     * Menu results arrive as ListBean lists; the three data results pair an isSuccess flag with
     * their data object.
     */
    public interface View extends BaseView {

        void buildTopCircleMenuResult(List<ListBean> data);

        void buildOrderMenuResult(List<ListBean> data);

        void buildSettingMenuResult(List<ListBean> data);

        void requestUnReadNumResult(boolean isSuccess, MySumBean data);

        void requestCoinTotalData(boolean isSuccess, NumberDataResponse response);

        void checkTouSuData(boolean isSuccess, TouSuResultResponse response);
    }

    public interface Presenter extends BasePresenter<View> {

        //文章、问答、话题、点赞、收藏
        void buildTopCircleMenuData();

        //门诊挂号、门诊缴费、体检、商品
        void buildOrderMenuData();

        //设置列表 id 0-10
        void buildSettingMenuData();

        //统计数
        void requestUnReadNumberData();

        //痘币总数
        void requestCoinNumberData();

        //投诉结果
        void checkTouSuData();
    }
}
