/*
 * Shows the details and progress of one complaint record handed over in the launching intent, and
 * lets the user revoke it, confirm its handling result or file a new one. initView reads the
 * record into mTouSuResultBean and, if it is present, bindData2View builds a four-step progress
 * row, picks which buttons and sections are visible from disposeStatus, and fills the shop and
 * staff text blocks. The click listeners and the options menu all act on that same field. The
 * revoke and confirm actions each ask for confirmation, call the server, then close this screen; a
 * successful confirm also reopens it with the record the server returns.
 */
package com.module.mine.complaints;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.account.AccountManager;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.adapter.ComplaintProgressAdapter;
import com.module.mine.databinding.ActivityComplaintsDetailBinding;
import com.module.mine.entity.newbean.TouSuProgressBean;
import com.module.mine.entity.newbean.TouSuResultResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Relies on BaseActivity to inflate the layout from setContentLayoutId into mBinding and to call
 * initView, which must run before any handler that reads mTouSuResultBean.
 */
public class ComplaintsDetailActivity extends BaseActivity<ActivityComplaintsDetailBinding> {

    /**
     * The record being shown; null until initView reads the intent, replaced by the server's copy
     * after a successful confirm, and changed in place by the update button.
     */
    private TouSuResultResponse.ResultBean mTouSuResultBean = null;

    /**
     * Static launcher used both from outside and by this class to redraw a record in a fresh
     * instance; the bean goes under the "touSu_bean" key and initView reads it back with
     * getSerializableExtra under that same key.
     */
    public static void startActivity(Context context, TouSuResultResponse.ResultBean bean) {
        Intent starter = new Intent(context, ComplaintsDetailActivity.class);
        starter.putExtra("touSu_bean", bean);
        context.startActivity(starter);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_complaints_detail;
    }

    /**
     * Nothing is loaded here because everything shown comes from the intent extra read in
     * initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is missing, the cast yields null, which takes the empty branch below.
        mTouSuResultBean = (TouSuResultResponse.ResultBean) getIntent().getSerializableExtra("touSu_bean");
        if (ObjectUtils.isEmpty(mTouSuResultBean)) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            // Closing before bindData2View runs means no click listeners are ever attached for an
            // empty record.
            finish();
        } else {
            bindData2View();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch on each prepare, so the item appears or disappears with
        // the current disposeStatus instead of piling up duplicates.
        menu.clear();
        // Status 4 also hides llButtonContainer in bindData2View, so for that status this menu
        // item is the only route to a new complaint on this screen.
        if (mTouSuResultBean != null && mTouSuResultBean.disposeStatus == 4) {
            menu.add(Menu.NONE, 2, 0, R.string.menu_complaints_again).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Id 2 is the item added in onPrepareOptionsMenu; it does the same as
        // mButtonAgainComplaint: open the complaint form and drop this detail screen.
        if (id == 2) {
            startActivity(new Intent(mContext, ComplaintsActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initImmersionBarStatue() {
        // Gives a white status bar with dark icons and lets the layout fit system windows and
        // adjust for the soft keyboard.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Every branch below adds exactly four progress entries with a shared second argument (1, 2 or
     * 3), which fills one row of the four-column grid set up after the branches. Dates reveal
     * themselves step by step: complaintTime for the first two, disposeTime from status 2 on,
     * confirmTime only in the final branch.
     */
    private void bindData2View() {
        List<TouSuProgressBean> mProgressBeans = new ArrayList<>();
        // Statuses 0 and 1 show no confirm or new-complaint buttons; the revoke button shows only
        // when expired is 0.
        if (mTouSuResultBean.disposeStatus == 0 || mTouSuResultBean.disposeStatus == 1) {
            mProgressBeans.add(new TouSuProgressBean("提交投诉", 1
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.complaintTime)));
            mProgressBeans.add(new TouSuProgressBean("调查中", 1
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.complaintTime)));
            mProgressBeans.add(new TouSuProgressBean("投诉处理", 1, ""));
            mProgressBeans.add(new TouSuProgressBean("处理确认", 1, ""));
            ViewUtil.setVisibility(mBinding.buttonConfirm, false);
            ViewUtil.setVisibility(mBinding.llAgainButton, false);
            ViewUtil.setVisibility(mBinding.buttonCancel, mTouSuResultBean.expired == 0);
        } else if (mTouSuResultBean.disposeStatus == 2) {
            mProgressBeans.add(new TouSuProgressBean("提交投诉", 2
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.complaintTime)));
            mProgressBeans.add(new TouSuProgressBean("调查中", 2
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.complaintTime)));
            mProgressBeans.add(new TouSuProgressBean("投诉处理", 2
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.disposeTime)));
            mProgressBeans.add(new TouSuProgressBean("处理确认", 2, ""));
            ViewUtil.setVisibility(mBinding.buttonConfirm, true);
            ViewUtil.setVisibility(mBinding.buttonCancel, false);
            ViewUtil.setVisibility(mBinding.llAgainButton, false);
            ViewUtil.setVisibility(mBinding.llConfirmEditView,true);
        } else {
            mProgressBeans.add(new TouSuProgressBean("提交投诉", 3
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.complaintTime)));
            mProgressBeans.add(new TouSuProgressBean("调查中", 3
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.complaintTime)));
            mProgressBeans.add(new TouSuProgressBean("投诉处理", 3
                    , DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.disposeTime)));
            mProgressBeans.add(new TouSuProgressBean("处理确认", 3,
                    DateUtil.getFormatDateYarAndMonth(mTouSuResultBean.confirmTime)));
            ViewUtil.setVisibility(mBinding.llComplaintResult, true);
            mBinding.mTvContract.setText(mTouSuResultBean.isContact == 1 ? "有" : "没有");
            mBinding.mTvEvaluation.setText(mTouSuResultBean.disposeStatus == 4 ? "满意" : "不满意");
            mBinding.mTvResultRemark.setText(ObjectUtils.isNotEmpty(mTouSuResultBean.contentRemark)
                    ? mTouSuResultBean.contentRemark : "---");
            // With status 4 the whole button row is hidden; for any other status here only the
            // new-complaint button stays visible.
            if (mTouSuResultBean.disposeStatus == 4) {
                ViewUtil.setVisibility(mBinding.llButtonContainer, false);
            } else {
                ViewUtil.setVisibility(mBinding.llButtonContainer, true);
                ViewUtil.setVisibility(mBinding.buttonConfirm, false);
                ViewUtil.setVisibility(mBinding.buttonCancel, false);
                ViewUtil.setVisibility(mBinding.llAgainButton, true);
            }
        }

        // Four columns so the four progress entries sit side by side in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mBinding.progressRecycler.setLayoutManager(gridLayoutManager);
        mBinding.progressRecycler.setAdapter(new ComplaintProgressAdapter(mProgressBeans));

        // The shop section is visible if any of the four lists has content; its text is built
        // below in the fixed order service, environment, effect, consumption.
        ViewUtil.setVisibility(mBinding.llShopView, ObjectUtils.isNotEmpty(mTouSuResultBean.service)
                || ObjectUtils.isNotEmpty(mTouSuResultBean.environment)
                || ObjectUtils.isNotEmpty(mTouSuResultBean.effect)
                || ObjectUtils.isNotEmpty(mTouSuResultBean.consumption));
        // Each entry becomes its own line. For example service ["a"] and effect ["b", "c"] give
        // "a\nb\nc\n", which the trim below turns into "a\nb\nc".
        StringBuffer sb = new StringBuffer();
        if (ObjectUtils.isNotEmpty(mTouSuResultBean.service)) {
            for (String service : mTouSuResultBean.service) {
                sb.append(service);
                sb.append("\n");
            }
        }
        if (ObjectUtils.isNotEmpty(mTouSuResultBean.environment)) {
            for (String env : mTouSuResultBean.environment) {
                sb.append(env);
                sb.append("\n");
            }
        }
        if (ObjectUtils.isNotEmpty(mTouSuResultBean.effect)) {
            for (String effect : mTouSuResultBean.effect) {
                sb.append(effect);
                sb.append("\n");
            }
        }
        if (ObjectUtils.isNotEmpty(mTouSuResultBean.consumption)) {
            for (String consumption : mTouSuResultBean.consumption) {
                sb.append(consumption);
                sb.append("\n");
            }
        }
        // Drops the last character, which is the newline appended after the final entry; with
        // nothing appended neither test is expected to pass and the buffer is left as is.
        if (ObjectUtils.isNotEmpty(sb.toString()) || sb.toString().length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        mBinding.mTvShopContent.setText(sb.toString());
        // With no staff entries, all staff sections and their rl/llUpdate rows are hidden and none
        // of their text views are filled.
        if (ObjectUtils.isEmpty(mTouSuResultBean.list)) {
            ViewUtil.setVisibility(mBinding.llBeforeView, false);
            ViewUtil.setVisibility(mBinding.llTherapist, false);
            ViewUtil.setVisibility(mBinding.llUpdateTherapist, false);
            ViewUtil.setVisibility(mBinding.rlUpdateTherapist, false);
            ViewUtil.setVisibility(mBinding.llDoctorView, false);
            ViewUtil.setVisibility(mBinding.llUpdateDoctor, false);
            ViewUtil.setVisibility(mBinding.rlUpdateDoctor, false);
            ViewUtil.setVisibility(mBinding.llManagerView, false);
        } else {
            List<TouSuResultResponse.ResultBean.ListEmpBean> preParationStaffList = new ArrayList<>();
            List<TouSuResultResponse.ResultBean.ListEmpBean> therapistExamineList = new ArrayList<>();//治疗师
            List<TouSuResultResponse.ResultBean.ListEmpBean> doctorList = new ArrayList<>();//医生
            List<TouSuResultResponse.ResultBean.ListEmpBean> managerList = new ArrayList<>();//店长
            // Entries are split on roleCode 1 to 4 into the four lists; any other roleCode is
            // dropped and never displayed.
            for (TouSuResultResponse.ResultBean.ListEmpBean complaint : mTouSuResultBean.list) {
                if (complaint.roleCode == 1) {
                    doctorList.add(complaint);
                } else if (complaint.roleCode == 2) {
                    therapistExamineList.add(complaint);
                } else if (complaint.roleCode == 3) {
                    preParationStaffList.add(complaint);
                } else if (complaint.roleCode == 4) {
                    managerList.add(complaint);
                }
            }
            // An empty group hides its section; a non-empty group stays visible even if all its
            // entries lack complaintContent, in which case its text is set to an empty string.
            if (ObjectUtils.isEmpty(preParationStaffList)) {
                ViewUtil.setVisibility(mBinding.llBeforeView, false);
            } else {
                StringBuffer prePaySb = new StringBuffer();
                // Only entries with non-empty complaintContent are written, each as "content
                // (employeesName)" on its own line; the same pattern repeats for the three groups
                // below.
                for (int i = 0; i < preParationStaffList.size(); i++) {
                    if (ObjectUtils.isNotEmpty(preParationStaffList.get(i).complaintContent)) {
                        prePaySb.append(preParationStaffList.get(i).complaintContent);
                        prePaySb.append(" (");
                        prePaySb.append(preParationStaffList.get(i).employeesName);
                        prePaySb.append(")");
                        prePaySb.append("\n");
                    }
                }
                // Removes the trailing newline only when it is actually there, so the last line
                // does not leave an empty gap under the text.
                if (ObjectUtils.isNotEmpty(prePaySb.toString()) && prePaySb.toString().endsWith("\n")) {
                    prePaySb.deleteCharAt(prePaySb.length() - 1);
                }
                mBinding.mTvBefore.setText(prePaySb.toString());
            }
            if (ObjectUtils.isEmpty(therapistExamineList)) {
                ViewUtil.setVisibility(mBinding.llTherapist, false);
                ViewUtil.setVisibility(mBinding.llUpdateTherapist, false);
                ViewUtil.setVisibility(mBinding.rlUpdateTherapist, false);
            } else {
                StringBuffer paySb = new StringBuffer();
                for (int i = 0; i < therapistExamineList.size(); i++) {
                    if (ObjectUtils.isNotEmpty(therapistExamineList.get(i).complaintContent)) {
                        paySb.append(therapistExamineList.get(i).complaintContent);
                        paySb.append(" (");
                        paySb.append(therapistExamineList.get(i).employeesName);
                        paySb.append(")");
                        paySb.append("\n");
                    }
                }
                if (ObjectUtils.isNotEmpty(paySb.toString()) && paySb.toString().endsWith("\n")) {
                    paySb.deleteCharAt(paySb.length() - 1);
                }
                mBinding.mTvTherapistContent.setText(paySb.toString());
            }
            if (ObjectUtils.isEmpty(doctorList)) {
                ViewUtil.setVisibility(mBinding.llDoctorView, false);
                ViewUtil.setVisibility(mBinding.llUpdateDoctor, false);
                ViewUtil.setVisibility(mBinding.rlUpdateDoctor, false);
            } else {
                StringBuffer doctorSb = new StringBuffer();
                for (int i = 0; i < doctorList.size(); i++) {
                    if (ObjectUtils.isNotEmpty(doctorList.get(i).complaintContent)) {
                        doctorSb.append(doctorList.get(i).complaintContent);
                        doctorSb.append(" (");
                        doctorSb.append(doctorList.get(i).employeesName);
                        doctorSb.append(")");
                        doctorSb.append("\n");
                    }
                }
                if (ObjectUtils.isNotEmpty(doctorSb.toString()) && doctorSb.toString().endsWith("\n")) {
                    doctorSb.deleteCharAt(doctorSb.length() - 1);
                }
                mBinding.mTvDoctorContent.setText(doctorSb.toString());
            }
            if (ObjectUtils.isEmpty(managerList)) {
                ViewUtil.setVisibility(mBinding.llManagerView, false);
            } else {
                StringBuffer beautySb = new StringBuffer();
                for (int i = 0; i < managerList.size(); i++) {
                    if (ObjectUtils.isNotEmpty(managerList.get(i).complaintContent)) {
                        beautySb.append(managerList.get(i).complaintContent);
                        beautySb.append(" (");
                        beautySb.append(managerList.get(i).employeesName);
                        beautySb.append(")");
                        beautySb.append("\n");
                    }
                }
                if (ObjectUtils.isNotEmpty(beautySb.toString()) && beautySb.toString().endsWith("\n")) {
                    beautySb.deleteCharAt(beautySb.length() - 1);
                }
                mBinding.mTvManagerContent.setText(beautySb.toString());
            }
        }
        // The remark block is shown and filled only when content is non-empty; otherwise the text
        // view keeps whatever the layout gave it.
        ViewUtil.setVisibility(mBinding.llRemark, ObjectUtils.isNotEmpty(mTouSuResultBean.content));
        if (ObjectUtils.isNotEmpty(mTouSuResultBean.content)) {
            mBinding.mTvRemarkContent.setText(mTouSuResultBean.content);
        }

        // Listeners are attached here, after the record is known, so they only exist when
        // bindData2View ran with a non-null record.
        mBinding.buttonCancel.setOnClickListener(mCancelButtonClick);
        mBinding.buttonConfirm.setOnClickListener(mConfirmButtonClick);
        mBinding.mButtonAgainComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ComplaintsActivity.class));
                finish();
            }
        });
        // Forces the record to status 2 and relaunches this screen with the changed bean, so the
        // new instance renders the status-2 layout with the confirm button and edit area; this
        // instance then closes.
        mBinding.mButtonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTouSuResultBean.disposeStatus = 2;
                startActivity(mContext, mTouSuResultBean);
                finish();
            }
        });
    }

    /**
     * The null check guards a click arriving before a record is loaded; the actual revoke request
     * is in cancelTouSu.
     */
    private final View.OnClickListener mCancelButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mTouSuResultBean == null) return;
            cancelTouSu();
        }
    };

    /**
     * Asks for confirmation, then posts the user's verdict. Body keys are added only when a choice
     * is made: radio3 sends confirmStatus 4, radio4 sends 3, radio1 sends isContact 1, radio2
     * sends 0, and with neither button of a pair checked that key is omitted.
     */
    private final View.OnClickListener mConfirmButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
                popLoading("确认中...");
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                if (mBinding.radio3.isChecked()) {
                    params.put("confirmStatus", 4);
                } else if (mBinding.radio4.isChecked()) {
                    params.put("confirmStatus", 3);
                }

                if (mBinding.radio1.isChecked()) {
                    params.put("isContact", 1);
                } else if (mBinding.radio2.isChecked()) {
                    params.put("isContact", 0);
                }
                // The record is identified by complaintId together with the logged-in patient id
                // from AccountManager; source is always sent as 0.
                params.put("id", mTouSuResultBean.complaintId);
                params.put("source", 0);
                params.put("userId", AccountManager.getPatientId());
                // The remark is trimmed and sent only when something is left, so blank input adds
                // no contentRemark key.
                if (ObjectUtils.isNotEmpty(mBinding.mEditOther.getText().toString().trim())) {
                    params.put("contentRemark", mBinding.mEditOther.getText().toString().trim());
                }
                // Sent as a raw POST body; the observer is registered with mCompositeDisposable so
                // it can be disposed along with this activity.
                RxRestClient.builder()
                        .url("mivatra-api/api/usercomplaint/userComplaintConfirm")
                        .raw(params)
                        .build()
                        .post()
                        .compose(JRxCompose.obj(TouSuResultResponse.class))
                        .safeSubscribe(new BaseDisposableResponseObserver<TouSuResultResponse>(mCompositeDisposable) {
                            @Override
                            public void onSuccess(TouSuResultResponse response) {
                                hideLoading();
                                AlertUtil.showShort("提交成功");
                                // The server's updated record replaces the local one and is passed
                                // to the static launcher, so a fresh instance redraws with the new
                                // status while this one finishes.
                                mTouSuResultBean = response.data;
                                startActivity(mContext, mTouSuResultBean);
                                finish();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                // On failure only the loading dialog is closed; the screen and the
                                // record stay unchanged so the user can try again.
                                hideLoading();
                            }
                        });

            }, "确定提交处理结果吗");
        }
    };

    /**
     * After confirmation sends a GET with the record's complaintId; on success the screen closes
     * without reopening, so the caller sees the list refreshed only if it reloads on its own.
     */
    private void cancelTouSu() {
        PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
            popLoading("取消中...");
            RxRestClient.builder()
                    .url("mivatra-api/api/usercomplaint/revokeComplaint")
                    .params("id", mTouSuResultBean.complaintId)
                    .build()
                    .get()
                    .compose(JRxCompose.obj(BaseResponse.class))
                    .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            hideLoading();
                            AlertUtil.showShort("撤销成功");
                            finish();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            // As with confirm, an error just dismisses the loading indicator and
                            // leaves the complaint shown.
                            hideLoading();
                        }
                    });
        }, "确定撤销此次投诉?");
    }

    private void popupDealResult(int state) {
        PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
            popLoading("取消中...");
            RxRestClient.builder()
                    .url("mivatra-api/api/usercomplaint/userComplaintConfirm")
                    .params("confirmStatus", state == 1 ? 3 : 4)
                    .build()
                    .get()
                    .compose(JRxCompose.obj(BaseResponse.class))
                    .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            hideLoading();
                            AlertUtil.showShort("提交成功");
                            finish();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            hideLoading();
                        }
                    });
        }, state == 1 ? "确定处理结果不满意吗" : "确定处理结果满意吗");
    }
}
