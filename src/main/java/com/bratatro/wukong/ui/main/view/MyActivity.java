/*
 * Shows the signed-in user's profile page: avatar, name, score balance and coupon count, plus a
 * grid of entries that open other screens. Every tap lands in click, which drops repeated taps and
 * then either starts an activity or begins a network flow. The score is reloaded in onResume each
 * time the page becomes visible. The coupon list and the complaint check run only on tap: the
 * complaint flow hands off to ComplaintPresenter, which calls back into patientData,
 * getMyComplaint or showError, and each of those ends the progress dialog.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.NetUtils;
import cn.evrevex.core.utils.helper.RxUtil;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.ComplaintModel;
import com.bratatro.wukong.ui.main.model.MyScoreBean;
import com.bratatro.wukong.ui.main.presenter.ComplaintPresenter;
import com.bratatro.wukong.ui.policy.MyPolicyAct;
import com.bratatro.wukong.ui.usercenter.model.CouponBean;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.view.AboutActivity;
import com.bratatro.wukong.ui.usercenter.view.ComplaintActivity;
import com.bratatro.wukong.ui.usercenter.view.HelpInputActivity;
import com.bratatro.wukong.ui.usercenter.view.MyComplaintActivity;
import com.bratatro.wukong.ui.usercenter.view.MyConsumptionActivity;
import com.bratatro.wukong.ui.usercenter.view.MyJoinTopicActivity;
import com.bratatro.wukong.ui.usercenter.view.MyNotesActivity;
import com.bratatro.wukong.ui.usercenter.view.PersonalInfoActivity;
import com.bratatro.wukong.ui.usercenter.view.SettingActivity;
import com.bratatro.wukong.ui.usercenter.view.SkinTestHistoryActivity;
import com.bratatro.wukong.ui.usercenter.view.YHAct;
import com.bratatro.wukong.utils.Utils;

/**
 * 我的
 */

public class MyActivity extends CoreBaseActivity<ComplaintPresenter, ComplaintModel> implements MainContract.ComplaintView {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_doubi)
    TextView tv_doubi;
    @BindView(R.id.tv_db)
    TextView tv_db;
    /**
     * Filled with the coupon count when a coupon request returns a non-empty list.
     */
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_layout;
    }

    /**
     * Runs with the bound views in place, so tv_report and tv_complaint must already be set;
     * exactly one of the two is visible, chosen by Utils.isOldUserType.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        tv_report.setVisibility(Utils.isOldUserType() ? View.GONE : View.VISIBLE);
        tv_complaint.setVisibility(Utils.isOldUserType() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads avatar, name and score from Utils; called from onResume, so returning from
     * PersonalInfoActivity shows edited values.
     */
    private void setUserInfo() {
        Glide.with(this).load(Utils.getImageUrl())
                .transform(new GlideCircleTransform(this))
                .error(R.mipmap.icon_default2)
                .placeholder(R.mipmap.icon_default2)
                .into(iv_header);
        // With no nickname an 11-character mobile is masked, e.g. "12345678901" becomes
        // "123****8901"; any other length leaves tv_name unchanged.
        if (TextUtils.isEmpty(Utils.getNick())) {
            if (!TextUtils.isEmpty(Utils.getMobile()) &&
                    Utils.getMobile().length() == 11) {
                tv_name.setText(Utils.getMobile().substring(0, 3) + "****" + Utils.getMobile().substring(7, 11));
            }
        } else {
            tv_name.setText(Utils.getNick());
        }
        // Score request for the current user id; on an API error only a toast is shown and
        // tv_doubi keeps its previous text.
        RxService.createApi(MainApi.class)
                .myScore(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MyScoreBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(MyScoreBean myScoreBean) {
                        super.onNext(myScoreBean);
                        // Only code 0 counts as success; the available score is formatted as an
                        // integer followed by the unit label.
                        if (myScoreBean.getCode() == 0) {
                            tv_doubi.setText(String.format("%d痘币", myScoreBean.getData().getAvailableScore()));

                        }

                    }
                });
    }

    /**
     * Calling setUserInfo here rather than in initView refreshes the header on every return to
     * this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUserInfo();
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Time in milliseconds of the last tap, ignored taps included; 0 means no tap yet.
     */
    private long lastClickTime;

    @OnClick({R.id.iv_header, R.id.tv_name, R.id.tv_doubi,
            R.id.tv_consumption, R.id.tv_note, R.id.tv_setting, R.id.tv_topic,
            R.id.tv_complaint, R.id.tv_about, R.id.tv_reply, R.id.ll_db, R.id.ll_youhui, R.id.tv_baodan, R.id.tv_report})
    public void click(View view) {
        long curtime = System.currentTimeMillis();
        // Rapid taps are dropped and still move the mark: taps at 1000, 1300 and 1700 ms open one
        // screen, because each gap is under 500 ms from the previous tap.
        if (lastClickTime > 0 && curtime - lastClickTime < 500) {
            lastClickTime = curtime;
        } else {
            lastClickTime = curtime;
            switch (view.getId()) {
                case R.id.iv_header:
                case R.id.tv_name:
                    start(PersonalInfoActivity.class);
                    break;
                case R.id.tv_doubi:
                case R.id.ll_db:
                    start(MyScoreActivity.class);//我的痘币
                    break;
                case R.id.tv_consumption:
                    // The consumption screen opens only when NetUtils reports a connection;
                    // otherwise a toast explains why nothing opened.
                    if (NetUtils.isConnected(mContext)) {
                        start(MyConsumptionActivity.class);
                    } else {
                        showToast("网络连接异常,请检查您的网络连接");
                    }
                    break;
                case R.id.ll_youhui: //优惠卷
                    requestList(true);
                    break;
                case R.id.tv_note:
                    start(MyNotesActivity.class); //我的笔记
                    break;
                case R.id.tv_setting: //设置
                    start(SettingActivity.class);
                    break;
                case R.id.tv_topic: //我参与的话题
                    start(MyJoinTopicActivity.class);
                    break;
                case R.id.tv_about: //关于
                    start(AboutActivity.class);
                    break;
                case R.id.tv_reply: //问题反馈
                    start(HelpInputActivity.class);
                    break;
                case R.id.tv_baodan: //我的保单
                    start(MyPolicyAct.class);
                    break;
                case R.id.tv_report: //检测报告
                    start(SkinTestHistoryActivity.class);
                    break;
                case R.id.tv_complaint: //我要投诉
                    // The dialog stays up through two presenter calls: patient data, then the
                    // complaint lookup, and whichever callback ends the chain dismisses it.
                    showDialog();
                    mPresenter.getPatientData();
                    break;
            }
        }

    }

    /**
     * 我的优惠卷
     */
    public void requestList(final boolean show) {

        // Coupons come from a separate base URL keyed by Utils.getBId; the only call here passes
        // show true, so every outcome is reported to the user.
        RxService.createApi(UserCenterApi.class, "http://backend.example/erp/")
                .coupon_list("coupon_list", Utils.getBId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CouponBean>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        dialogDismiss();
                        if (show) {
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CouponBean couponBean) {
                        super.onNext(couponBean);
                        // Status "1" marks success; any other status shows error_msg instead.
                        if (couponBean != null && "1".equals(couponBean.status)) {
                            // A non-empty list updates the count and opens YHAct with the whole
                            // list as a parcelable extra named "data".
                            if (couponBean.data != null && couponBean.data.size() > 0) {
                                tv_youhui.setText(couponBean.data.size() + "");
                                if (show) {
                                    Intent intent = new Intent(MyActivity.this, YHAct.class);
                                    intent.putParcelableArrayListExtra("data", couponBean.data);
                                    startActivity(intent);
                                }
                            } else {
                                if (show) {
                                    showToast("暂无优惠券");
                                }
                            }
                        } else {
                            if (show) {
                                showToast(couponBean.error_msg);
                            }
                        }
                        // Dismisses the dialog after every successful response, whatever its
                        // status.
                        dialogDismiss();
                    }
                });
    }

    /**
     * Opens the given screen with no extras.
     */
    private void start(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    //投诉开始
    @BindView(R.id.tv_complaint)
    TextView tv_complaint;

    /**
     * Continues the complaint flow only when the response has data with both ids present;
     * otherwise it stops here with a toast and closes the dialog.
     */
    @Override
    public void patientData(PatientBean bean) {
        if (bean.getData() != null && bean.getData().getPatientId() != null && bean.getData().getInstitutionId() != null) {
            mPresenter.myComplaint(bean.getData().getPatientId(), bean.getData().getInstitutionId());
        } else {
            showToast("数据异常,机构id或顾客id不存在");
            dialogDismiss();
        }
    }

    /**
     * No existing complaint opens ComplaintActivity as a new complaint with both ids and
     * reComplaint false; an existing one opens the list of the user's complaints.
     */
    @Override
    public void getMyComplaint(MyComplaintBean bean, int patientId, int institutionId) {
        dialogDismiss();
        if (bean.getData() == null) {
            Intent intent = new Intent(mContext, ComplaintActivity.class);
            intent.putExtra("patientId", patientId);
            intent.putExtra("institutionId", institutionId);
            intent.putExtra("reComplaint", false);
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, MyComplaintActivity.class));
        }
    }

    /**
     * Ends either complaint step on failure: closes the dialog and shows the presenter's message.
     */
    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    /**
     * Shown only when Utils.isOldUserType is false, the opposite of tv_complaint.
     */
    @BindView(R.id.tv_report)
    TextView tv_report;


    //投诉结束
}
