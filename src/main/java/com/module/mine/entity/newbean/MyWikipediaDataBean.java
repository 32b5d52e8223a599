/*
 * Response model for favourited or liked encyclopedia entries. The private imageUrl JSON string
 * reaches callers only through getImageUrl, which always returns an object.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 收藏 / 点赞的百科
 */
public class MyWikipediaDataBean extends BaseResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String bigTitle;
        public int browseNum;
        public int praiseNum;
        /**
         * Boxed Integer, so a missing hot flag stays null rather than 0.
         */
        public Integer hot;
        private String imageUrl;

        /**
         * Unlike the case model, an empty imageUrl yields a new, empty UploadResultBean rather
         * than null, so callers can read its fields without a null check. Otherwise JsonUtil
         * parses the single JSON object.
         */
        public UploadResultBean getImageUrl() {
            if (ObjectUtils.isEmpty(imageUrl)) {
                return new UploadResultBean();
            }
            return JsonUtil.toObject(imageUrl, UploadResultBean.class);
        }
    }
}
