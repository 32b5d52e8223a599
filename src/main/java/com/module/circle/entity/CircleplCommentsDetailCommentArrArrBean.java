/*
 * Carries one nested reply inside a comment: who wrote it, who it answers, media links and like
 * state, all as public fields. The three-argument constructor fills only type, name and content,
 * leaving every other field null or zero.
 */
package com.module.circle.entity;

import com.module.library.utils.CheckUtil;

public class CircleplCommentsDetailCommentArrArrBean {

    public String id;
    public String createrid;
    public String be_createrid;
    public String beimg;
    public String bename;
    public String info_id;
    public String like_num;
    public String to_time_ago;
    public int praise;
    public String img;
    public String img_url;
    public String small_img_url;
    public String zp_tag;
    public String video_url;
    public String timestamp;
    public int type;

    public String name;
    public String content;

    public CircleplCommentsDetailCommentArrArrBean() {
    }

    public CircleplCommentsDetailCommentArrArrBean(int type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }

    /**
     * 判断是否是官方运营人员的评论   createrid==0代表的是官方评论
     */
    public boolean isOfficial() {
        return CheckUtil.intValue(createrid) == 0;
    }

    /**
     * Applies the same zero test as isOfficial, but to be_createrid, so it tells whether the
     * comment being answered came from an official account.
     */
    public boolean isBeOfficial() {
        return CheckUtil.intValue(be_createrid) == 0;
    }
}
