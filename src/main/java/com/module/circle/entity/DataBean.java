/*
 * Plain holder for one post record, with private fields and a getter and setter pair for each, and
 * no logic or validation. Most fields are typed Object, so they accept any value, and callers must
 * check the runtime type before treating one as text or a number. Only disease_type, name, img,
 * timestamp, review_time and to_time_ago are String, and high, width, attention and praise are
 * int.
 */
package com.module.circle.entity;

public class DataBean {
    private Object info_id;
    private Object ranking;
    private Object top_flag;
    private Object info_type;
    private String disease_type;
    /**
     * Object-typed like info_id, so comparing two ids needs equals and matching runtime types; a
     * Long and a String with the same digits are not equal.
     */
    private Object createrid;
    private String name;
    private String img;
    private Object createtype;
    private Object mobile;
    private Object title;
    private Object content;
    /**
     * The counters from attention_num to view_num are Object as well; convert them before doing
     * arithmetic, since the field may hold a boxed number, a string or null.
     */
    private Object attention_num;
    private Object like_num;
    private Object participants_num;
    private Object reply_num;
    private Object view_num;
    private Object small_img_url;
    /**
     * high and width are primitive ints and default to 0 when never set, so any aspect ratio
     * computed from them must guard against dividing by zero; for example, width 0 with high 300
     * gives no usable ratio.
     */
    private int high;
    private int width;
    private Object img_url;
    private Object url;
    private Object banner;
    private Object banner_img_url;
    private Object video_url;
    private Object hotspot;
    /**
     * timestamp, review_time and to_time_ago are stored as text; this class neither parses nor
     * checks their format.
     */
    private String timestamp;
    private String review_time;
    private String to_time_ago;
    /**
     * attention and praise default to 0 until their setters are called.
     */
    private int attention;
    private int praise;

    public Object getInfo_id() {
        return info_id;
    }

    public void setInfo_id(Object info_id) {
        // Stores the reference as given, with no copy or type conversion.
        this.info_id = info_id;
    }

    public Object getRanking() {
        return ranking;
    }

    public void setRanking(Object ranking) {
        this.ranking = ranking;
    }

    public Object getTop_flag() {
        return top_flag;
    }

    public void setTop_flag(Object top_flag) {
        this.top_flag = top_flag;
    }

    public Object getInfo_type() {
        return info_type;
    }

    public void setInfo_type(Object info_type) {
        this.info_type = info_type;
    }

    public String getDisease_type() {
        return disease_type;
    }

    public void setDisease_type(String disease_type) {
        this.disease_type = disease_type;
    }

    public Object getCreaterid() {
        return createrid;
    }

    public void setCreaterid(Object createrid) {
        this.createrid = createrid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Object getCreatetype() {
        return createtype;
    }

    public void setCreatetype(Object createtype) {
        this.createtype = createtype;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getContent() {
        // Returns Object; a caller displaying it needs a conversion such as String.valueOf, which
        // turns a null value into the text null.
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(Object attention_num) {
        this.attention_num = attention_num;
    }

    public Object getLike_num() {
        return like_num;
    }

    public void setLike_num(Object like_num) {
        this.like_num = like_num;
    }

    public Object getParticipants_num() {
        return participants_num;
    }

    public void setParticipants_num(Object participants_num) {
        this.participants_num = participants_num;
    }

    public Object getReply_num() {
        return reply_num;
    }

    public void setReply_num(Object reply_num) {
        this.reply_num = reply_num;
    }

    public Object getView_num() {
        return view_num;
    }

    public void setView_num(Object view_num) {
        this.view_num = view_num;
    }

    public Object getSmall_img_url() {
        return small_img_url;
    }

    public void setSmall_img_url(Object small_img_url) {
        this.small_img_url = small_img_url;
    }

    public int getHigh() {
        // Returns the stored value unchanged, or 0 if setHigh was never called.
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Object getImg_url() {
        return img_url;
    }

    public void setImg_url(Object img_url) {
        this.img_url = img_url;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public Object getBanner() {
        return banner;
    }

    public void setBanner(Object banner) {
        this.banner = banner;
    }

    public Object getBanner_img_url() {
        return banner_img_url;
    }

    public void setBanner_img_url(Object banner_img_url) {
        this.banner_img_url = banner_img_url;
    }

    public Object getVideo_url() {
        return video_url;
    }

    public void setVideo_url(Object video_url) {
        this.video_url = video_url;
    }

    public Object getHotspot() {
        return hotspot;
    }

    public void setHotspot(Object hotspot) {
        this.hotspot = hotspot;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReview_time() {
        return review_time;
    }

    public void setReview_time(String review_time) {
        this.review_time = review_time;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        // Only replaces the stored int; the separate like_num field is not updated alongside it.
        this.praise = praise;
    }

    public String getTo_time_ago() {
        return to_time_ago;
    }

    public void setTo_time_ago(String to_time_ago) {
        this.to_time_ago = to_time_ago;
    }
}
