/*
 * Builds the account screen: a header that switches between signed-in and signed-out states, grids
 * of post counts and order types, and a list of settings entries, each routing taps to other
 * screens. onBindView sizes the header and asks the presenter for menu data. That data returns
 * through the build...Result callbacks, which create one ListAdapter per RecyclerView and attach
 * its click listener. Each onResume re-checks the account; when signed in on login platform 0 it
 * requests post counts and coin totals, answered through requestUnReadNumResult and
 * requestCoinTotalData. The complaint entry and the HomeTabFeedEvent bus event both run a clinic
 * lookup that leads either to the complaint pages or to a prompt for a customer-service chat.
 */
package com.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.account.IUserChecker;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.AccountPreference;
import com.module.base.storage.GpsPreference;
import com.module.base.storage.LoginTypePreference;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.FastClickUtil;
import com.module.library.utils.ObjectUtils;
import com.module.mine.about.AboutUsActivity;
import com.module.mine.collect.CollectTabActivity;
import com.module.mine.complaints.ComplaintsActivity;
import com.module.mine.complaints.ComplaintsDetailActivity;
import com.module.mine.consume.PayWaitConsumeNewActivity;
import com.module.mine.databinding.FragmentMineBinding;
import com.module.mine.entity.newbean.MySumBean;
import com.module.mine.entity.newbean.TouSuResultResponse;
import com.module.mine.essays.EssaysTabActivity;
import com.module.mine.feed.FeedBankActivity;
import com.module.mine.login.LoginActivity;
import com.module.mine.praise.MinePraiseTabActivity;
import com.module.mine.question.QuestionAnswerTabActivity;
import com.module.mine.service.UserServiceAgreementActivity;
import com.module.mine.settings.UserSettingsActivity;
import com.module.mine.signin.SignInActivity;
import com.module.mine.topic.MineTopicActivity;
import com.module.ui.recycler.list.ListAdapter;
import com.module.ui.recycler.list.ListBean;
import com.module.ui.recycler.manager.FullyGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.eventbus.home.HomeTabFeedEvent;
import module.mivatra.common.type.ClientCommonHelper;
import module.mivatra.common.type.KeFuCommonHelper;
import module.mivatra.common.ui.activity.MineCouponListActivity;
import module.mivatra.common.ui.model.AppointUserBasicInfoBean;
import module.mivatra.common.utils.CaptureImageLoader;

/**
 * 描    述：我的主页面
 */
public class MineFragment
        extends BaseMVPFragment<MineContract.View, MinePresenter, FragmentMineBinding>
        implements MineContract.View {
    /**
     * onBindView asks for the top menu only on login platform 0, so this can stay null;
     * requestUnReadNumResult checks for that before writing counts.
     */
    private ListAdapter mTopAdapter = null;
    /**
     * Set by buildOrderMenuResult; ORDER_LISTENER reads the tapped item from it by position.
     */
    private ListAdapter mOrderAdapter = null;
    private ListAdapter mSettingAdapter = null;
    private boolean isLoaded;

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {

        // Login platform 0 gets the top count grid and a 200dp header; any other platform hides
        // the grid and uses a 120dp header.
        if (LoginTypePreference.getInstance().getLoginPlatForm() == 0) {
            mBinding.mUserBottomRecycler.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mBinding.backgroundFl.getLayoutParams();
            // -1 is MATCH_PARENT, so the header spans the full width in both branches.
            layoutParams.width = -1;
            layoutParams.height = DensityUtils.dip2px(mContext, 200);
            // The result arrives in buildTopCircleMenuResult.
            mPresenter.buildTopCircleMenuData();
        } else {
            ViewGroup.LayoutParams layoutParams = mBinding.backgroundFl.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = DensityUtils.dip2px(mContext, 120);
            mBinding.mUserBottomRecycler.setVisibility(View.GONE);
        }
        // The settings list is built for every platform; its result arrives in
        // buildSettingMenuResult.
        mPresenter.buildSettingMenuData();

        // All six buttons share CLICK_LISTENER, which tells them apart by view id.
        mBinding.buttonLogin.setOnClickListener(CLICK_LISTENER);
        mBinding.buttonAllOrder.setOnClickListener(CLICK_LISTENER);
        mBinding.mProfileSetting.setOnClickListener(CLICK_LISTENER);
        mBinding.buttonSignIn.setOnClickListener(CLICK_LISTENER);
        mBinding.mButtonConsume.setOnClickListener(CLICK_LISTENER);
        mBinding.mButtonAgreement.setOnClickListener(CLICK_LISTENER);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_blue_2E7F)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    /**
     * Nothing loads here; the account-dependent requests start from onResume through
     * checkUserSignStatus.
     */
    @Override
    protected void initNetData(Bundle savedInstanceState) {
    }

    @Override
    public void buildTopCircleMenuResult(List<ListBean> data) {
        mTopAdapter = new ListAdapter(data);
        // A five-column grid; TOP_LISTENER maps the tapped item's id, 1 to 5, to a screen.
        mBinding.mUserBottomRecycler.setLayoutManager(new FullyGridLayoutManager(mContext, 5));
        mBinding.mUserBottomRecycler.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener(TOP_LISTENER);
    }

    @Override
    public void buildOrderMenuResult(List<ListBean> data) {
        mOrderAdapter = new ListAdapter(data);
        // A four-column grid whose item ids ORDER_LISTENER turns into order list types.
        mBinding.mOrderRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        mBinding.mOrderRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(ORDER_LISTENER);
    }

    @Override
    public void buildSettingMenuResult(List<ListBean> data) {
        mSettingAdapter = new ListAdapter(data);
        // A vertical list whose item ids, 0 to 10, SETTING_LISTENER maps to screens or actions.
        mBinding.mSettingRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mSettingRecycler.setAdapter(mSettingAdapter);
        mSettingAdapter.setOnItemClickListener(SETTING_LISTENER);
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatusBar();
        // Runs on every resume, not only at creation, so the header and counts follow a sign-in or
        // sign-out done on another screen such as LoginActivity.
        checkUserSignStatus();
    }


    @Override
    protected void bindEventBus() {
        // Observing with this fragment as the lifecycle owner ties the subscription to its
        // lifecycle; each HomeTabFeedEvent starts the same clinic lookup as the complaint settings
        // entry.
        LiveEventBus.get(HomeTabFeedEvent.class)
                .observe(this, new Observer<HomeTabFeedEvent>() {
                    @Override
                    public void onChanged(HomeTabFeedEvent baseEvent) {
                        checkUserAppointStatus();
                    }
                });
    }

    /**
     * 检查用户是否登录
     */
    private void checkUserSignStatus() {
        // AccountManager picks which callback runs; both set the visibility of the same five
        // header views, so the header never mixes signed-in and signed-out parts.
        AccountManager.checkAccount(new IUserChecker() {
            @Override
            public void onSignIn() {
                // Counts and coins are fetched only on login platform 0, the platform that shows
                // the top grid; results return through requestUnReadNumResult and
                // requestCoinTotalData.
                if (LoginTypePreference.getInstance().getLoginPlatForm() == 0) {
                    mPresenter.requestUnReadNumberData();
                    mPresenter.requestCoinNumberData();
                }
                mBinding.mTextViewUserName.setVisibility(View.VISIBLE);
                ((View) mBinding.mProfileSetting.getParent()).setVisibility(View.VISIBLE); // the button with its word
                mBinding.mTextViewUserName.setText(AccountManager.getUserNickName());
                // Signed in, the avatar comes from the account; signed out, onNotSignIn resets it
                // to the default head image.
                CaptureImageLoader.displayUserCapture(AccountManager.getUserAvatar(), mBinding.profileAvatar);
                mBinding.buttonLogin.setVisibility(View.GONE);
                mBinding.buttonSignIn.setVisibility(View.VISIBLE);
                // The agreement row is hidden in both states.
                mBinding.agreementLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNotSignIn() {
                mBinding.profileAvatar.setImageResource(R.mipmap.default_head);
                mBinding.mTextViewUserName.setVisibility(View.GONE);
                ((View) mBinding.mProfileSetting.getParent()).setVisibility(View.GONE); // the button with its word
                // The sign-in button is hidden here. onSignIn shows it again after signing in.
                mBinding.buttonSignIn.setVisibility(View.GONE);
                mBinding.buttonLogin.setVisibility(View.VISIBLE);
                mBinding.agreementLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 请求用户账号相关消息统计信息
     *
     * @param isSuccess 是否请求成功
     * @param data      数据
     */
    @Override
    public void requestUnReadNumResult(boolean isSuccess, final MySumBean data) {
        // Skips a failed call, an empty payload or a missing top grid. The list must hold at least
        // five items, since indexes 0 to 4 are written directly. Example: essayCount 7 and
        // praiseCount 12 set item 0 to "7" and item 3 to "12".
        if (isSuccess && ObjectUtils.isNotEmpty(data.data) && mTopAdapter != null) {
            List<ListBean> list = mTopAdapter.getData();
            String num1 = data.data.essayCount + "";
            list.get(0).setmValue(num1);
            String num2 = data.data.questionCount + "";//问答数
            list.get(1).setmValue(num2);
            String num3 = data.data.themeCount + "";//话题数
            list.get(2).setmValue(num3);
            String num5 = data.data.praiseCount + "";//点赞数
            list.get(3).setmValue(num5);
            String num4 = data.data.collectCount + "";//收藏数
            list.get(4).setmValue(num4);
            // Items are changed in place, so the grid is redrawn once after all five values are
            // set.
            mTopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestCoinTotalData(boolean isSuccess, NumberDataResponse response) {
        // A failed or empty response shows 0 instead of leaving an older total; a value of 35
        // reads "35" followed by the coin unit.
        if (isSuccess && ObjectUtils.isNotEmpty(response.getData())) {
            mBinding.mTextCoinNumber.setText(String.format("%s痘币", response.getData()));
        } else {
            mBinding.mTextCoinNumber.setText(String.format("%s痘币", 0));
        }
    }

    @Override
    public void checkTouSuData(boolean isSuccess, TouSuResultResponse response) {
        // The complaint detail page opens only when a complaint id exists and disposeStatus is not
        // 4. A failed call, an empty payload, a missing id or status 4 opens a fresh
        // ComplaintsActivity instead.
        if (isSuccess) {
            if (ObjectUtils.isNotEmpty(response.data)) {
                if (ObjectUtils.isNotEmpty(response.data.complaintId)
                        && response.data.disposeStatus != 4) {
                    //如果已经提交过投诉建议，跳转投诉建议详情页
                    ComplaintsDetailActivity.startActivity(mContext, response.data);
                } else {
                    startActivity(ComplaintsActivity.class);
                }
            } else {//未投诉过，投诉页面数据为空
                startActivity(ComplaintsActivity.class);
            }
        } else {
            startActivity(ComplaintsActivity.class);
        }
    }

    /**
     * 检查用户投诉建议接口(与根据经纬度查询诊所接口)
     */
    private void checkUserAppointStatus() {
        // The loading indicator stays up until one of the two callbacks hides it.
        popLoading();
        // Looks up the client's institutions from the patient id and the stored GPS longitude and
        // latitude.
        ClientCommonHelper.loadClientInstitutions(AccountManager.getPatientId(), GpsPreference.getInstance().getLongitude(), GpsPreference.getInstance().getLatitude(), new BaseDisposableResponseObserver<AppointUserBasicInfoBean>(mCompositeDisposable) {
            @Override
            public void onSuccess(AppointUserBasicInfoBean data) {
                hideLoading();
                // An empty result goes straight to the service-chat prompt.
                if (ObjectUtils.isEmpty(data)) {
                    popupTouSu();
                    return;
                }
                // With an employee id, the user is stored as an old client and the presenter's
                // complaint check runs, answered in checkTouSuData. Without one, the user is
                // stored as not an old client and gets the prompt.
                if (ObjectUtils.isNotEmpty(data.data.sysEmployeeDTO) && ObjectUtils.isNotEmpty(data.data.sysEmployeeDTO.employeeId)) {
                    mPresenter.checkTouSuData();
                    AccountPreference.getInstance().saveIsOldClient(true);
                } else {
                    AccountPreference.getInstance().saveIsOldClient(false);
                    popupTouSu();
                }
            }

            @Override
            public void onError(int code, String message) {
                // On error only the loading indicator is hidden, so neither a complaint page nor
                // the prompt appears.
                hideLoading();
            }
        });
    }

    /**
     * 提示弹框
     */
    private void popupTouSu() {
        // Confirming opens the customer-service chat with TOU_SU. The cast requires the host
        // activity to be an AppCompatActivity.
        PromptAlertDialog.alertWithCancel(getChildFragmentManager(),
                () -> KeFuCommonHelper.openSkinKeFuChat((AppCompatActivity) getActivity(), KeFuCommonHelper.TOU_SU, null, false),
                "确认进入人工投诉通道吗?");
    }

    /**
     * 顶部数据项
     */
    private final OnItemClickListener TOP_LISTENER = (adapter, view, position) -> {
        // The switch goes by the item's own id, not its position, so reordering the list keeps
        // each target; unknown ids do nothing.
        final ListBean item = mTopAdapter.getItem(position);
        switch (item.getmId()) {
            case 1:
                //文章(用户发表)
                EssaysTabActivity.startActivity(mContext);
                break;
            case 2:
                //问答
                QuestionAnswerTabActivity.startActivity(mContext);
                break;
            case 3:
                //话题
                MineTopicActivity.startActivity(mContext);
                break;
            case 4:
                //点赞
                MinePraiseTabActivity.startActivity(mContext);
                break;
            case 5:
                //收藏
                CollectTabActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    };

    /**
     * 订单业务
     */
    private final OnItemClickListener ORDER_LISTENER = (adapter, view, position) -> {
        // Ids 1 to 3 pass through as order list types 1 to 3, but id 4 opens type 6; other ids are
        // ignored.
        final ListBean item = mOrderAdapter.getItem(position);
        switch (item.getmId()) {
            case 1:
                //门诊挂号
                IntentUtil.getInstance().toOrderListActivity(1);
                break;
            case 2:
                //门诊缴费
                IntentUtil.getInstance().toOrderListActivity(2);
                break;
            case 3:
                //体检
                IntentUtil.getInstance().toOrderListActivity(3);
                break;
            case 4:
                //商品
                IntentUtil.getInstance().toOrderListActivity(6);
                break;
            default:
                break;
        }
    };

    /**
     * 配置设置项
     */
    private final OnItemClickListener SETTING_LISTENER = (adapter, view, position) -> {
        // Ids 0 to 10 each lead to one screen or action; id 4 only shows a toast and unknown ids
        // do nothing.
        final ListBean item = mSettingAdapter.getItem(position);
        switch (item.getmId()) {
            case 0:
                IntentUtil.getInstance().toMyCollegeTabActivity();
                break;
            case 1:
                //待付款
                IntentUtil.getInstance().toOrderListActivity(2, -1);
                break;
            case 2:
                //购物车
                ARouter.getInstance().build("/shop/ShopCartActivity").navigation();
                break;
            case 3:
                MineCouponListActivity.startActivity(mContext);
                break;
            case 4:
                AlertUtil.showShort("功能正在完善中");
                break;
            case 5:
                //人工投诉
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                checkUserAppointStatus();
                break;
            case 6:
                //常规问题(常见问题)
                startActivity(FeedBankActivity.class);
                break;
            case 7:
                AboutUsActivity.openAboutUs(mContext);
                break;
            case 8:
                UserServiceAgreementActivity.openServiceAgreementActivity(mContext);
                break;
            case 9:
                ARouter.getInstance().build("/appointment/MineEvaluationListTabActivity").navigation();
                break;
            case 10:
                //待核销
                PayWaitConsumeNewActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    };

    private final View.OnClickListener CLICK_LISTENER = (v) -> {
        // Compares the view id with each of the six buttons wired in onBindView; any other id
        // falls through without action.
        int id = v.getId();
        if (id == R.id.button_all_order) {
            //跳转订单列表页
            ARouter.getInstance()
                    .build("/shop/ShopOrderActivity")
                    .navigation();
        } else if (id == R.id.mProfileSetting) {
            startActivity(UserSettingsActivity.class);
        } else if (id == R.id.button_sign_in) {
            startActivity(new Intent(mContext, SignInActivity.class));
        } else if (id == R.id.mButtonConsume) {
            //待核销
            PayWaitConsumeNewActivity.startActivity(mContext);
        } else if (id == R.id.mButtonAgreement) {
            //用户协议
            UserServiceAgreementActivity.openServiceAgreementActivity(mContext);
        } else if (id == R.id.button_login) {
            startActivity(LoginActivity.class);
        }
    };

    /**
     * 异步请求用户总痘币
     */
    private void asyncLoadTotalCoinData() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        RxRestClient.builder()
                .url("example-api/api/factionalism/statistics")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MySumBean.class))
                .subscribe(new BaseDisposableResponseObserver<MySumBean>(mCompositeDisposable) {

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onSuccess(MySumBean response) {

                    }
                });
    }
}
