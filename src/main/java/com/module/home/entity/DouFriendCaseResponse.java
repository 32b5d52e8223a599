/*
 * Response model holding a list of case entries. Two private fields arrive as raw JSON strings and
 * are parsed only when their getters are called. Nothing is cached, so each getter call parses the
 * text again and returns a new object.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

public class DouFriendCaseResponse extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {
        public String eName;
        public String labelType;
        public String id;
        public int top;
        public String img;
        public String title;
        public String labelName;
        public int hot;
        public String name;
        /**
         * Raw JSON text for an array of upload results, read only through getIllustrationInfo.
         */
        private String illustrationInfo;
        public int illustrationTyep;
        public String dateFormat;
        public String imageId;
        private String imageUrl;
        public String institutionName;
        public int praise;
        public int imgWidth;
        public int imgHeight;
        public int praiseNum;
        public long createTime;
        public String praiseNumDisplay;
        public int push;

        /**
         * Returns null when ObjectUtils.isEmpty reports imageUrl empty; otherwise
         * JsonUtil.toObject parses the text as a single UploadResultBean.
         */
        public UploadResultBean getImageUrl() {
            if (ObjectUtils.isEmpty(imageUrl)) {
                return null;
            }
            return JsonUtil.toObject(imageUrl, UploadResultBean.class);
        }

        /**
         * Works the same way as getImageUrl but parses a JSON array, so callers get null rather
         * than an empty list when the text is empty.
         */
        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(illustrationInfo, UploadResultBean.class);
        }
    }
}
