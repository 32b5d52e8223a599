/*
 * Payload pairing a list of top-level comments with an integer num.
 */
package com.module.circle.entity;

import java.util.List;

public class CircleplCommentsDetailBean {
    public List<CircleplCommentsDetailCommentArrBean> comment_arr;
    public int num;
}
