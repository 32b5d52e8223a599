/*
 * Submits a skin test as a multipart request with three parts, the current user id, the hasImage
 * flag and the image file, and returns the server's CoreDataResponse<Integer> as an Observable for
 * SkinTestPresenter. The text fields are built by toRequestBody and the file part by file2MB.
 */
package com.bratatro.wukong.ui.skindetect.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.SkinDetectApi;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;
import com.bratatro.wukong.utils.Utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class SkinTestModel implements SkinConstract.SkinTestModel {
    @Override
    public Observable<CoreDataResponse<Integer>> skinTest(int hasImage, File file) {
        return RxService.createApi(SkinDetectApi.class)
                .skinTest(toRequestBody(Utils.getUserId()),toRequestBody(""+hasImage),file2MB(file))
                .compose(RxUtil.rxSchedulerHelper());
    }
    private RequestBody toRequestBody(String value){
        return RequestBody.create(MediaType.parse("text/plain"),value);
    }

    /**
     * The file goes out under the form field name "image".
     */
    private MultipartBody.Part file2MB(File file){
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("image", file.getName(), requestFile);
    }
}
