/*
 * Flat record for one wiki entry. imageUrl and videoUrl hold JSON text that their getters parse
 * into UploadResultBean values on each call. Each getter returns null when ObjectUtils.isEmpty
 * reports the text empty.
 */
package com.module.circle.entity.newbeans;

import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

public class WiKiBean {


    public String id;
    public String title;
    public String labelName;
    public String content;
    public String imageId;
    public String contentImageUrl;
    private String imageUrl;

    public UploadResultBean getImageUrl() {
        if (ObjectUtils.isEmpty(this.imageUrl)) {
            return null;
        }
        return JsonUtil.toObject(this.imageUrl, UploadResultBean.class);
    }

    /**
     * Public, so a direct read sees the JSON string while getVideoUrl returns the parsed list; the
     * field type and the getter's return type differ.
     */
    public String videoUrl;
    public List<UploadResultBean> getVideoUrl() {
        if (ObjectUtils.isEmpty(this.videoUrl)) {
            return null;
        }
        return JsonUtil.parserJsonToArrayBeans(this.videoUrl, UploadResultBean.class);
    }

    public int praiseNum;
    public int collectNum;
    public int browseNum;
    public int isCollect;
    public int isPraise;
    public int recommendFlag;
    public int userType;
    public int baikeType;
    public int top;
    public int hot;
    public int delFlag;
    public String labelType;
    public String mobile;
    public String createTime;
    public String bigTitle;
    public String createUserId;
    public String updateTime;
    public String updateUserId;
    public String username;
    /**
     * ordreby is a String here but an int in the topic and essay beans.
     */
    public String ordreby;

}
