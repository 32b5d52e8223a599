/*
 * Holds one page of essay posts: paging counters at the top and a list of ListBean posts. Each
 * post keeps its illustration data as private JSON text, which getIllustrationInfo parses into
 * UploadResultBean items on each call.
 */
package com.module.circle.entity.newbeans;

import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 网友随笔帖子列表
 */
public class EssayListBean {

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
     * These are primitive booleans, unlike the boxed Boolean paging flags in the comment beans, so
     * a missing value reads as false.
     */
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public int navigatePages;
    public int navigateFirstPage;
    public int navigateLastPage;
    public int firstPage;
    public int lastPage;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static class ListBean {

        public String id;
        public String userId;
        public String userName;
        public String headPortrait;
        public String title;
        public String content;
        public String createUserId;
        public int userType;
        public int publisherType;
        /**
         * Up to three images are held as separate id and URL pairs rather than as a list.
         */
        public int imageId1;
        public int imageId2;
        public int imageId3;
        public String imageUrl1;
        public String imageUrl2;
        public String imageUrl3;
        public int hot;
        public int verifyStatus;
        public String verifyUserId;
        public String verifyTime;
        public String themeId;
        public int recommendFlag;
        public int timingType;
        public int ordreby;
        public int praiseNum;
        public int discussNum;
        public int delFlag;
        /**
         * createTime and updateTime are longs here but strings in InformalDetailsBean, so values
         * from the two beans need different handling.
         */
        public long createTime;
        public long updateTime;
        public int browseNum;
        public int praise;
        private String illustrationInfo;
        public int illustrationTyep;

        /**
         * Returns null when ObjectUtils.isEmpty reports the text empty; otherwise parses it as a
         * JSON array of UploadResultBean.
         */
        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(this.illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(this.illustrationInfo, UploadResultBean.class);
        }

    }
}
