/*
 * Runs the case, BaiKe and note searches through the model and converts each DQSearchBean result
 * into a BaiTaiBean, so all three share one item type. The search kind is numbered 1 for case, 2
 * for BaiKe and 3 for note, and that number goes both to generateData and to mView.result. Code 0
 * counts as success; any other code, and any ApiException, goes to mView.showError.
 */
package com.bratatro.wukong.ui.baitai.presenter;

import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.BaiTaiBean;
import com.bratatro.wukong.ui.baitai.model.DQSearchBean;

import java.util.ArrayList;
import java.util.List;

public class DQSearchPresenter extends BaiTaiContract.DQSearchPresenter {

    @Override
    public void getCase(String query, final int pageNumber) {
        mRxManager.add(mModel.getCase(query, pageNumber).subscribe(new BaseSubscriber<DQSearchBean>(){
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(DQSearchBean dataResponse) {
                super.onNext(dataResponse);
                if (dataResponse.getCode() == 0) {
                    mView.result(generateData(dataResponse, 1), 1);
                } else {
                    mView.showError(dataResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getBaiKe(String query, final int pageNumber) {
        mRxManager.add(mModel.getBaiKe(query, pageNumber).subscribe(new BaseSubscriber<DQSearchBean>(){
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(DQSearchBean dataResponse) {
                super.onNext(dataResponse);
                if (dataResponse.getCode() == 0) {
                    mView.result(generateData(dataResponse, 2), 2);
                } else {
                    mView.showError(dataResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getNote(String query, final int pageNumber) {
        mRxManager.add(mModel.getNote(query, pageNumber).subscribe(new BaseSubscriber<DQSearchBean>(){
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(DQSearchBean dataResponse) {
                super.onNext(dataResponse);
                if (dataResponse.getCode() == 0) {
                    mView.result(generateData(dataResponse, 3), 3);
                } else {
                    mView.showError(dataResponse.getMsg());
                }
            }
        }));
    }

    /**
     * 内容的类型
     * @param pearlsCaseBean 总的数据
     * @param type 范围
     * @return baiTaiBean
     */
    private BaiTaiBean generateData(DQSearchBean pearlsCaseBean, int type){
        // The code and message are copied, then each search item becomes one BaiTaiBean.DataBean
        // in the same order. getData must be non-null here, since all.size() is called on it
        // without a check.
        BaiTaiBean baiTaiBean = new BaiTaiBean();
        baiTaiBean.setCode(pearlsCaseBean.getCode());
        baiTaiBean.setMsg(pearlsCaseBean.getMsg());
        List<DQSearchBean.DataBean> all = pearlsCaseBean.getData();
        List<BaiTaiBean.DataBean> dataBeans = new ArrayList<>(all.size());
        for (DQSearchBean.DataBean bean : all) {
            BaiTaiBean.DataBean dataBean = new BaiTaiBean.DataBean();
            dataBean.setId(bean.getId());
            dataBean.setImgWidth(bean.getImgWidth());
            dataBean.setImgHeight(bean.getImgHeight());
            dataBean.setIspraised(bean.getPraise());
            dataBean.setPraiseNum(bean.getPraiseNumDisplay());
            dataBean.setCreateTime(bean.getDateFormat());
            // BaiKe results (kind 2) take their title from getBigTitle; cases and notes use
            // getTitle.
            if (type == 2) {
                dataBean.setTitle(bean.getBigTitle());
            } else {
                dataBean.setTitle(bean.getTitle());
            }
            // Falls back to getImageUrl1 only when getImageUrl is null; an empty string is kept as
            // is.
            dataBean.setImageUrl(bean.getImageUrl() == null ? bean.getImageUrl1() : bean.getImageUrl());
            dataBean.setUserHeadImg(bean.getUImageUrl());
            // The same rule applies to the name: getEName is used only when getUserName is null.
            dataBean.setUserName(bean.getUserName() == null ? bean.getEName() : bean.getUserName());
            // The search kind is remapped to the item type: note 3 becomes 1 and case 1 becomes 2.
            // BaiKe 2 becomes 4 when getBaikeType is 2, otherwise 3, so a BaiKe item with
            // baikeType 1 ends as type 3. Any other kind leaves the type unset.
            if (type == 3) {
                dataBean.setType(1);
            } else if (type == 1) {
                dataBean.setType(2);
            } else if (type == 2) {
                if (bean.getBaikeType() == 2){
                    dataBean.setType(4);
                }else {
                    dataBean.setType(3);
                }
            }
            dataBeans.add(dataBean);
        }
        baiTaiBean.setData(dataBeans);
        return baiTaiBean;
    }
}
