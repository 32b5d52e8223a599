/*
 * Wraps one case's details in a BaseResponse under data. Most DataBean fields are public and read
 * directly. imageUrl, videoUrl and illustrationInfo, however, hold JSON text that their getters
 * parse into UploadResultBean values on each call. Each getter returns null when
 * ObjectUtils.isEmpty reports the text empty.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 案例详情
 */

public class CaseDetailsBean extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String title;
        public String labelName;
        public String eName;
        public String content;
        /**
         * videoUrl is public, so a direct read sees the raw JSON text while getVideoUrl returns
         * the parsed list; the field and the getter have different types.
         */
        public String videoUrl;
        private String imageUrl;
        public int illustrationTyep;
        private String illustrationInfo;
        public int collect;
        public int praise;
        public int collectNum;
        public int praiseNum;
        public int top;
        public int hot;
        public int push;
        public String labelType;
        public String submitTime;


        /**
         * Parses a single UploadResultBean, whereas the video and illustration getters parse JSON
         * arrays into lists.
         */
        public UploadResultBean getImageUrl() {
            if (ObjectUtils.isEmpty(this.imageUrl)) {
                return null;
            }
            return JsonUtil.toObject(this.imageUrl, UploadResultBean.class);
        }

        public List<UploadResultBean> getVideoUrl() {
            if (ObjectUtils.isEmpty(this.videoUrl)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(this.videoUrl, UploadResultBean.class);
        }

        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(this.illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(this.illustrationInfo, UploadResultBean.class);
        }

    }
}
