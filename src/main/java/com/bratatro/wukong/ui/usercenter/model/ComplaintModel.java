/*
 * Fetches complaint service categories and submits complaints, both against an alternate base
 * address given to RxService.createApi instead of the default one. Each call sends an action
 * string first: "category_list" for the content lookup, and the bean's own action for the
 * submission.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;

import rx.Observable;

/**
 * Class: ComplaintModel
 */

public class ComplaintModel implements UserCenter.ComplaintModel {
    @Override
    public Observable<ComplaintContentBean> getServiceContent(String id) {
        return RxService.createApi(UserCenterApi.class, "https://api.example/erp/")
                .serviceContent("category_list", id)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> complaint(ComplaintBean bean) {
        // Bean fields go in positionally, ordered by parameter name, and must stay in the order of
        // UserCenterApi.complaint's parameters.
        return RxService.createApi(UserCenterApi.class, "https://api.example/erp/")
                .complaint(bean.getAction(), bean.getE_id_set(), bean.getInstitution_id(), bean.getMobile(),
                        bean.getName(), bean.getPatient_id(), bean.getRemark(), bean.getService_id_set(),
                        bean.getStatus(), bean.getTreatment_id_set())
                .compose(RxUtil.rxSchedulerHelper());
    }
}
