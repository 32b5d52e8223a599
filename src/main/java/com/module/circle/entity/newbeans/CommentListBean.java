/*
 * Describes one page of comments returned under data. DataBean carries the paging counters and a
 * list of ListBean entries. Each entry is a comment or reply with the ids of who replied to whom,
 * plus tier and reply counts.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class CommentListBean extends BaseResponse {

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
         * These four flags are boxed Boolean, so they are null when unset, and unboxing them into
         * a boolean would then throw.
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
        /**
         * The element type is left as a wildcard, so entries have to be cast when read.
         */
        public List<?> navigatepageNums;

        public static class ListBean {

            public String id;
            public String discussId;
            public String content;
            public String createUserId;
            public int publisherType;
            public String userId;
            public String nickName;
            public String byReplierId;
            public String replierName;
            public String replierHeadImg;
            public String byReplyId;
            public int discussType;
            public String byReplierName;
            public int verifyStatus;
            public String createTime;
            public String updateTime;
            public int delFlag;
            public int tier;
            public int replyType;
            public int replayNum;
            public String replierId;
            /**
             * Starts false on each new instance and is not otherwise touched in this class.
             */
            public boolean isTure = false;

        }
    }
}
