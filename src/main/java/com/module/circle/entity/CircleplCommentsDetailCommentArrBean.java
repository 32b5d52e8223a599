/*
 * Carries one top-level comment with its author, counts, media links and a list of nested replies
 * in arr. The first constructor fills the identity and reply-target fields and starts arr as an
 * empty ArrayList, so callers can append replies at once; it leaves img_url, small_img_url,
 * zp_tag, video_url and id_num unset. The second constructor keeps the caller's reply list as
 * given, which may be null, and leaves id, createrid, be_createrid, bename and timestamp null.
 */
package com.module.circle.entity;

import com.module.library.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleplCommentsDetailCommentArrBean {

    public int id_num;
    public String id;
    public String info_id;
    public String createrid;
    public String be_createrid;
    public String bename;
    public String like_num;
    public String to_time_ago;
    public int praise;
    public String img;
    public String img_url;
    public String small_img_url;
    public String zp_tag;
    public String video_url;
    public List<CircleplCommentsDetailCommentArrArrBean> arr;
    public String name;
    public String beimg;
    public String content;

    public CircleplCommentsDetailCommentArrBean(String id, String info_id, String createrid, String name, String img, String content, String like_num, String to_time_ago, int praise, String be_createrid, String bename, String timestamp) {
        this.info_id = info_id;
        this.createrid = createrid;
        this.id = id;
        this.name = name;
        this.img = img;
        this.content = content;
        this.like_num = like_num;
        this.to_time_ago = to_time_ago;
        this.praise = praise;
        this.be_createrid = be_createrid;
        this.bename = bename;
        this.timestamp = timestamp;
        this.arr = new ArrayList<>();
    }

    /**
     * Declared after the first constructor, but it is still a plain field of every instance; only
     * the first constructor assigns it.
     */
    public String timestamp;

    public CircleplCommentsDetailCommentArrBean(String info_id, String name,String img,String img_url, String content, String like_num, String to_time_ago, int praise, List<CircleplCommentsDetailCommentArrArrBean> arr) {
        this.info_id = info_id;
        this.name = name;
        this.img = img;
        this.img_url = img_url;
        this.content = content;
        this.like_num = like_num;
        this.to_time_ago = to_time_ago;
        this.praise = praise;
        this.arr = arr;
    }

    /**
     * 判断是否是官方运营人员的评论   createrid==0代表的是官方评论
     */
    public boolean isOfficial() {
        // The second constructor never sets createrid, so for objects built that way the result
        // depends on how CheckUtil.intValue treats null.
        return CheckUtil.intValue(createrid) == 0;
    }
}
