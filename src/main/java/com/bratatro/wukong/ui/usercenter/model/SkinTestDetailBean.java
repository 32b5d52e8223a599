/*
 * A response wrapper with code, message and one skin test result. The result holds a color string,
 * an int pH value, an image URL, a creation time, an int week, skin age and score, and a list of
 * per-symptom entries. Each entry has its own int type, name, content and int score.
 */
package com.bratatro.wukong.ui.usercenter.model;

import java.util.List;

public class SkinTestDetailBean implements java.io.Serializable {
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
        private String color;
        /**
         * phValue is an int, so it holds whole numbers only and cannot carry a fractional pH.
         */
        private int phValue;
        private String imageUrl;
        private String createTime;
        private int week;
        private int skinAge;
        private int score;
        private List<ListBean> list;
    
        public String getColor() {
            return color;
        }
    
        public int getPhValue() {
            return phValue;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public int getWeek() {
            return week;
        }
    
        public int getSkinAge() {
            return skinAge;
        }
    
        public int getScore() {
            return score;
        }
    
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements java.io.Serializable {
            private int symptomsType;
            private String name;
            private String content;
            /**
             * Each entry's score is separate from the overall score held in DataBean.
             */
            private int score;
        
            public int getSymptomsType() {
                return symptomsType;
            }
        
            public String getName() {
                return name;
            }
        
            public String getContent() {
                return content;
            }
        
            public int getScore() {
                return score;
            }
        }
    }
}
