/*
 * Response model for questions the user has published. Each DataBean holds counts, the text of the
 * first answer and an illustration kept as a JSON string that getIllustrationInfo parses on
 * demand.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 我发布的问题
 */
public class MyAnswerListBean extends BaseResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String content;
        public String discussContent;//第一条回答
        public int discussNum;
        public int browseNum;
        public int illustrationTyep;//1 图片 2 视频
        public String illustrationInfo;

        /**
         * Yields null for an empty illustrationInfo, otherwise a fresh list parsed by JsonUtil
         * from the JSON array string; nothing is cached, so each call parses again.
         */
        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(illustrationInfo, UploadResultBean.class);
        }
    }
}
