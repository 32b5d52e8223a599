package com.module.online.entity;

import com.module.library.http.rx.bean.BaseResponse;

/**
 * skinTest/isSkinTest: data is true once the skin report has been generated.
 */
public class SkinResultBean extends BaseResponse {
    public boolean data;
}
