/*
 * Declares the view, model and presenter contracts for three flows: skin analysis of an image file
 * into a DetectResult, a skin test that sends a hasImage flag with a file and gets an integer
 * CoreDataResponse back, and an expert lookup by id. In each flow the model returns an rx
 * Observable and the presenter subscribes to it. The view then receives either result or, through
 * CoreBaseView, showError. Each abstract presenter fixes its model and view types in
 * CoreBasePresenter and leaves one request method for a subclass to implement.
 */
package com.bratatro.wukong.ui.skindetect.constract;

import cn.evrevex.core.base.CoreBaseModel;
import cn.evrevex.core.base.CoreBasePresenter;
import cn.evrevex.core.base.CoreBaseView;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.ui.skindetect.model.DetectResult;
import com.bratatro.wukong.ui.skindetect.model.ExpertInfoBean;

import java.io.File;

import rx.Observable;

/**
 * Description:皮肤测试的契约类
 */
public interface SkinConstract {
    interface SkinView extends CoreBaseView {
        void result(DetectResult detectResult);
    }

    interface SkinModel extends CoreBaseModel {
        Observable<DetectResult> result(File file);
    }

    abstract class SkinPresenter extends CoreBasePresenter<SkinModel, SkinView> {
        public abstract void getData(File file);
    }

    interface SkinTestView extends CoreBaseView {
        void result(CoreDataResponse<Integer> response);
    }

    interface SkinTestModel extends CoreBaseModel {
        /**
         * hasImage is an int that SkinTestModel sends as a text part, so 1 becomes "1".
         */
        Observable<CoreDataResponse<Integer>> skinTest(int hasImage, File file);
    }

    abstract class SkinTestPresenter extends CoreBasePresenter<SkinTestModel, SkinTestView> {
        public abstract void skinTest(int hasImage, File file);
    }

    //获取专家信息
    interface ExpertInfoView extends CoreBaseView {
        void result(ExpertInfoBean infoBean);
    }

    interface ExpertInfoModel extends CoreBaseModel {
        Observable<ExpertInfoBean> getExpertInfo(String expertId);
    }

    abstract class ExpertInfoPresenter extends CoreBasePresenter<ExpertInfoModel, ExpertInfoView> {
        public abstract void getExpertInfo(String expertId);
    }
}
