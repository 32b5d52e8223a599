package com.module.home.ui.skin;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.home.entity.SkinCareBean;
import com.module.library.type.PagingBean;

/**
 * @PackgeName: com.module.home.ui.skin
 * @ClassName: SkinCareContract
 * @Description: 护肤百科列表 MVP 契约
 */
public class SkinCareContract {

    public interface SkinCarePresenter extends BasePresenter<SkinCareView> {

        /**
         * 分页加载护肤百科列表
         * @param pageData
         */
        void loadSkinDataFromSever(PagingBean pageData);
    }

    /**
     * hasData mirrors whether the list is non-empty. Errors pass false with a null bean, so views
     * may recheck the list themselves.
     */
    public interface SkinCareView extends BaseView {

        /**
         * 返回护肤百科列表，请求出错时 skinCareBean 为 null
         * @param hasData
         * @param skinCareBean
         */
        void loadNetDataSuccess(boolean hasData, SkinCareBean skinCareBean);
    }
}
