/*
 * Connects the invitation view contract to the shared presenter base class and implements the
 * invitation presenter interface's loadNetData with its dialog flag.
 */
package com.module.mine.question.fragment.presenter;

import com.module.base.ui.BasePresenterImpl;
import com.module.mine.question.fragment.contract.MyInvitationContract;

public class MyInvitationPresenter extends
        BasePresenterImpl<MyInvitationContract.MyAnswerView> implements
        MyInvitationContract.MyInvitationPresenterView {
    @Override
    public void loadNetData(boolean isShow) {

    }
}
