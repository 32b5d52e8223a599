/*
 * Response whose data is a list of questions. Each QuestionAnswerBean keeps its illustrations as
 * private JSON text, parsed on request into UploadResultBean items.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

public class QuestionAnswerResponse extends BaseResponse {
    public List<QuestionAnswerBean> data;
    public final static class QuestionAnswerBean {

        public String id;
        public String content;
        public String createUserId;
        public String updateUserId;
        public int verifyStatus;
        public String username;
        public int publisherType;
        public String userId;
        public int browseNum;
        public int discussNum;
        public String verifyUserId;
        public String verifyTime;
        public int hot;
        public int delFlag;
        public String createTime;
        public String updateTime;
        public String timing;
        public int top;
        /**
         * imageUrl stays raw text here with no parsing getter, unlike the image fields of the case
         * and wiki beans.
         */
        public String imageUrl;
        public String discussContent;
        private String illustrationInfo;
        public int illustrationTyep;

        /**
         * Returns null when ObjectUtils.isEmpty reports the text empty; otherwise parses it afresh
         * on each call into a list.
         */
        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(this.illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(this.illustrationInfo, UploadResultBean.class);
        }
    }
}
