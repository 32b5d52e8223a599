/*
 * Supports a joined-topics list with an edit mode. getData loads a page through the model.
 * changeRightImageStatus relays the editing flag straight to the view, and getSelectedId reduces
 * the given beans to the ids of those marked selected. Only getData is asynchronous; the other two
 * call the view synchronously.
 */
package com.bratatro.wukong.ui.usercenter.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.MyJoinedTopicBean;

import java.util.ArrayList;
import java.util.List;

public class MyJoinedFragTopicPresenter extends UserCenter.MyJoinedFragTopicPresenter {

    @Override
    public void getData(int page) {
        mRxManager.add(mModel.getData(page).subscribe(new BaseSubscriber<MyJoinedTopicBean>() {

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(MyJoinedTopicBean myJoinedTopicBean) {
                super.onNext(myJoinedTopicBean);
                if (myJoinedTopicBean.getCode() == 0) {
                    mView.getData(myJoinedTopicBean);
                } else {
                    mView.showError(myJoinedTopicBean.getMsg());
                }
            }
        }));
    }

    @Override
    public void changeRightImageStatus(boolean isEditing) {
        mView.onChangeDataCallback(isEditing);
    }


    @Override
    public void getSelectedId(List<MyJoinedTopicBean.DataBean> datasSelected) {
        // The capacity is sized to the input list because at most one id per bean can be
        // collected.
        List<Integer> selectedId = new ArrayList<>(datasSelected.size());
        for (int i = 0; i < datasSelected.size(); i++) {
            MyJoinedTopicBean.DataBean bean = datasSelected.get(i);
            if (bean.isSelected()) {
                // The contains check keeps each id at most once, in first-seen order. For example,
                // selected beans with ids 3, 8 and 3 give [3, 8].
                if (!selectedId.contains(bean.getId()))
                    selectedId.add(bean.getId());
            } else {
                if (selectedId.contains(bean.getId()))
                    selectedId.remove(bean.getId());
            }
        }
        mView.getSelectedId(selectedId);
    }
}
