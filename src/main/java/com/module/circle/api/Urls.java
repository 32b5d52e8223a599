/*
 * Holds the circle module's request paths and action keys as string constants that are read
 * statically, with no instance needed. Each path is relative, with no scheme, host or leading
 * slash, so it becomes a full address only once something joins it to a base. The nested Action
 * class keeps short string keys apart from the paths. Nothing here can be changed at run time, so
 * the values can be shared freely across threads.
 */
package com.module.circle.api;

public class Urls {

    /**
     * Every path begins with the same first segment, so changing that prefix means editing each
     * constant below rather than one place.
     */
    public static final String hot_word_ranking = "mivatra-api/api/word/hotWordRanking";//知识库词点排行榜
    //词点动态点赞
    public static final String insert_comment_praise = "mivatra-api/api/discussPraise/addPraise";
    public static final String cancel_comment_praise = "mivatra-api/api/discussPraise/unPraise";
    //词点轶闻
    public static final String insert_praise = "mivatra-api/api/v2/userPraise/addPraise";
    public static final String cancel_praise = "mivatra-api/api/v2/userPraise/unPraise";
    public static final String add_collect = "mivatra-api/api/v2/userCollect/addCollect";
    public static final String cancel_collect = "mivatra-api/api/v2/userCollect/unCollect";
    //一周案例
    public static final String case_list = "mivatra-api/api/v2/caseStudy/list";
    public static final String case_details = "mivatra-api/api/v2/caseStudy/check";
    //皮肤词典
    public static final String wiki_details = "mivatra-api/baikeApi/getBaikeInfoDetail";
    public static final String wiki_lists = "mivatra-api/baikeApi/getBaikeInfoList";
    //话题讨论
    public static final String topic_all = "mivatra-api/api/v2/theme/all";
    public static final String topic_details = "mivatra-api/api/v2/theme/info";
    public static final String topic_list = "mivatra-api/api/v2/theme/page";
    //话题讨论回复列表
    public static final String topic_comment_reply_list = "mivatra-api/api/v2/themeDiscuss/replyList";
    //详情评论列表
    public static final String topic_details_comment = "mivatra-api/api/v2/themeDiscuss/list";
    //论文
    public static final String essay_list = "mivatra-api/api/v2/essay/list";
    /**
     * Unlike the list paths around it, this path ends in a slash, so text concatenated straight
     * after it becomes its own path segment. Without the slash, that text would run into "info".
     */
    public static final String essay_detail_list = "mivatra-api/api/v2/essay/info/";
    public static final String essay_detail_comment_list = "mivatra-api/api/v2/essayDiscuss/list";
    public static final String essay_publish = "mivatra-api/api/v2/essay/add";
    public static final String essay_comment_add = "mivatra-api/api/v2/essayDiscuss/insert";
    public static final String essay_comment_delete = "mivatra-api/api/v2/essayDiscuss/delete";
    //论文评论回复列表
    public static final String essay_comment_reply_list = "mivatra-api/api/v2/reply/list";
    //论文评论回复发出
    public static final String essay_comment_reply = "mivatra-api/api/v2/reply/addReply";
    //论文评论删除回复
    public static final String essay_comment_reply_delete = "mivatra-api/api/v2/reply/deleteReply";
    //提问
    public static final String question_and_answer = "mivatra-api/api/question/list";
    /**
     * This path has the same trailing-slash form as essay_detail_list, so appended text lands
     * after "info/" as a separate segment.
     */
    public static final String question_and_answer_detail = "mivatra-api/api/question/info/";
    public static final String question_and_answer_detail_comment = "mivatra-api/api/questiondiscuss/list";
    public static final String question_and_answer_publish_content = "mivatra-api/api/questiondiscuss/save";

    //论文删除
    public static final String essay_delete = "mivatra-api/api/v2/essay/delete";
    //趣味问答删除
    public static final String question_and_answer_delete = "mivatra-api/api/question/delete";
    //发布提问
    public static final String question_publish = "mivatra-api/api/question/save";

    //讨论action
    public class Action {
        /**
         * Action is an inner, non-static class, but its members are compile-time constant strings,
         * so callers read them as Urls.Action.NAME without any Urls or Action instance. All twelve
         * values are distinct, so comparing by value tells each action apart, and a new key must
         * not reuse any of them.
         */
        public static final String ACTION_POST_LIKE = "like";
        public static final String ACTION_POST_CANCEL_LIKE = "cancel_like";
        public static final String ACTION_POST_COMMENTS = "post_comments";
        public static final String ACTION_DELETE_COMMENT = "delete_comments";
        public static final String ACTION_DELETE_ESSAY = "essays_edid";
        public static final String ACTION_POST_CANCEL_COLLECTION="cancel_collection";//取消收藏
        public static final String ACTION_POST_FOCUS_COLLECTION="focus_collection";//收藏关注列表
        public static final String ACTION_TOPIC_DETAIL="conversation_details";//话题详情


        //圈子列表
        public static final String ACTION_PIMPLE_CIRCLELIST = "pimple_circlelist";
        //圈子详情
        public static final String ACTION_PIMPLE_CIRCLEPLDETAIL = "pimple_circlepldetail";
        //发成长圈
        public static final String ACTION_PIMPLE_CIRCLERELEASE = "pimple_circlerelease";
        //痘痘圈详情
        public static final String ACTION_PIMPLE_CIRCLE_DETAIL = "pimple_circledetail";

    }
}
