/*
 * Holds one discussion thread for a reply dialog: a DiscussBean describing the original post's
 * author and time, and a list of replies. The response order is code, data, msg, and the nested
 * types are reached only through DataBean. All times stay strings, and a missing list or discuss
 * block reads as null.
 */
package com.bratatro.wukong.ui.main.model;

import java.util.List;

public class ReplyDialogBean implements java.io.Serializable {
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

    /**
     * Pairs the thread header with its replies; either part can be null when absent.
     */
    public static class DataBean implements java.io.Serializable {
        private List<ReplyListBean> replyList;
        private DiscussBean discuss;
    
        public List<ReplyListBean> getReplyList() {
            return replyList;
        }
    
        public DiscussBean getDiscuss() {
            return discuss;
        }

        /**
         * One reply in the thread, naming both the replier and the person replied to, with the
         * replier's head image URL.
         */
        public static class ReplyListBean implements java.io.Serializable {
            private String replierName;
            private String byReplierName;
            private String createTime;
            private String content;
            private String replierHeadImg;
        
            public String getReplierName() {
                return replierName;
            }
        
            public String getByReplierName() {
                return byReplierName;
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
        }

        /**
         * The original post's author name, head image and time, shown above the replies.
         */
        public static class DiscussBean implements java.io.Serializable {
            private String discussUserHeadImg;
            private String discussUserName;
            private String discussTime;
        
            public String getDiscussUserHeadImg() {
                return discussUserHeadImg;
            }
        
            public String getDiscussUserName() {
                return discussUserName;
            }
        
            public String getDiscussTime() {
                return discussTime;
            }
        }
    }
}
