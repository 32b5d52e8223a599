/*
 * Drives the skin analysis screen: getData uploads an image through SkinModel and passes the
 * DetectResult to the view. initLib and startDetectActivity prepare the face SDK and open
 * FaceLivenessExpActivity. Calling initLib first initialises FaceSDKManager and fills
 * App.livenessList, which setFaceConfig copies into the SDK config just before the activity
 * starts.
 */
package com.bratatro.wukong.ui.skindetect.presenter;

import android.content.Context;
import android.content.Intent;

import cn.evrevex.core.data.net.ApiException;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bratatro.wukong.baidu.Config;
import com.bratatro.wukong.baidu.FaceLivenessExpActivity;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;
import com.bratatro.wukong.ui.skindetect.model.DetectResult;

import java.io.File;

/**
 * Description:获取皮肤检测结果的presenter
 */
public class SkinPresenter extends SkinConstract.SkinPresenter {

    @Override
    public void getData(File file) {
        // Unlike the other presenters, there is no code check here: every DetectResult reaches
        // mView.result, and only an ApiException becomes showError.
        mRxManager.add(mModel.result(file).subscribe(new BaseSubscriber<DetectResult>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(DetectResult s) {
                super.onNext(s);
                mView.result(s);
            }
        }));
    }

    public void initLib(Context context) {
        // Clearing first leaves exactly one entry, Eye, even if initLib runs twice.
        App.livenessList.clear();
        App.livenessList.add(LivenessTypeEnum.Eye);
        FaceSDKManager.getInstance().initialize(context.getApplicationContext(),
                Config.licenseID, Config.licenseFileName);
    }

    public void startDetectActivity(Context context, int type) {
        // The config is written before the Intent starts, and type reaches the activity as the
        // extra "type".
        setFaceConfig();
        Intent intent = new Intent(context, FaceLivenessExpActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Takes the SDK's current FaceConfig, copies the App liveness list and random flag into it,
     * overwrites the remaining settings with fixed values and writes it back on every launch.
     */
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setLivenessTypeList(App.livenessList);
        config.setLivenessRandom(App.isLivenessRandom);
        config.setBlurnessValue(0.5f);
        config.setBrightnessValue(40f);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        config.setLivenessRandomCount(1);
        config.setFaceDecodeNumberOfThreads(3);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

}
