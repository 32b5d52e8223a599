/*
 * Loads one page of skin-care encyclopedia entries for the current patient and passes the result
 * to the attached view. The request body holds the user id, a fixed page size of 30 and the page
 * index taken from the caller's PagingBean. The response is converted to SkinCareBean and handed
 * to SkinCareView.loadNetDataSuccess. On success, whether the data list is non-empty is passed
 * along as well. On error a null bean is passed. Both paths skip delivery once the weakly held
 * view is gone.
 */
package com.module.home.ui.skin;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.home.entity.SkinCareBean;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;

import java.util.WeakHashMap;

/**
 * @PackgeName: com.module.home.ui.skin
 * @ClassName: SkinCarePresenterImpl
 * @Description: 护肤百科列表 Presenter
 */

public class SkinCarePresenterImpl extends BasePresenterImpl<SkinCareContract.SkinCareView> implements SkinCareContract.SkinCarePresenter {

    @Override
    public void loadSkinDataFromSever(PagingBean pageData) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("limit", 30);
        // The page index comes from the view's PagingBean, so the view must advance or reset it
        // before calling.
        params.put("page", pageData.getPageIndex());
        RxRestClient.builder()
                .url("mivatra-api/baikeApi/getBaikeInfoList")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(SkinCareBean.class))
                .subscribe(new BaseDisposableResponseObserver<SkinCareBean>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(SkinCareBean skinCareBean) {
                        if (mWeakView.get() != null) {
                            // hasData is true only when skinCareBean.data is non-empty.
                            mWeakView.get().loadNetDataSuccess(ObjectUtils.isNotEmpty(skinCareBean.data), skinCareBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null) {
                            // Errors use the same callback with hasData false and a null bean, and
                            // the view treats that like an empty page.
                            mWeakView.get().loadNetDataSuccess(false, null);
                        }
                    }
                });
    }
}
