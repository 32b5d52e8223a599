/*
 * Carries one theme entry as a flat set of fields with plain getters and setters, and keeps most
 * values, counts and times included, as strings. The one member with logic is reply_arr. It is
 * stored untyped and only becomes a ReplyArrBean when read: JsonUtil writes it out as JSON text
 * and then parses that text as the typed bean. So what setReply_arr stores and what getReply_arr
 * returns are different objects of different types.
 */
package com.module.circle.entity.circledata;

import com.module.library.utils.CheckUtil;
import com.module.library.utils.JsonUtil;

public class ThemeDataBean {
	private String info_id;
	private String ranking;
	private String top_flag;
	private String info_type;
	private String createrid;
	/**
	 * Height and width are plain ints, so an unset value reads as 0 rather than null; code that
	 * sizes an image from them has to handle 0 itself.
	 */
	private int high;
	private int width;
	private String img_url;
	private String url;
	private String banner;
	private String small_img_url;
	/**
	 * review_time, to_time_ago and timestamp are all held as text; this class does no parsing or
	 * format check on them.
	 */
	private String review_time;
	/**
	 * attention and praise are ints, while the counters below (attention_num, like_num and the
	 * rest) are strings, so those have to be parsed before any arithmetic and may be null.
	 */
	private int attention;
	private int praise;
	private String to_time_ago;
	private String timestamp;
	/**
	 * Kept as Object so it can hold whatever structure was put in; only getReply_arr gives it a
	 * type.
	 */
	private Object reply_arr;
	private String disease_type;
	private String name;
	private String img;
	private String title;
	private String content;
	private String attention_num;
	private String like_num;
	private String participants_num;
	private String reply_num;
	private String view_num;
	private String banner_img_url;
	private String hotspot;
	private String video_url;
	public String getInfo_id() {
		return info_id;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public String getTop_flag() {
		return top_flag;
	}

	public void setTop_flag(String top_flag) {
		this.top_flag = top_flag;
	}

	public String getInfo_type() {
		return info_type;
	}

	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}

	public String getCreaterid() {
		return createrid;
	}

	public void setCreaterid(String createrid) {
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAttention_num() {
		return attention_num;
	}

	public void setAttention_num(String attention_num) {
		this.attention_num = attention_num;
	}

	public String getLike_num() {
		return like_num;
	}

	public void setLike_num(String like_num) {
		this.like_num = like_num;
	}

	public String getParticipants_num() {
		return participants_num;
	}

	public void setParticipants_num(String participants_num) {
		this.participants_num = participants_num;
	}

	public String getReply_num() {
		return reply_num;
	}

	public void setReply_num(String reply_num) {
		this.reply_num = reply_num;
	}

	public String getView_num() {
		return view_num;
	}

	public void setView_num(String view_num) {
		this.view_num = view_num;
	}

	public String getSmall_img_url() {
		return small_img_url;
	}

	public void setSmall_img_url(String small_img_url) {
		this.small_img_url = small_img_url;
	}

	public int getHigh() {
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

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getBanner_img_url() {
		return banner_img_url;
	}

	public void setBanner_img_url(String banner_img_url) {
		this.banner_img_url = banner_img_url;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getHotspot() {
		return hotspot;
	}

	public void setHotspot(String hotspot) {
		this.hotspot = hotspot;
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
		this.praise = praise;
	}

	public String getTo_time_ago() {
		return to_time_ago;
	}

	public void setTo_time_ago(String to_time_ago) {
		this.to_time_ago = to_time_ago;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return the disease_type
	 */
	public String getDisease_type() {
		return disease_type;
	}

	/**
	 * @param disease_type
	 *            the disease_type to set
	 */
	public void setDisease_type(String disease_type) {
		this.disease_type = disease_type;
	}

	/**
	 * Not a plain accessor: each call builds the result from a JSON copy of reply_arr, so the
	 * returned bean is not reply_arr itself. Use setReply_arr to replace the stored value.
	 */
	public ReplyArrBean getReply_arr() {

		// When CheckUtil.isEmpty reports the raw value empty, null is returned before any JSON
		// work, so callers must null-check the result.
		if (CheckUtil.isEmpty(this.reply_arr)) {
			return null;
		}

		// Two steps are needed because reply_arr has no fixed type. toJson turns whatever it holds
		// into JSON text, and toObject reads that text back as ReplyArrBean. For example, a map of
		// key/value pairs is written out as a JSON object, and its keys are then matched onto
		// ReplyArrBean's fields.
		return JsonUtil.toObject(JsonUtil.toJson(this.reply_arr),
				ReplyArrBean.class);
	}

	public void setReply_arr(Object reply_arr) {
		this.reply_arr = reply_arr;
	}

}
