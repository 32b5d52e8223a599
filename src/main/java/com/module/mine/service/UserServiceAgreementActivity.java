/*
 * Shows a list of agreements as swipeable pages in a ViewPager, with the page number in the title.
 * After setup, the activity requests the agreement list from the server. The request is filtered
 * by a row id (and an optional order number) from the launching Intent, or sent with no filter
 * when there is no row id. A non-empty response is stored in mServiceModelBean and turned into one
 * fragment per agreement; an empty response or an error shows the empty layout. Page scrolling
 * updates mCurrentPosition and the title, and both read the stored response, so they only run
 * after a load succeeds.
 */
package com.module.mine.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityServiceAgreementBinding;
import com.module.mine.entity.newbean.MyAgreementResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 电子协议列表
 */
public class UserServiceAgreementActivity extends BaseActivity<ActivityServiceAgreementBinding>
        implements ViewPager.OnPageChangeListener {


    /**
     * Index of the page last reported by onPageScrolled; it starts at 0, so the first load opens
     * the first agreement and the title shows page 1.
     */
    private int mCurrentPosition = 0;
    /**
     * Filters copied from the launching Intent in initView; they are null when the no-argument
     * opener is used, which makes loadServiceAgreement request the unfiltered list.
     */
    private String id, orderNo;

    /**
     * Response data holding agreementList; it stays null until a load succeeds with a non-empty
     * list, and setImagePreviewData and setIndicator require it to be set first.
     */
    private MyAgreementResponse.DataBean mServiceModelBean = null;

    /**
     * 打开服务协议
     *
     * @param context 上下文
     */
    public static void openServiceAgreementActivity(Context context) {
        // Starts with no extras, so id and orderNo stay null and the list is requested without
        // parameters.
        context.startActivity( new Intent( context, UserServiceAgreementActivity.class ) );
    }

    /**
     * 按行ID与订单号打开服务协议
     *
     * @param context 上下文
     * @param rowId   行ID
     * @param orderNo 订单号
     */
    public static void openServiceAgreementActivity(Context context, String rowId, String orderNo) {
        Intent intent = new Intent( context, UserServiceAgreementActivity.class );
        // These extra keys must match the keys read back in initView.
        intent.putExtra( "id", rowId );
        intent.putExtra( "orderNo", orderNo );
        context.startActivity( intent );
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra( "id" );
        orderNo = getIntent().getStringExtra( "orderNo" );
        // Hands the ViewPager to bindStatusView; the load methods later switch that status view
        // between loading, empty and success layouts.
        bindStatusView( mBinding.mViewPager );
    }

    @Override
    protected void initData() {
        loadServiceAgreement();
    }

    /**
     * 图片查看设置数据源
     */
    private void setImagePreviewData() {
        // Builds one fragment per agreement, each given the whole response plus its index; for
        // example, three agreements give fragments for indexes 0, 1 and 2.
        List<ServiceAgreementFragment> fragments = new ArrayList<>();
        for (int i = 0; i < mServiceModelBean.agreementList.size(); i++) {
            fragments.add( ServiceAgreementFragment.newInstance( mServiceModelBean, i ) );
        }
        // Setting the off-screen limit to the page count keeps every page alive, so swiping back
        // does not recreate fragments.
        mBinding.mViewPager.setOffscreenPageLimit( fragments.size() );
        mBinding.mViewPager.setAdapter( new MyPagerAdapter( getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments ) );
        mBinding.mViewPager.addOnPageChangeListener( this );
        // Restores the saved position and sets the title for it directly, instead of waiting for a
        // scroll callback.
        mBinding.mViewPager.setCurrentItem( mCurrentPosition );
        setIndicator( mCurrentPosition );
    }

    private void loadServiceAgreement() {
        // The loading layout shows before the request, and each outcome below replaces it with the
        // success or empty layout.
        getStatusView().showLoadingLayout();
        // With a row id, sends the patient id, the row id and, if present, the order number;
        // without one, sends the same request with no parameters.
        if (ObjectUtils.isNotEmpty( id )) {

            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put( "patientId", AccountManager.getPatientId() );
            map.put( "rowId", id );   //行ID
            if (ObjectUtils.isNotEmpty( orderNo )) { //判断有订单号 与ID一同发送
                map.put( "orderNo", orderNo );
            }

            // The request runs on the IO scheduler and delivers results on the main thread,
            // because the callbacks touch views; the observer is tied to mCompositeDisposable.
            RxRestClient.builder().url( "mivatra-api/agreement/getDBSAgreementList" ).params( map ).build().get()
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .compose( JRxCompose.obj( MyAgreementResponse.class ) )
                    .subscribe( new BaseDisposableResponseObserver<MyAgreementResponse>( mCompositeDisposable ) {

                        @Override
                        public void onSuccess(MyAgreementResponse response) {
                            // A null data object and an empty agreementList both fall to the empty
                            // layout, so setImagePreviewData never receives an empty list.
                            if (ObjectUtils.isNotEmpty( response.data ) && ObjectUtils.isNotEmpty( response.data.agreementList )) {
                                getStatusView().showSuccessLayout();
                                mServiceModelBean = response.data;//设置数据
                                setImagePreviewData();
                            } else {
                                getStatusView().showEmptyLayout();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Errors show the same empty layout as an empty result; the code and
                            // message are not displayed.
                            getStatusView().showEmptyLayout();
                        }

                    } );
        } else {
            // Same handling as the branch above; only the request parameters differ.
            RxRestClient.builder().url( "mivatra-api/agreement/getDBSAgreementList" ).build().get()
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .compose( JRxCompose.obj( MyAgreementResponse.class ) )
                    .subscribe( new BaseDisposableResponseObserver<MyAgreementResponse>( mCompositeDisposable ) {

                        @Override
                        public void onSuccess(MyAgreementResponse response) {
                            if (ObjectUtils.isNotEmpty( response.data ) && ObjectUtils.isNotEmpty( response.data.agreementList )) {
                                getStatusView().showSuccessLayout();
                                mServiceModelBean = response.data;//设置数据
                                setImagePreviewData();
                            } else {
                                getStatusView().showEmptyLayout();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            getStatusView().showEmptyLayout();
                        }

                    } );
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page, so the title updates during a swipe, not only
        // after it settles.
        mCurrentPosition = position;
        setIndicator( position );
    }

    private void setIndicator(int position) {
        // With a single agreement the title has no counter; otherwise the position is shown
        // one-based, so index 1 of 3 gives "(2/3)".
        if (mServiceModelBean.agreementList.size() == 1) {//当数据等于1时 标题不显示页码
            setTitle( "祛痘服务协议" );
        } else {
            setTitle( "祛痘服务协议" + "(" + (position + 1) + "/" + mServiceModelBean.agreementList.size() + ")" );
        }
    }

    @Override
    public void onPageSelected(int position) {

    }


    /**
     * 协议页面适配器
     */
    private static final class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments built by setImagePreviewData; getItem and getCount both read this list, so its
         * order sets the page order.
         */
        private List<ServiceAgreementFragment> fragments = null;

        public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<ServiceAgreementFragment> fragmentList) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other pages
            // stay started but not resumed.
            super( fm, behavior );
            fragments = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get( position );
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
