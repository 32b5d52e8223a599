/*
 * Response of the detail call for one encyclopedia article: a code, a message and one data object.
 * That object holds the title, creation time, praise, browse and collect counts, praise and
 * collect flags, a cover image, a video URL, a label and a list of sections. Each section has an
 * image, a title and text.
 */
package com.bratatro.wukong.ui.baike.model;

import java.util.List;

public class ImageTextDetailBean implements java.io.Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        /**
         * Sections of the article body, in the order the response lists them.
         */
        private List<ListBean> list;
        private String bigTitle;
        private String createTime;
        private int praiseNum;
        /**
         * The browse count is a String, while the praise and collect counts are ints, so each is
         * formatted differently for display.
         */
        private String browseNum;
        /**
         * praise and collect are flags kept apart from their counts. The class has no setters, so
         * a screen that toggles them must keep the new state itself.
         */
        private int praise;
        private int collect;
        private int id;
        private String imageUrl;
        private int collectNum;
        private String labelName;
        private String videoUrl;
    
        public List<ListBean> getList() {
            return list;
        }
    
        public String getBigTitle() {
            return bigTitle;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public int getPraiseNum() {
            return praiseNum;
        }
    
        public String getBrowseNum() {
            return browseNum;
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
    
        public int getCollectNum() {
            return collectNum;
        }
    
        public String getLabelName() {
            return labelName;
        }
    
        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * One section of the body, with getters only.
         */
        public static class ListBean implements java.io.Serializable {
            private String imageUrl;
            private String title;
            private String content;
        
            public String getImageUrl() {
                return imageUrl;
            }
        
            public String getTitle() {
                return title;
            }
        
            public String getContent() {
                return content;
            }
        }
    }
}
