package com.module.mine.topic;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyJoinedTopicBean;

/**
 * 路径：话题
 * 描述：话题
 */
public class MineTopicContract {

    /************************************ V层真身 ******************************************/
    public interface MineTopicView extends BaseView {

        /**
         * 加载话题数据成功
         *
         * @param myJoinedTopicBean 话题数据
         */
        void loadTopicDataSuccess(MyJoinedTopicBean myJoinedTopicBean);
    }

    /************************************ P层真身 ******************************************/
    public interface MineTopicPresenterView extends BasePresenter<MineTopicView> {

        /**
         * 加载话题信息
         *
         * @param pagingBean 分页
         */
        void loadTopicData(PagingBean pagingBean);
    }

}
