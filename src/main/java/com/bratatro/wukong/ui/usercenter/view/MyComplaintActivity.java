/*
 * Shows the signed-in user's single complaint as a four-step progress timeline, with service tags
 * and the recommendation text. Loading runs in two stages: the patient record is fetched first to
 * learn the patient and institution ids, and then the presenter is asked for the complaint, whose
 * result comes back through getMyComplaint. The complaint's numeric status picks the step icons,
 * the step colours and texts, and the header's right-hand label. That label in turn decides what
 * tapping it does: cancel the complaint, or open a new one. Pull-to-refresh repeats the whole
 * two-stage load.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.utils.helper.RxUtil;
import cn.evrevex.core.widget.recyclerview.PullRefreshLayout;

import com.bratatro.wukong.R;
import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.widget.FlowLayout;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.DataBean;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintModel;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.presenter.MyComplaintPresenter;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// TAG 我的投诉
public class MyComplaintActivity extends CoreBaseActivity<MyComplaintPresenter, MyComplaintModel> implements UserCenter.MyComplaintView {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv1_1)
    TextView tv1_1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv2_1)
    TextView tv2_1;
    @BindView(R.id.tv2_2)
    TextView tv2_2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv3_1)
    TextView tv3_1;
    @BindView(R.id.tv3_2)
    TextView tv3_2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv4_1)
    TextView tv4_1;

    @BindView(R.id.ll_step2)
    LinearLayout ll_step2;
    @BindView(R.id.ll_step3)
    LinearLayout ll_step3;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.swipeLayout)
    PullRefreshLayout swipeRefreshLayout;

    /**
     * Filled in from the patient record before the complaint is requested; passed on when opening
     * a new complaint.
     */
    private int patientId;
    private Integer institutionId;
    /**
     * Stays null until a complaint loads; the cancel branch does nothing while it is empty.
     */
    String complaintId;

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_complaint_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener((v -> finish()));


        // One handler serves two actions, chosen by the label currently shown; setStepImage
        // changes that label to "再次投诉" once status reaches 2.
        headBar.setRightTextClickListener(v -> {
            if (headBar.getRightTextView().getText().toString().equals("取消投诉")) {
                if (!TextUtils.isEmpty(complaintId)) {
                    PromptDialog promptDialog = new PromptDialog(mContext);
                    promptDialog.show();
                    promptDialog.setTitle("是否取消投诉？");
                    promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                        @Override
                        public void onConfirm(View v) {
                            showDialog();
                            mPresenter.cancelComplaint(complaintId);
                        }
                    });
                }
            } else {
                // Any label other than the cancel text opens a new complaint for the same patient
                // and institution, flagged with reComplaint.
                Intent intent = new Intent(mContext, ComplaintActivity.class);
                intent.putExtra("patientId", patientId);
                intent.putExtra("institutionId", (institutionId));
                intent.putExtra("reComplaint", true);
                startActivity(intent);
            }


        });

        // getPatientBean also calls showDialog, so the loading dialog is shown twice here; each
        // load path later dismisses it.
        showDialog();
        getPatientBean();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getPatientBean();
        });
        if (scrollView != null) {
            // Pull-to-refresh is allowed only while the scroll view sits at the top (scrollY 0),
            // so an upward drag inside scrolled content scrolls the page instead of refreshing.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            });
        }

    }

    @Override
    public void showError(String s) {
        dialogDismiss();
        showToast(s);
        finishRefresh();
    }

    /**
     * 根据内容判断显示
     */
    private void setEmptyViewVisiable(boolean isEmpty) {
        if (scrollView != null) {
            scrollView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        // Hiding the right-hand text when there is no complaint means neither cancel nor
        // re-complain can be triggered without data.
        headBar.setRightTextVisible(isEmpty ? false : true);
    }

    /**
     * Stage one of the load; stage two runs only when the response code is 0. On a nonzero code or
     * an ApiException, the refresh stops and no complaint request is made.
     */
    private void getPatientBean() {
        showDialog();
        RxService.createApi(UserCenterApi.class).patientData(Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PatientBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        showToast(e.getMessage());
                        dialogDismiss();
                        finishRefresh();
                    }

                    @Override
                    public void onNext(PatientBean patientBean) {
                        super.onNext(patientBean);
                        dialogDismiss();
                        if (patientBean.getCode() == 0) {
                            patientId = patientBean.getData().getPatientId();
                            institutionId = patientBean.getData().getInstitutionId();
                            // The presenter replies through getMyComplaint or showError.
                            mPresenter.getMyComplaint("" + patientId);
                        } else {
                            finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void getMyComplaint(MyComplaintBean myComplaintBean) {
        dialogDismiss();
        finishRefresh();
        // A null data object means the user has no complaint, so the empty state is shown and the
        // timeline is left as it was.
        if (myComplaintBean.getData() != null) {
            complaintId = myComplaintBean.getData().getComplain_id();
            setEmptyViewVisiable(false);
            setData(myComplaintBean.getData());
            setStatus(myComplaintBean.getData());
        } else {
            setEmptyViewVisiable(true);
        }
    }

    private void finishRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Drives every step view from status1; step 1 always gets the complaint date once a status is
     * present.
     */
    private void setStatus(MyComplaintBean.DataBean dataBean) {
        String status1 = dataBean.getStatus1();
        // A missing status shows a toast and leaves the timeline untouched. A non-numeric value
        // makes parseInt throw NumberFormatException.
        if (status1 == null) {
            showToast("状态为空");
            return;
        }
        int status = Integer.parseInt(dataBean.getStatus1());
        setStep1(dataBean.getTimestamp());
        setStepImage(status);
        // Statuses 1 and 2 reuse the same processing time for steps 2 and 3. Any status other than
        // 0, 1 or 2 updates only the date and changes no step, icon or label.
        switch (status) {

            case 0:
                setStep2(false, "");
                setStep3(false, "");
                setStep4(false, "");
                break;
            case 1:
                setStep2(true, dataBean.getProcessing_time());
                setStep3(true, dataBean.getProcessing_time());
                setStep4(false, "");
                break;
            case 2:
                setStep2(true, dataBean.getProcessing_time());
                setStep3(true, dataBean.getProcessing_time());
                setStep4(true, dataBean.getFinish_time());
                break;
        }
    }

    /**
     * Only the date line is written; the step 1 title keeps its layout text.
     */
    private void setStep1(String timesTamp) {
        tv1_1.setText(String.format("投诉日期%s", timesTamp));
    }

    /**
     * Active steps use the orange colour and show a time line; inactive steps use grey, show
     * waiting text, and hide the time view.
     */
    private void setStep2(boolean flag, String processingTime) {
        if (flag) {
            tv2.setTextColor(Color.parseColor("#fe7200"));
            tv2.setText("投诉受理");
            tv2_1.setText("客服经理已收到您的投诉信息");
            tv2_2.setVisibility(View.VISIBLE);
            tv2_2.setText(processingTime);

        } else {
            tv2.setTextColor(Color.parseColor("#a7a7a7"));
            tv2.setText("等待受理");
            tv2_1.setText("请耐心等待...");
            tv2_2.setVisibility(View.GONE);
        }
    }

    private void setStep3(boolean flag, String processingTime) {
        if (flag) {
            tv3.setTextColor(Color.parseColor("#fe7200"));
            tv3_1.setText("客服经理会尽快联系您");
            tv3_2.setVisibility(View.VISIBLE);
            tv3_2.setText(processingTime);
        } else {
            tv3.setTextColor(Color.parseColor("#a7a7a7"));
            tv3_1.setText("请耐心等待...");
            tv3_2.setVisibility(View.GONE);
        }
    }

    /**
     * 完成
     */
    private void setStep4(boolean flag, String processingTime) {
        // The title text is the same in both states; only its colour and the line below change.
        tv4.setText("投诉完成");
        if (flag) {
            tv4.setTextColor(Color.parseColor("#fe7200"));
            tv4_1.setText(processingTime);
        } else {
            tv4.setTextColor(Color.parseColor("#a7a7a7"));
            tv4_1.setText("请耐心等待...");
        }
    }

    /**
     * 根据状态设置步骤图片
     */
    private void setStepImage(int status) {
        // Icons for steps 1 to 4 per status. For example, status 1 marks steps 1 and 2 as passed,
        // step 3 as current and step 4 as pending.
        if (status == 0) {
            iv1.setImageResource(R.mipmap.icon_jiedian2);
            iv2.setImageResource(R.mipmap.icon_jiedian3);
            iv3.setImageResource(R.mipmap.icon_jiedian3);
            iv4.setImageResource(R.mipmap.icon_jiedian3);
        } else if (status == 1) {
            iv1.setImageResource(R.mipmap.icon_jiedian1);
            iv2.setImageResource(R.mipmap.icon_jiedian1_1);
            iv3.setImageResource(R.mipmap.icon_jiedian2_1);
            iv4.setImageResource(R.mipmap.icon_jiedian3);
            changeLayoutHeight();
        } else if (status == 2) {
            iv1.setImageResource(R.mipmap.icon_jiedian1);
            iv2.setImageResource(R.mipmap.icon_jiedian1_1);
            iv3.setImageResource(R.mipmap.icon_jiedian1_1);
            iv4.setImageResource(R.mipmap.icon_order_complete);
            // This label switch makes the header handler open a new complaint instead of
            // cancelling.
            headBar.setRightText("再次投诉");
            changeLayoutHeight();
        }
    }

    /**
     * 改变投诉中的布局高度
     */
    private void changeLayoutHeight() {
        // Sets the middle two icons and their step rows to 78dp so that the rows showing a
        // processing time line up. Nothing restores the original heights.
        iv2.getLayoutParams().height= DisplayUtils.dp2px(mContext,78);
        iv3.getLayoutParams().height= DisplayUtils.dp2px(mContext,78);

        ll_step2.getLayoutParams().height= DisplayUtils.dp2px(mContext,78);
        ll_step3.getLayoutParams().height= DisplayUtils.dp2px(mContext,78);
    }

    /**
     * Builds the tag list in order: department, then services, then treatments. Empty fields are
     * skipped.
     */
    private void setData(MyComplaintBean.DataBean dataBean) {
        String suggestion = dataBean.getRemark();
        tv_recommend.setText(TextUtils.isEmpty(suggestion) ? "暂无建议" : suggestion);

        List<DataBean> list = new ArrayList<>();

        String department = dataBean.getE_name_set();
        if (!TextUtils.isEmpty(department)) {
            list.add(new DataBean("", department));
        }
        String service = dataBean.getService_name_set();
        if (!TextUtils.isEmpty(service)) {
            // Comma lists become one tag per item, so "A,B" yields two tags. String.split drops
            // trailing empty items, so "A,B," also gives two, but a leading comma adds an empty
            // tag. The department string is never split.
            if (!service.contains(",")) {
                list.add(new DataBean("", service));
            } else {
                String[] splitStr = service.split(",");
                for (String s : splitStr) {
                    list.add(new DataBean("", s));
                }
            }
        }
        String treatment = dataBean.getTreatment_name_set();
        if (!TextUtils.isEmpty(treatment)) {
            if (!treatment.contains(",")) {
                list.add(new DataBean("", treatment));
            } else {
                String[] splitStr = treatment.split(",");
                for (String s : splitStr) {
                    list.add(new DataBean("", s));
                }
            }
        }
        flowLayout.setChildViews(list);
    }

    @Override
    public void cancelComplaintResult(Boolean cancel) {
        dialogDismiss();
        // On false, the dialog closes and the screen stays open with no message.
        if (cancel) {
            showToast("取消成功");
            finish();
        }
    }
}
