/*
 * Response model for favourited or liked cases. Each DataBean keeps imageUrl and illustrationInfo
 * as private JSON strings, so callers reach them only through the two getters, which parse them
 * into UploadResultBean objects. One string holds a single object and the other an array.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 收藏 / 点赞的案例
 */
public class MyCaseBean extends BaseResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String img;
        public String title;
        public String labelName;
        public String eName;
        public Integer hot;//是否热点
        public int praiseNum;
        public int illustrationTyep;
        private String illustrationInfo;
        private String imageUrl;

        /**
         * imageUrl holds one JSON object, so it is parsed with toObject rather than as an array;
         * an empty string gives null, which callers must handle.
         */
        public UploadResultBean getImageUrl() {
            if (ObjectUtils.isEmpty(imageUrl)) {
                return null;
            }
            return JsonUtil.toObject(imageUrl, UploadResultBean.class);
        }

        /**
         * illustrationInfo holds a JSON array; an empty value gives null instead of an empty list,
         * and each call parses the string again.
         */
        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(illustrationInfo, UploadResultBean.class);
        }
    }
}
