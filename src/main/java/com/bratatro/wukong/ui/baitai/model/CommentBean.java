/*
 * Response for a page of comments: a code, a message, a total count and the comments. Each comment
 * has author name, avatar and id, text, time, its own id, a reply count and a list of replies.
 * Each reply has two people fields, text, time, an avatar and the id it belongs under. Every reply
 * field has a setter, so a reply can be built locally and added to a comment's list, with
 * setReplyTotalCount keeping that comment's count in step.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.util.List;

public class CommentBean implements java.io.Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;
    /**
     * Total count, kept separately from the data list and not derived from its size.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One comment. Its only setter is setReplyTotalCount, so all other fields stay as received.
     */
    public static class DataBean implements java.io.Serializable {
        /**
         * The getter is spelled getUNickName, with a capital U; likewise getUImageUrl for
         * uImageUrl.
         */
        private String uNickName;
        private String createTime;
        private String content;
        /**
         * Not tied to replyTotalCount by this class; the two change independently.
         */
        private List<ReplyListBean> replyList;
        private String uImageUrl;
        private int replyTotalCount;
        private int id;
        /**
         * A String here, while a reply's createUserId is an int, so comparing them needs a
         * conversion.
         */
        private String userId;
    
        public String getUNickName() {
            return uNickName;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public String getContent() {
            return content;
        }
    
        /**
         * Returns the list itself, so adding a reply to it changes this comment in place; null if
         * the field was never filled.
         */
        public List<ReplyListBean> getReplyList() {
            return replyList;
        }
    
        public String getUImageUrl() {
            return uImageUrl;
        }
    
        public int getReplyTotalCount() {
            return replyTotalCount;
        }
    
        public int getId() {
            return id;
        }
    
        public String getUserId() {
            return userId;
        }
    
        /**
         * Lets a screen raise the count when it adds a reply, for example from 3 to 4, without
         * reloading the page.
         */
        public void setReplyTotalCount(int replyTotalCount) {
            this.replyTotalCount = replyTotalCount;
        }

        /**
         * One reply, with a setter for every field so a new reply can be filled in field by field.
         */
        public static class ReplyListBean implements java.io.Serializable {
            private int id;
            private String byReplierName;
            private String byReplierId;
            private String replierId;
            private String replierName;
            private String createTime;
            private String content;
            private String replierHeadImg;
            private int discussId;
            /**
             * discussType, replyType, createUserId, verifyStatus, delFlag, updateTime, pageNumber
             * and pageSize have setters but no getters here, so code outside this class can write
             * them but not read them.
             */
            private int discussType;
            private int replyType;
            private int createUserId;
            private int verifyStatus;
            private int delFlag;
            private String updateTime;
            /**
             * pageNumber is a String while pageSize is an int.
             */
            private String pageNumber;
            private int pageSize;
        
            public int getId() {
                return id;
            }
        
            public void setId(int id) {
                this.id = id;
            }
        
            public void setDiscussId(int discussId) {
                this.discussId = discussId;
            }
        
            public void setContent(String content) {
                this.content = content;
            }
        
            public void setDiscussType(int discussType) {
                this.discussType = discussType;
            }
        
            public void setReplyType(int replyType) {
                this.replyType = replyType;
            }
        
            public void setReplierId(String replierId) {
                this.replierId = replierId;
            }
        
            public void setReplierName(String replierName) {
                this.replierName = replierName;
            }
        
            public void setReplierHeadImg(String replierHeadImg) {
                this.replierHeadImg = replierHeadImg;
            }
        
            public void setByReplierId(String byReplierId) {
                this.byReplierId = byReplierId;
            }
        
            public void setByReplierName(String byReplierName) {
                this.byReplierName = byReplierName;
            }
        
            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }
        
            public void setVerifyStatus(int verifyStatus) {
                this.verifyStatus = verifyStatus;
            }
        
            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }
        
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        
            public void setPageNumber(String pageNumber) {
                this.pageNumber = pageNumber;
            }
        
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }
        
            public String getByReplierName() {
                return byReplierName;
            }
        
            public String getByReplierId() {
                return byReplierId;
            }
        
            public String getReplierId() {
                return replierId;
            }
        
            public String getReplierName() {
                return replierName;
            }
        
            public String getCreateTime() {
                return createTime;
            }
        
            public String getContent() {
                return content;
            }
        
            public String getReplierHeadImg() {
                return replierHeadImg;
            }
        
            /**
             * discussId is an int, unlike the String ids of the people fields.
             */
            public int getDiscussId() {
                return discussId;
            }
        }
    }
}
