/*
 * Plain holder for one comment entry: ten public string fields with no logic, so timestamps and
 * ids stay unparsed text.
 */
package com.module.mine.entity;

public class MyPraiseCommentData {

    public String id;
    public String timestamp;
    public String createrid;
    public String img;
    public String name;
    public String content;
    public String info_id;
    public String content1;
    public String to_time_ago;
    public String small_img_url;
}
