/*
 * Presenter for the user-info screen with two calls: one reads the current user's info, and the
 * other uploads edited fields plus a file part as multipart data. Both subscribe to the model's
 * observable, register the subscription with mRxManager, and split results the same way. Code 0
 * reaches the view's success callback, and any other code or an ApiException reaches showError.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.UserInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter
        extends UserCenter.UserInfoPresenter {

    @Override
    public void getUserInfo() {
        mRxManager.add(mModel.getUserInfo()
                .subscribe(new BaseSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        super.onNext(userInfo);
                        if (userInfo.getCode() == 0) {
                            mView.userInfo(userInfo);
                        } else {
                            mView.showError(userInfo.getMsg());
                        }
                    }

                    // Unlike onNext, this override does not call super, so the only effect is the
                    // error message reaching the view.
                    @Override
                    protected void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }));
    }

    /**
     * addressMap supplies the text fields as named RequestBody parts and file supplies the upload
     * part; both go straight to the model.
     */
    @Override
    public void modifyUserInfo(Map<String, RequestBody> addressMap, MultipartBody.Part file) {
        mRxManager.add(mModel.modifyUserInfo(addressMap, file)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> stringCoreDataResponse) {
                        super.onNext(stringCoreDataResponse);
                        if (stringCoreDataResponse.getCode() == 0) {
                            mView.modifyResult(stringCoreDataResponse);
                        } else {
                            mView.showError(stringCoreDataResponse.getMsg());
                        }
                    }
                }));
    }

}
