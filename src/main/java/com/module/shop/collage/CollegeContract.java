/*
 * Pairs the view and presenter interfaces for the group list: the presenter loads one page for a
 * status code and hands the response back through loadCollegeListSuccess.
 */
package com.module.shop.collage;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.shop.entity.CollegeResponse;

public class CollegeContract {

    public interface CollegeView extends BaseView {

        void loadCollegeListSuccess(CollegeResponse bean);
    }

    public interface CollegePresenterView extends BasePresenter<CollegeView> {

        void loadCollegeData(PagingBean bean, int type_order);

    }
}
