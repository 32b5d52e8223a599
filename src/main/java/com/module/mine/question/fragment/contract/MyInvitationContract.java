/*
 * Pairs the invitation presenter with its view: loadNetData takes a flag for showing a dialog, and
 * the view's success callback carries no data.
 */
package com.module.mine.question.fragment.contract;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;

public class MyInvitationContract {

    /**
     * 我的邀请
     */
    public interface MyInvitationPresenterView extends BasePresenter<MyAnswerView> {
        //加载回答数据
        void loadNetData(boolean isShowDialog);
    }

    public interface MyAnswerView extends BaseView {
        //加载回答成功
        void loadPublishDataSuccess();
    }

}
