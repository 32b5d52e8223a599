/*
 * Publishes a note with a title, text and thumbnail parts as a multipart request. The title and
 * content, along with the user id and nick from Utils, are each wrapped as a text/plain
 * RequestBody. The result goes to mView.publishNoteResult on code 0 and to showError otherwise.
 */
package com.bratatro.wukong.ui.baitai.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.utils.Utils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishNotesPresenter extends BaiTaiContract.PublishNotesPresenter {
    @Override
    public void publishNotes(String title, String content, List<MultipartBody.Part> thumbnails) {
        // Returns without sending anything when the presenter has no mRxManager or mModel.
        if (mRxManager == null || mModel == null) {
            return;
        }
        mRxManager.add(mModel.publishNotes(toRequestBody(Utils.getUserId()), toRequestBody(Utils.getNick()), toRequestBody(title), toRequestBody(content), thumbnails).subscribe(new BaseSubscriber<CoreDataResponse<Integer>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                // mView is checked before each use, so a null view just drops the result.
                if (mView != null) {
                    mView.showError(e.getMessage());
                }
            }

            @Override
            public void onNext(CoreDataResponse<Integer> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    if (mView != null) {
                        mView.publishNoteResult(response);
                    }
                } else {
                    if (mView != null) {
                        mView.showError(response.getMsg());
                    }
                }
            }
        }));
    }

    public RequestBody toRequestBody(String value) {
        // Every text field is sent as plain text, and the media type is parsed from the fixed
        // string on each call.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
