/*
 * Response model for questions the user has answered. Each DataBean carries view and answer
 * counts, a raw JSON string describing its illustration, and the user's own answers as a nested
 * discuss list. Callers read the illustration only through getIllustrationInfo, which turns the
 * stored string into upload records.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 我回答过的问题
 */
public class MyAnswerHuiDaListBean extends BaseResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String content;
        public int discussNum;
        public int browseNum;
        public int illustrationTyep;//1 图片 2 视频
        public String illustrationInfo;
        public List<DiscussBean> discuss;//我的回答

        /**
         * Returns null when illustrationInfo is empty, so callers must null-check before
         * iterating. Otherwise it parses the stored JSON array string into UploadResultBean items
         * through JsonUtil on every call, so cache the result if it is used repeatedly.
         */
        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(illustrationInfo, UploadResultBean.class);
        }

        public static class DiscussBean {
            public String id;
            public String content;
        }
    }
}
