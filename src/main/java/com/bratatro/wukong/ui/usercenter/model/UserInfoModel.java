/*
 * Reads the user's profile by the stored user id and uploads profile changes as a multipart
 * request. modifyUserInfo forwards the text-field map and the single file part exactly as the
 * caller built them, so building the RequestBody values and the part is the caller's job. Both
 * results pass through RxUtil's scheduler transformer.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Class: UserInfoModel
 */

public class UserInfoModel implements UserCenter.UserInfoModel {
    @Override
    public Observable<UserInfo> getUserInfo() {
        return RxService.createApi(UserCenterApi.class)
                .getUserInfo(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> modifyUserInfo(Map<String, RequestBody> params, MultipartBody.Part part) {
        return RxService.createApi(UserCenterApi.class)
                .modifyUserInfo(params, part)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
