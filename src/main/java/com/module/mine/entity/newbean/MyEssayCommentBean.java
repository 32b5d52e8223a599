/*
 * Response model shared by the "my comments" and "my likes" essay lists. data wraps a total and a
 * list; each list entry carries the comment fields, a praise date and the essay it refers to. That
 * essay's illustration stays as a JSON string until getIllustrationInfo parses it.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 我的评论 / 我的点赞 (随笔)
 */
public class MyEssayCommentBean extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public int total;
        /**
         * Entries sit under data.list, one level below the response, so an adapter must unwrap
         * data before reading them.
         */
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String discusDate;
            public String discusContent;
            public String praiseDate;
            /**
             * Nested essay the comment or like belongs to; the entry's own id is separate from
             * essayInfo.id.
             */
            public EssayInfoBean essayInfo;

            public static class EssayInfoBean {
                public String id;
                public String userName;
                public String content;
                public String createTime;
                public int illustrationTyep;
                public String illustrationInfo;

                /**
                 * Returns null when illustrationInfo is empty; otherwise JsonUtil parses the JSON
                 * array into a new list of upload records on each call.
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
}
