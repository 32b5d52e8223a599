/*
 * Picks which appointment screen a client sees and hosts it in one container. While no child is
 * placed, each resume asks the presenter for basic client info: a linked employee id marks an old
 * client and opens the old-client detail; otherwise the client is saved as new and a booking query
 * chooses shop selection or the new-client detail. Presenter callbacks move the status view
 * between loading, empty and success, and isInitFragment stops repeat checks once a child is
 * placed. A rating loop shows a dialog per leave record, posts the grades and re-queries until
 * none remain.
 */
package com.belmevio.appointment;

import android.os.Bundle;
import android.view.View;

import com.business.appointment.R;
import com.business.appointment.databinding.FragmentAppointmentBinding;
import com.belmevio.appointment.entity.ClientAppointListEntity;
import com.belmevio.appointment.entity.LeaveInfoResponse;
import com.belmevio.appointment.ui.fragment.NewClientAppointDetailFragment;
import com.belmevio.appointment.ui.fragment.NewClientChooseShopFragment;
import com.belmevio.appointment.ui.fragment.OldClientAppointDetailFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.storage.AccountPreference;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.utils.CheckUtil;
import com.module.ui.dialog.BottomGradeDialog;

import java.text.MessageFormat;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.EventBusKey;
import module.mivatra.common.eventbus.appoint.AppointmentEvent;
import module.mivatra.common.ui.model.AppointUserBasicInfoBean;

public class AppointmentFragment extends BaseMVPFragment<HomeAppointmentContract.HomeFragmentView, HomeFragmentPresenter, FragmentAppointmentBinding>
        implements HomeAppointmentContract.HomeFragmentView {

    /**
     * Set once a child screen is placed, so later resumes skip the check; failures and the
     * re-switch event clear it.
     */
    private boolean isInitFragment;

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_appointment;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View mRootView) {

        // Ties the loading, empty and success states used below to the child container area.
        bindStatusView(mBinding.fragmentContainer);

    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        initStatusBar();
        super.onResume();
        if (isInitFragment) {
            return;
        }
        asyncCheckData();
    }

    private void asyncCheckData() {
        getStatusView().showLoadingLayout();
        mPresenter.checkClientType(AccountManager.getPatientId());
    }

    @Override
    public void checkClientStatusResult(AppointUserBasicInfoBean.BasicInfoDataBean bean) {
        if (CheckUtil.isEmpty(bean)) {
            getStatusView().showEmptyLayout();
            isInitFragment = false;
        } else {
            // Both the employee record and its id must be non-empty for the client to count as
            // old.
            if (!CheckUtil.isEmpty(bean.sysEmployeeDTO) && !CheckUtil.isEmpty(bean.sysEmployeeDTO.employeeId)) {
                //老用户
                AccountPreference.getInstance().saveIsOldClient(true);
                switchFragment(HomeFragmentType.OLD_CLIENT_ORDER_DETAIL);
            } else {
                //新用户
                AccountPreference.getInstance().saveIsOldClient(false);
                //查询是否有预约记录
                mPresenter.checkAppointmentStatus(AccountManager.getPatientId());
            }
        }
    }

    @Override
    public void loadNetFailed(int code, String msg) {
        super.loadNetFailed(code, msg);
        // Clearing the flag lets the next resume retry.
        getStatusView().showEmptyLayout();
        isInitFragment = false;
    }

    @Override
    public void checkLeaveRecordSuccess(boolean success, LeaveInfoResponse response) {
        if (success) {
            getStatusView().showLoadingLayout();
        } else {
            getStatusView().showEmptyLayout();
        }
        // A failed query passes a null response, so it also restarts the client check, whose
        // loading layout replaces the empty one just shown.
        if (response == null || response.data == null) {
            asyncCheckData();
        } else {
            //有离院信息 弹窗评价
            popupGrade(response.data);
        }
    }

    @Override
    public void checkOrderStatus(ClientAppointListEntity entity) {
        if (entity.isSuccessful()) {
            // An empty booking list leads to shop selection; any booking at all opens the
            // new-client detail.
            if (CheckUtil.isEmpty(entity.data)) {
                //没有预约信息
                switchFragment(HomeFragmentType.NEW_CLIENT_SHOP_FRAGMENT);

            } else {
                switchFragment(HomeFragmentType.NEW_CLIENT_ORDER_DETAIL);
            }

        } else {
            getStatusView().showEmptyLayout();
            isInitFragment = false;
        }
    }

    /**
     * 评价弹窗
     */
    private void popupGrade(LeaveInfoResponse.DataBean data) {
        // Fills {0} with the leave time and {1} with the institution name.
        String format = MessageFormat.format("请对{0}晨光护肤{1}店的服务做出评价", data.leaveTime, data.institutionName);
        new BottomGradeDialog.Builder().setTitle(format).setPositive("提交评论")
                .setTypes(new String[]{"服务态度", "技术手法", "服务效果", "环境卫生"})
                .setStars(null).setEnableCancel(false).callback((attitude, technique, effect, environment) -> {

            // The four ratings go as strings in the order of the types above, with an empty
            // comment and the record's leave and institution ids.
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("serviceAttitude", String.valueOf(attitude));
            params.put("serviceTechnique", String.valueOf(technique));
            params.put("treatmentEffect", String.valueOf(effect));
            params.put("diagnosisEnvironment", String.valueOf(environment));
            params.put("comment", "");
            params.put("leaveId", data.leaveId);
            params.put("institutionId", data.institutionId);
            // hideLoading in gradePopupSuccess removes this on either outcome.
            popLoading();
            mPresenter.gradePost(params);

        }).build(mContext).create().show();
    }

    /**
     * Runs on success and failure alike: leave records are queried again, so each remaining record
     * opens another dialog and only an empty answer falls through to the client check.
     */
    @Override
    public void gradePopupSuccess(boolean success) {
        hideLoading();
        getStatusView().showLoadingLayout();
        mPresenter.checkHasLeaveInfo();
    }


    private void switchFragment(HomeFragmentType type) {

        // Each case replaces the container's content with a new tagged child through the host
        // activity's fragment manager, then marks the screen loaded.
        switch (type) {
            case NEW_CLIENT_SHOP_FRAGMENT:
                mContext.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, NewClientChooseShopFragment.create(), "new_user").commit();
                getStatusView().showSuccessLayout();
                isInitFragment = true;
                break;
            case OLD_CLIENT_ORDER_DETAIL:
                mContext.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, OldClientAppointDetailFragment.newInstance(),
                                "old_client").commit();

                getStatusView().showSuccessLayout();
                isInitFragment = true;
                break;
            case NEW_CLIENT_ORDER_DETAIL:
                mContext.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, NewClientAppointDetailFragment.newInstance(), "user_order").commit();

                getStatusView().showSuccessLayout();
                isInitFragment = true;
                break;
            // No current type reaches here; it shows the empty layout and leaves the flag alone.
            default:
                getStatusView().showEmptyLayout();
                break;
        }
    }


    @Override
    protected void bindEventBus() {
        super.bindEventBus();
        // Bound to this fragment's lifecycle. RE_SWITCH only clears the flag so the next resume
        // rechecks; RE_SWITCH_NOW rechecks at once.
        LiveEventBus.get(AppointmentEvent.class).observe(this, appointmentEvent -> {
            if (EventBusKey.APPOINT_FRAGMENT_RE_SWITCH == appointmentEvent.getEventKey()) {
                isInitFragment = false;
            } else if (EventBusKey.APPOINT_FRAGMENT_RE_SWITCH_NOW == appointmentEvent.getEventKey()) {
                asyncCheckData();
            }

        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Reapplied on every resume: white status bar, dark icons, content kept below the bar.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
