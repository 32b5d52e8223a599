/*
 * Declares the two sides of the liked-content screens. The presenter interface has one paging
 * request for each content kind (essays, topics, encyclopedia entries, answers, cases), and each
 * takes the caller's PagingBean. The view interface has one success callback for each kind, and
 * each callback receives its own response class. Each fragment here calls a single request method
 * and fills in only the matching callback.
 */
package com.module.mine.praise;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.entity.newbean.MyTopicBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;

public class MinePraiseContract {
    /**
     * 契约接口
     */
    public interface MinePraiseView extends BaseView{
        /**
         * 加载数据成功
         */
        void loadPraiseDataSuccess(MyEssayCommentBean data);

        /**
         * 加载数据成功
         */
        void loadPraiseTopicAnswerSuccess(MyTopicBean data);
        /**
         * 加载数据成功
         */
        void loadPraiseWikipediaCaseBaiKeSuccess(MyWikipediaDataBean data);


        /**
         * 加载数据成功
         */
        void loadPraiseAnswerCaseBaiKeSuccess(MyAnswerBean data);


        /**
         * 加载数据成功
         */
        void loadPraiseCaseCaseBaiKeSuccess(MyCaseBean data);

    }

    /**
     * Presenter接口
     */
    public interface MinePraisePresenterView extends BasePresenter<MinePraiseView> {
        /**
         * 点赞 帖子
         */
       void essaysData(PagingBean better);


        /**
         * 点赞 话题
         */
        void topicData(PagingBean better);

        /**
         * 点赞 百科
         */
        void wikipediaData(PagingBean better);

        /**
         * 点赞 问答
         */
        void answerData(PagingBean better);

        /**
         * 病例
         */
        void caseData(PagingBean better);
    }

}
