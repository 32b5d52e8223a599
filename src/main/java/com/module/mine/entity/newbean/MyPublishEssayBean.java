/*
 * Response model for essays the user has published. Entries sit under data.list, next to
 * data.total. Each entry stores its illustration as a JSON string and turns it into upload records
 * only when getIllustrationInfo is called.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 我发布的随笔
 */
public class MyPublishEssayBean extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public int total;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String content;
            public String userName;
            public String headPortrait;
            /**
             * hot is a primitive int here, so a missing value reads as 0 rather than null.
             */
            public int hot;
            public int praiseNum;
            public int illustrationTyep;
            public String illustrationInfo;

            /**
             * Gives null for an empty illustrationInfo, otherwise parses the JSON array string
             * with JsonUtil into a new list each time it is called.
             */
            public List<UploadResultBean> getIllustrationInfo() {
                if (ObjectUtils.isEmpty(illustrationInfo)) {
                    return null;
                }
                return JsonUtil.parserJsonToArrayBeans(illustrationInfo, UploadResultBean.class);
            }
        }
    }
}
