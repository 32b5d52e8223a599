/*
 * Uploads a new note as a multipart request: title, content, topics and labels arrive as prebuilt
 * RequestBody parts, sent alongside a list of file parts, and the server answers with an integer
 * result.
 */
package com.bratatro.wukong.ui.baitai.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PublishNotesModel  implements BaiTaiContract.PublishNotesModel{
    @Override
    public Observable<CoreDataResponse<Integer>> publishNotes(RequestBody title, RequestBody content, RequestBody topics
            , RequestBody labels, List<MultipartBody.Part> partList) {
        // Unlike the other models, this call adds no user id from Utils; the parts are forwarded
        // in the order given.
        return RxService.createApi(DouQuanApi.class).publishNotes(title, content, topics, labels, partList)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
