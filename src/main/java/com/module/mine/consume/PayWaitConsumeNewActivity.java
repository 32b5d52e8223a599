/*
 * Shows store-consumption orders as three pager tabs and keeps a count badge on the second tab.
 * initView builds the tab fragments once and passes them, with titles from a string array, to
 * BasePageAdapterHelper, which ties them to the ViewPager and TabLayout in the binding. Each
 * onResume posts an order query with queryType 2. On success it shows the returned list size as a
 * badge on tab index 1, or hides the badge when there is nothing.
 */
package com.module.mine.consume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.consume.fragment.DaiFuKuanFragment;
import com.module.mine.consume.fragment.YiShengXiaoFragment;
import com.module.mine.databinding.ActivityStoresConsumeNewBinding;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Describe:门店消费（新）
 */
public class PayWaitConsumeNewActivity extends BaseActivity<ActivityStoresConsumeNewBinding> {
    
    /**
     * Holds the helper returned by BasePageAdapterHelper.create and is assigned only in
     * buildTabData.
     */
    private BasePageAdapterHelper mTabAdapter = null;

    public static void startActivity(Context context) {
        Intent starter = new Intent(context, PayWaitConsumeNewActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_stores_consume_new;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
       buildTabData();
    }

    /**
     * 构造Tab页面填充数据
     */
    private void buildTabData() {
        // Tab index 1 is the DaiFuKuanFragment with type 1, which requests queryType 2, the same
        // query shopListData uses for the badge.
        List<Fragment> mTabFragments = new ArrayList<>();
        String[] mTabTitles = getResources().getStringArray(R.array.shop_title);
        //第一个
        mTabFragments.add(DaiFuKuanFragment.newInstance(0,0));
        //未完成
        mTabFragments.add(DaiFuKuanFragment.newInstance(1,1));
       //已结束
        mTabFragments.add(YiShengXiaoFragment.newInstance(2));
        mTabAdapter = BasePageAdapterHelper.create(getSupportFragmentManager(), mTabFragments, mTabTitles, mBinding.mViewPager, mBinding.mTabLayout);
    }


    @Override
    protected void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The badge is re-queried on every resume rather than once in initData, so it is refreshed
        // each time the activity returns to the foreground.
        shopListData();
    }




    //数据请求
    private void shopListData()  {
        WeakHashMap<String, Object> uploadMap = new WeakHashMap<>();
        uploadMap.put("queryType", 2);//1已完成 2未完成
        RxRestClient.builder()
                .url("mivatra-api/orderNew/detailOrderPage")
                .raw(uploadMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<DaiFuKuanBean>obj(DaiFuKuanBean.class))
                .subscribe(new BaseDisposableResponseObserver<DaiFuKuanBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(DaiFuKuanBean bean) {
                            // This flag is true only when both data and its list are non-empty,
                            // and a false value hides the badge.
                            boolean empty = (ObjectUtils.isNotEmpty(bean.data) && ObjectUtils.isNotEmpty(bean.data.list));
                        if (!empty){
                            mBinding.mTabLayout.hideMsg(1);
                        }else {
                            // For example, three returned orders show a badge of 3 on tab 1. The
                            // size check repeats the emptiness test as a second guard.
                            if (bean.data.list.size()>0){
                                mBinding.mTabLayout.showMsg(1,bean.data.list.size());
                                mBinding.mTabLayout.setMsgMargin(1,48,5);
                            }else {
                                mBinding.mTabLayout.hideMsg(1);
                            }

                        }


                    }

                    // Errors are ignored, so the badge keeps whatever it last showed.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }



}
