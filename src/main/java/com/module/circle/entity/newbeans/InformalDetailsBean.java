/*
 * Wraps one essay post's full details under data. Its fields mirror EssayListBean.ListBean, except
 * that createTime and updateTime are strings and illustrationInfo is public.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 网友随笔帖子详情
 */
public class InformalDetailsBean extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String userId;
        public String userName;
        public String headPortrait;
        public String title;
        public String content;
        public String createUserId;
        public int userType;
        public int publisherType;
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
         * Strings here, not the longs used in the list bean.
         */
        public String createTime;
        public String updateTime;
        public int browseNum;
        public int praise;
        /**
         * Public, so the raw JSON text can be read or set directly; getIllustrationInfo gives the
         * parsed form.
         */
        public String illustrationInfo;
        public int illustrationTyep;

        /**
         * Re-parses the text on each call. Returns null when ObjectUtils.isEmpty reports it empty,
         * otherwise a list of UploadResultBean.
         */
        public List<UploadResultBean> getIllustrationInfo() {
            if (ObjectUtils.isEmpty(this.illustrationInfo)) {
                return null;
            }
            return JsonUtil.parserJsonToArrayBeans(this.illustrationInfo, UploadResultBean.class);
        }

    }
}
