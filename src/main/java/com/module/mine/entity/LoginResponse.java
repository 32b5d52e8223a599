/*
 * Login result built on BaseResponse; its data holds a UserProfileModel, read and replaced through
 * the getter and setter.
 */
package com.module.mine.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class LoginResponse extends BaseResponse {
    /**
     * data
     */
    private UserProfileModel data;

    public UserProfileModel getData() {
        return data;
    }

    public void setData(UserProfileModel data) {
        this.data = data;
    }
}
