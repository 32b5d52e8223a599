/*
 * Response model whose only payload is a single string in data.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class FaceTestUploadBean extends BaseResponse {

    public String data;
}
