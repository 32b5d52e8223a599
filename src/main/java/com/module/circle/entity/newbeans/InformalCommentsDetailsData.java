/*
 * Models a post's comments as two levels of paging. DataBean is a page of ListBean comments. Each
 * comment carries its own ReplayPageBean, which is a nested page of ListBeanChild replies with its
 * own counters. Comment illustrations are stored as JSON text and parsed on request.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 帖子详情
 */
public class InformalCommentsDetailsData extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public int total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        /**
         * Boxed Boolean flags: null when unset, and unboxing them would then throw.
         */
        public Boolean isFirstPage;
        public Boolean isLastPage;
        public Boolean hasPreviousPage;
        public Boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int firstPage;
        public int lastPage;
        public List<ListBean> list;
        public List<?> navigatepageNums;

        public static class ListBean {

            public String id;
            public String themeId;
            public String content;
            public String userId;
            public String headPortrait;
            public String nickName;
            public String createTime;
            /**
             * illustrationType is a String here, while other beans use an int field named
             * illustrationTyep.
             */
            public String illustrationType;
            /**
             * Public, so a direct read gets the raw JSON text; getIllustrationInfo gives the
             * parsed form.
             */
            public String illustrationInfo;
            public int praiseNum;
            /**
             * replayNum is a String here but an int in ListBeanChild, so it has to be parsed
             * before any arithmetic.
             */
            public String replayNum;
            public int praise;
            public int publisherType;
            /**
             * Nested page of replies to this comment, with its own paging counters; it stays null
             * when absent, so check it before reading its list.
             */
            public ReplayPageBean replayPage;
            public int type;

            /**
             * Returns null when ObjectUtils.isEmpty reports the text empty; otherwise parses a
             * JSON array into UploadResultBean items on each call.
             */
            public List<UploadResultBean> getIllustrationInfo() {
                if (ObjectUtils.isEmpty(this.illustrationInfo)) {
                    return null;
                }
                return JsonUtil.parserJsonToArrayBeans(this.illustrationInfo, UploadResultBean.class);
            }

            public static class ReplayPageBean {

                public int total;
                public int pageNum;
                public int pageSize;
                public int size;
                public int startRow;
                public int endRow;
                public int pages;
                public int prePage;
                public int nextPage;
                public Boolean isFirstPage;
                public Boolean isLastPage;
                public Boolean hasPreviousPage;
                public Boolean hasNextPage;
                public int navigatePages;
                public int navigateFirstPage;
                public int navigateLastPage;
                public int firstPage;
                public int lastPage;
                public List<ListBeanChild> list;
                public List<?> navigatepageNums;

                /**
                 * Replies carry no nested page of their own, so nesting stops at two levels.
                 */
                public static class ListBeanChild {

                    public String id;
                    public String content;
                    public String createUserId;
                    public String replierId;
                    public String replierName;
                    public int discussType;
                    public String discussId;
                    public String replierHeadImg;
                    public String createTime;
                    public int tier;
                    public int verifyStatus;
                    public int replyType;
                    public int delFlag;
                    public String updateTime;
                    public String byReplierId;
                    public String byReplierName;
                    public String byReplyId;
                    public int replayNum;
                    public int publisherType;

                }
            }
        }
    }
}
