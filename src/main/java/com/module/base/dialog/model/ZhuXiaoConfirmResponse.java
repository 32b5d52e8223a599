/*
 * Response model extending BaseResponse, whose data payload carries a single skinId string.
 */
package com.module.base.dialog.model;

import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;

public class ZhuXiaoConfirmResponse extends BaseResponse {

    public DataBean data;

    public static final class DataBean implements Serializable {


        public String skinId;

    }
}
