/*
 * Fetches the current user's skin test records in a single request and shows them in a vertical
 * list. The status view bound in initView switches between loading, empty and list layouts.
 * initData relies on the adapter and status view that initView has already set up. Row taps
 * navigate by router path rather than by class.
 */
package com.module.home.ui.face;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.home.R;
import com.module.home.adapter.FaceTestListAdapter;
import com.module.home.databinding.ActivityFacetestListBinding;
import com.module.home.entity.FaceTestListBean;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ObjectUtils;

import java.util.WeakHashMap;

/**
 * Lists the user's past skin tests. Tapping a row opens the report screen with that record's id.
 */
public class FaceTestListActivity extends BaseActivity<ActivityFacetestListBinding> {
    private FaceTestListAdapter listAdapter;
    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_facetest_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the status view to the recycler so that the loading and empty layouts replace the
        // list; the text is the empty-state prompt shown with the default empty image.
        bindStatusView(mBinding.recyclerView, R.drawable.status_empty_default, "你的美有我们来展现，快去测肤吧~");
        listAdapter = new FaceTestListAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(listAdapter);
        // The handler reads the id from the adapter's current data at the tapped position, so it
        // always follows the latest list set in initData.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sends the tapped record's id and a "from" value of 1 to the report screen route.
                ARouter.getInstance().build("/home/SkinTestDetailsActivity")
                        .withString("id", listAdapter.getData().get(position).id)
                        .withInt("from", 1)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();

        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("userId", AccountManager.getPatientId());
        // Paging values are sent as strings; with page 1 and a size of 200, any records past the
        // first 200 are never requested.
        params.put("currPage", "1");
        params.put("pageSize", "200");

        RxRestClient.builder()
                .url("mivatra-api/api/skinTest/list")
                .params(params)
                .build()
                .get()
                .compose(JRxCompose.<FaceTestListBean>obj(FaceTestListBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<FaceTestListBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(FaceTestListBean response) {
                        // A null or empty list shows the empty layout instead of an empty
                        // recycler.
                        if(ObjectUtils.isNotEmpty(response.data)){
                            getStatusView().showSuccessLayout();
                            // setNewInstance replaces the adapter's data with this list, and row
                            // positions in the tap handler index into it.
                            listAdapter.setNewInstance(response.data);
                        }else {
                            getStatusView().showEmptyLayout();
                        }

                    }

                    @Override
                    public void onError(int errCode, String failed) {
                        // An error shows the same empty layout as having no records, so a failed
                        // request looks like an empty history.
                        getStatusView().showEmptyLayout();
                    }
                });
    }
}
