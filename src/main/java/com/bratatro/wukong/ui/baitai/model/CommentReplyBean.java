/*
 * Holds one response that carries a list of comment replies: a top-level code and msg, plus a data
 * list in which each item describes one reply, its author, the person answered and its record
 * fields. All values sit in private fields that are read through getters and have no setters, so
 * they are filled by something that writes fields directly and then stay unchanged.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.util.List;

public class CommentReplyBean implements java.io.Serializable {
    private int code;
    /**
     * Null when the response carried no list, so callers must check it before iterating; an empty
     * list is a separate case from a missing one.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each item is Serializable too, so the whole response, list included, can go through Java
     * serialization; a non-serializable field type added here would make that throw
     * NotSerializableException.
     */
    public static class DataBean implements java.io.Serializable {
        private int id;
        private int discussId;
        private String content;
        private int discussType;
        private int replyType;
        private String replierId;
        private String replierName;
        private String replierHeadImg;
        private String byReplierId;
        private String byReplierName;
        private int createUserId;
        private int verifyStatus;
        private int delFlag;
        private String createTime;
        private String updateTime;
        /**
         * pageNumber is a String while pageSize beside it is an int, so the two can't be compared
         * or combined without parsing the first.
         */
        private String pageNumber;
        private int pageSize;
    
        public int getId() {
            return id;
        }
    
        public int getDiscussId() {
            return discussId;
        }
    
        public String getContent() {
            return content;
        }
    
        public int getDiscussType() {
            return discussType;
        }
    
        public int getReplyType() {
            return replyType;
        }
    
        public String getReplierId() {
            return replierId;
        }
    
        public String getReplierName() {
            return replierName;
        }
    
        public String getReplierHeadImg() {
            return replierHeadImg;
        }
    
        public String getByReplierId() {
            return byReplierId;
        }
    
        public String getByReplierName() {
            return byReplierName;
        }
    
        public int getCreateUserId() {
            return createUserId;
        }
    
        public int getVerifyStatus() {
            return verifyStatus;
        }
    
        public int getDelFlag() {
            return delFlag;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public String getUpdateTime() {
            return updateTime;
        }
    
        public String getPageNumber() {
            return pageNumber;
        }
    
        public int getPageSize() {
            return pageSize;
        }
    }
}
