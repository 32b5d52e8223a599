/*
 * Uploads an image file for skin analysis and returns the DetectResult as an Observable for
 * SkinPresenter. Unlike SkinTestModel, it sends the file as the raw body and gives createApi an
 * explicit base address.
 */
package com.bratatro.wukong.ui.skindetect.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.SkinDetectApi;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class SkinModel implements SkinConstract.SkinModel {
    @Override
    public Observable<DetectResult> result(File file) {
        // The body is labelled image/png whatever the file's real format is.
        RequestBody imageBody = RequestBody.create(
                MediaType.parse("image/png"), file);
        return RxService.createApi(SkinDetectApi.class,"https://ai-gateway-cn.xiaofutech.com").uploadImage(imageBody)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
