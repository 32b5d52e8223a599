/*
 * Describes the response for a single case analysis: code, msg and one data object with a title, a
 * video URL, content, collect and praise counts, praise and collect ints, an id and an image URL.
 */
package com.bratatro.wukong.ui.caseanalysis.model;

public class CaseAnalysisDetailBean implements java.io.Serializable {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements java.io.Serializable {
        private String title;
        private String videoUrl;
        private String content;
        /**
         * collectNum and praiseNum sit beside the separate ints collect and praise, and this class
         * keeps no link between them. Every int here reads 0 when the response left it unset.
         */
        private int collectNum;
        private int praiseNum;
        private int praise;
        private int collect;
        private int id;
        private String imageUrl;
    
        public String getTitle() {
            return title;
        }
    
        public String getVideoUrl() {
            return videoUrl;
        }
    
        public String getContent() {
            return content;
        }
    
        public int getCollectNum() {
            return collectNum;
        }
    
        public int getPraiseNum() {
            return praiseNum;
        }
    
        public int getPraise() {
            return praise;
        }
    
        public int getCollect() {
            return collect;
        }
    
        public int getId() {
            return id;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    }
}
