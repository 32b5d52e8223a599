/*
 * Item model for one feed entry. It arrives inside DouCircleResponse and fills the home waterfall
 * adapter. HomeFragment reads type, id and illustrationTyep from it to pick the detail screen it
 * opens.
 */
package com.module.home.entity;

import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

/**
 * 数据结构
 */
public class EssayListBean {

    public String createUserId;
    public int imageId1;
    public int imageId2;
    public String content;
    public int browseNum;
    public String imageUrl2;
    public String verifyUserId;
    public int imageId3;
    public int praise;
    public String verifyTime;
    public int userType;
    public String userName;
    public String themeId;
    /**
     * Kept as raw JSON text, so callers must go through getIllustrationInfo to get usable objects.
     */
    private String illustrationInfo;
    public int illustrationTyep;
    public String headPortrait;
    public int praiseNum;
    public int discussNum;
    public String title;
    public int verifyStatus;
    public int timingType;
    public String imageUrl1;
    public String nickName;
    public String id;
    public int recommendFlag;
    public int ordreby;
    public int hot;
    public int type;
    public int delFlag;
    public String imageUrl3;

    public String userId;
    public long createTime;
    public long updateTime;
    public int publisherType;


    /**
     * Parses illustrationInfo into a list on every call. It returns null, not an empty list, when
     * ObjectUtils.isEmpty reports the text empty, so callers must null-check before iterating.
     */
    public List<UploadResultBean> getIllustrationInfo() {
        if (ObjectUtils.isEmpty(illustrationInfo)) {
            return null;
        }
        return JsonUtil.parserJsonToArrayBeans(illustrationInfo, UploadResultBean.class);
    }

}
