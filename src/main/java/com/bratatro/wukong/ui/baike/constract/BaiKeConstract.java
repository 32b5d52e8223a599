/*
 * Groups the view, model and presenter contracts for the item detail screen. The presenter is
 * typed on both a model and a view. Each of its two requests maps to one model method that returns
 * an Observable and one view callback, result or recommendData, that receives the resulting bean.
 */
package com.bratatro.wukong.ui.baike.constract;

import cn.evrevex.core.base.CoreBaseModel;
import cn.evrevex.core.base.CoreBasePresenter;
import cn.evrevex.core.base.CoreBaseView;

import com.bratatro.wukong.ui.baike.model.BaiKeRecommendBean;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailBean;

import rx.Observable;

public interface BaiKeConstract {

    interface ImageTextDetailView extends CoreBaseView {

        void result(ImageTextDetailBean bean);

        void recommendData(BaiKeRecommendBean bean);
    }


    interface ImageTextDetailModel extends CoreBaseModel {

        Observable<ImageTextDetailBean> getData(String id, int isShowId);

        Observable<BaiKeRecommendBean> getRecommendData(String id, int isShowId);
    }


    abstract class ImageTextDetailPresenter extends CoreBasePresenter<ImageTextDetailModel, ImageTextDetailView> {

        public abstract void getData(String id, int isShowId);

        public abstract void getRecommendData(String id, int isShowId);
    }


}
