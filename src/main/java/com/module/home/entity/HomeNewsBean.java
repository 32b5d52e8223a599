/*
 * Response model for a page of news entries: a total plus a list of BigEventsListBean items, which
 * implement Serializable. HomeFragment passes the whole bean to its header view. Two string fields
 * hold JSON text, and their getters parse it on each call.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.io.Serializable;
import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

public class HomeNewsBean extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        /**
         * Boxed, so it stays null when not set rather than reading as 0.
         */
        public Integer total;
        public List<BigEventsListBean> bigEventsList;

        public static class BigEventsListBean implements Serializable {

            public Long createTime;
            public String createUserId;
            public Long updateTime;
            public String updateUserId;
            public String bigTitle;
            public Integer eventsType;
            public String username;
            /**
             * Declared as Object, so callers must check its runtime type before using it.
             */
            public Object recommendFlag;
            public Integer ordreby;
            public String mobile;
            public Object contentImgUrl;
            /**
             * Public raw text that getVideoUrl also parses as JSON. Reading the field directly
             * gives the unparsed string.
             */
            public String videoUrl;
            /**
             * Raw JSON string, exposed only through getFaceUrl.
             */
            private String faceImgUrl;
            public Integer id;
            public Integer hot;
            public Integer top;
            public Integer browseNum;
            public int isFreezed;
            public int delFlag;
            public String content;


            /**
             * Returns null when ObjectUtils.isEmpty reports faceImgUrl empty; otherwise
             * JsonUtil.toObject parses it as one UploadResultBean.
             */
            public UploadResultBean getFaceUrl() {
                if (ObjectUtils.isEmpty(faceImgUrl)) {
                    return null;
                }
                return JsonUtil.toObject(faceImgUrl, UploadResultBean.class);
            }

            /**
             * Same pattern as getFaceUrl, applied to videoUrl.
             */
            public UploadResultBean getVideoUrl() {
                if (ObjectUtils.isEmpty(videoUrl)) {
                    return null;
                }
                return JsonUtil.toObject(videoUrl, UploadResultBean.class);
            }
        }
    }


}
