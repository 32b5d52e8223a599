/*
 * Shows the user's latest appointment. On first load and on pull-to-refresh it fetches the
 * appointment list for the stored GPS position and keeps only the first entry in
 * mAppointmentDetailModel. bindData then fills the shop header, and buildProgressData picks a
 * timeline and a bottom-button layout from timeOutFlag and appointStatus. The cancel,
 * finish-service and change-appointment actions each confirm in a dialog first. The cancel and
 * finish calls post the appointment id as JSON, and on success they fire
 * AppointmentEventHelper.refreshAppointPageNow instead of rebinding this page. Navigation and
 * dialing read the bound coordinates and text views.
 */
package com.belmevio.appointment.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.appointment.R;
import com.business.appointment.databinding.FragmentAppointmentDetailBinding;
import com.belmevio.appointment.api.AppointRouterUtils;
import com.belmevio.appointment.entity.AppointmentDetailsDataBean;
import com.belmevio.appointment.entity.ClientAppointListEntity;
import com.belmevio.appointment.entity.EvaluationWriteBasicBean;
import com.belmevio.appointment.entity.ExtraAppointEntity;
import com.belmevio.appointment.ui.activity.EvaluationWriteActivity;
import com.belmevio.appointment.ui.constant.AppointmentStatus;
import com.belmevio.appointment.ui.constant.ButtonConstant;
import com.belmevio.appointment.ui.helper.AppointmentHelper;
import com.belmevio.appointment.ui.progress.AppointmentProgressAdapter;
import com.belmevio.appointment.ui.progress.ProgressBean;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseFragment;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.FastClickUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.ui.dialog.AppointmentDoubleBtnDialog;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.appoint.AppointmentEventHelper;
import module.mivatra.common.utils.BaiDuMapUtils;
import module.mivatra.common.utils.CaptureImageLoader;

/**
 * 预约详情页
 */
public class UserAppointDetailFragment extends BaseFragment<FragmentAppointmentDetailBinding> {

    /**
     * Read from the arguments in onBindView; the only field read from it here is isNewUser, which
     * decides whether the back button shows.
     */
    private ExtraAppointEntity mExtraBean = null;//跳转页面携带的数据
    /**
     * Stays null until a response with non-empty data arrives, and bindData does nothing while it
     * is null. A later empty response leaves the previous value in place, because it is only
     * overwritten when data is non-empty.
     */
    private AppointmentDetailsDataBean mAppointmentDetailModel = null;//预约信息 bean

    /**
     * Starts as a four-step placeholder timeline. Each bind in buildProgressData points this field
     * at a freshly built list and hands that list to the adapter.
     */
    private ArrayList<ProgressBean> mProgressModels = new ArrayList<>();//进度条数据 bean list
    /**
     * Created and attached to mProgressView in initProgressModels. The timeout path in
     * buildProgressData calls setList on it directly, so it must exist before any response is
     * bound.
     */
    private AppointmentProgressAdapter mProgressAdapter = null;//进度条适配器

    public UserAppointDetailFragment() {
    }

    /**
     * onBindView takes the entity only from the "appoint_bean" argument, so callers build the
     * fragment through this factory rather than the bare constructor.
     */
    public static UserAppointDetailFragment newInstance(ExtraAppointEntity mAppointmentDetailBean) {
        UserAppointDetailFragment fragment = new UserAppointDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("appoint_bean", mAppointmentDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_appointment_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // The entity is read from the arguments, which are kept across recreation, under the
        // "appoint_bean" key.
        Bundle arguments = getArguments();

        if (arguments != null) {
            mExtraBean = (ExtraAppointEntity) arguments.getSerializable("appoint_bean");
        }

        mBinding.mPageTitleBar.setTitle("预约");
        // The back button is hidden when isNewUser is set. The back action finishes the hosting
        // activity rather than popping the fragment.
        mBinding.mPageTitleBar.setBackButtonVisible(!mExtraBean.isNewUser);
        mBinding.mPageTitleBar.setBackButtonListener(view1 -> getActivity().finish());
        /*进度列表*/
        mBinding.mRefreshView.setEnableLoadMore(false);
        // A refresh passes true, so no loading dialog pops up. The refresh indicator is closed at
        // once rather than when the response arrives.
        mBinding.mRefreshView.setOnRefreshListener(refreshLayout -> {
            getAppointmentDetails(true);//重新请求网络 更新页面
            mBinding.mRefreshView.finishRefresh();
        });
        // Both scroll directions return false, so the progress list never scrolls by itself.
        mBinding.mProgressView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Runs during view binding so that mProgressAdapter is attached before a network response
        // can reach buildProgressData.
        initProgressModels();
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
        // The first load passes false so that the loading dialog is shown while waiting.
        getAppointmentDetails(false);//获取预约详情
    }

    /**
     * Builds four titled steps with no times or checks, attaches the adapter and registers the
     * child-click handler that can start the finish-service flow.
     */
    private void initProgressModels() {
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("预约成功").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("到店护肤").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("完成服务").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("服务评价").build());
        mProgressAdapter = AppointmentProgressAdapter.create(mProgressModels);//创建进度条适配器
        mBinding.mProgressView.setAdapter(mProgressAdapter);
        mProgressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProgressBean model = (ProgressBean) adapter.getData().get(position);
            // Steps without a button value ignore the click. Of the rest, only the value "结束"
            // starts asyncFinishService, and any other value does nothing.
            if (CheckUtil.isEmpty(model.getButtonValue())) {
                return;
            }
            if ("结束".equals(model.getButtonValue())) {
                asyncFinishService();
            }
        });
    }

    /**
     * Turns the title bar's text menu into the cancel-appointment entry. hideMenu undoes this and
     * also clears the listener, so a hidden menu cannot start a cancel.
     */
    private void showMenu() {
        AppCompatTextView appCompatTextView = mBinding.mPageTitleBar.getMenuText();
        appCompatTextView.setTextColor(Color.parseColor("#303132"));
        appCompatTextView.setText("取消预约");
        appCompatTextView.setVisibility(View.VISIBLE);
        appCompatTextView.setOnClickListener(MENU_CLICK);
    }

    private void hideMenu() {
        AppCompatTextView appCompatTextView = mBinding.mPageTitleBar.getMenuText();
        appCompatTextView.setVisibility(View.GONE);
        appCompatTextView.setOnClickListener(null);
    }

    /**
     * Sends the stored longitude and latitude as query parameters. With isAutomaticRefresh true no
     * loading dialog is shown. hideLoading runs on both success and error, and the observer is
     * registered with mCompositeDisposable.
     */
    private void getAppointmentDetails(boolean isAutomaticRefresh) {
        if (!isAutomaticRefresh) {
            popLoading();//首次进入 显示loading
        }
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/myAppoint")//最新的 预约任务
                .params("lon", GpsPreference.getInstance().getLongitude())
                .params("lat", GpsPreference.getInstance().getLatitude())
                .build()
                .get()
                .compose(JRxCompose.obj(ClientAppointListEntity.class))
                .subscribe(new BaseDisposableResponseObserver<ClientAppointListEntity>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ClientAppointListEntity model) {
                        hideLoading();//请求回来 隐藏loading
                        // Only the first appointment is used. On empty data the old model is kept,
                        // so bindData either returns early on a first load or redraws the previous
                        // appointment.
                        if (!CheckUtil.isEmpty(model.data)) {
                            mAppointmentDetailModel = model.data.get(0);//取第一个预约
                        }
                        bindData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * Concatenating with "" turns a null institutionName, telphone or addr into the text "null"
     * rather than throwing.
     */
    private void bindData() {
        if (mAppointmentDetailModel == null) {
            return;
        }
        mBinding.tvName.setText(mAppointmentDetailModel.institutionName + "");//店名
        mBinding.tvTel.setText(mAppointmentDetailModel.telphone + "");//手机号
        mBinding.tvAddress.setText(mAppointmentDetailModel.addr + "");//地址
        // An empty or null seat shows the placeholder "未知" instead.
        mBinding.tvDistance.setText(CheckUtil.isEmpty(mAppointmentDetailModel.seat) ? "未知" : mAppointmentDetailModel.seat);
        // The technician avatar and name are shown only when ename is non-empty. An eimageUrl
        // without a name is not displayed.
        if (CheckUtil.isEmpty(mAppointmentDetailModel.ename)) {
            mBinding.mAcneAvatar.setVisibility(View.GONE);
            mBinding.mTextAcneName.setVisibility(View.GONE);
        } else {
            CaptureImageLoader.displayUserCapture(mAppointmentDetailModel.eimageUrl, mBinding.mAcneAvatar);
            mBinding.mTextAcneName.setText(mAppointmentDetailModel.ename);
            mBinding.mAcneAvatar.setVisibility(View.VISIBLE);
            mBinding.mTextAcneName.setVisibility(View.VISIBLE);
        }
        // The navigation and phone listeners are set again on every bind, after the timeline and
        // bottom buttons are configured.
        buildProgressData();//配置 进度条数据
        mBinding.tvGoover.setOnClickListener(ADDRESS_GO_LISTENER);
        mBinding.tvTel.setOnClickListener(CALL_PHONE_LISTENER);
    }

    private void buildProgressData() {
        // timeOutFlag == 1 overrides appointStatus. This path builds a two-step timeline and
        // returns before the status switch, so the status is never looked at.
        if (mAppointmentDetailModel.timeOutFlag == 1) {
            boolean todayFlag = false;//是当天吗?
            try {
                // Compares the booking's createTime with today. If the string fails to parse,
                // todayFlag stays false, which selects the "please rebook" wording.
                todayFlag = DateUtil.isSameDay(DateUtil.DATE_FORMAT_TILL_SECOND.parse(mAppointmentDetailModel.createTime), new Date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mProgressModels = createOutTimeData(todayFlag);
            // Calls setList on the existing adapter directly rather than going through
            // refreshDataAdapter.
            mProgressAdapter.setList(mProgressModels);
            hideMenu();
            // JUMP_ORDER makes the rebook button route to newUserReAppoint for the same
            // institution.
            initBottomButtons(AppointmentStatus.OUT_TIME, "重新预约", ButtonConstant.JUMP_ORDER);
            return;
        }
        // Every status builds its own list and checks the steps up to the current one. For
        // example, the store-arrival case checks the first two of four steps and fills their
        // right-side times from createTime and daozhenTime. An unmatched status leaves the
        // previous timeline, menu and buttons untouched.
        switch (mAppointmentDetailModel.appointStatus) {
            case AppointmentHelper.CODE_ORDER://预约成功
                ArrayList<ProgressBean> list0 = new ArrayList<>();
                // convertRightTime turns createTime into the right-side label and embeds
                // appointTime in the bottom text. An empty time becomes a single space.
                list0.add(new ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                .setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                list0.add(new ProgressBean.Builder().setProgressTitle("到店护肤")
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全心全意为您服务")
                                .create())
                        .build());
                list0.add(new ProgressBean.Builder().setProgressTitle("完成服务")
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合")
                                .create())
                        .build());
                list0.add(new ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价")
                                .create())
                        .build());
                // The field now points at the new list, and refreshDataAdapter passes it to the
                // adapter.
                mProgressModels = list0;
                refreshDataAdapter();
                // The cancel menu is shown only for status 0. Statuses 1 to 4 and the timeout path
                // hide it.
                showMenu();
                // No ButtonConstant is passed, so the listener's type is null. The "导航到店" label
                // matches neither text branch in BottomRightBtnListener, so a tap falls through to
                // openMap.
                initBottomButtons(AppointmentStatus.APPOINTMENTSUCCESSFUL, "导航到店", null);
                break;
            case AppointmentHelper.CODE_DAO_DIAN://"来店护肤"
                ArrayList<ProgressBean> list1 = new ArrayList<>();
                list1.add(new ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                .setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                list1.add(new ProgressBean.Builder().setProgressTitle("到店护肤")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务")
                                .create())
                        .setCheck(true)
                        .build());
                list1.add(new ProgressBean.Builder().setProgressTitle("完成服务")
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合")
                                .create())
                        .build());
                list1.add(new ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价")
                                .create())
                        .build());
                mProgressModels = list1;
                refreshDataAdapter();
                hideMenu();
                // The label and type are irrelevant here because initBottomButtons hides the whole
                // bar for this status.
                initBottomButtons(AppointmentStatus.APPOINTMENTTOSTORE, "", null);
                break;
            case AppointmentHelper.CODE_CANCEL:// "取消预约"
                ArrayList<ProgressBean> list2 = new ArrayList<>();
                list2.add(new ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                .setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                // A cancelled booking has only two steps: the booking itself and the cancellation,
                // both checked.
                list2.add(new ProgressBean.Builder().setProgressTitle("取消预约")
                        .setBottomText(SpannableStringUtils.getBuilder("您已取消预约")
                                .create())
                        .setCheck(true)
                        .build());
                mProgressModels = list2;
                refreshDataAdapter();
                hideMenu();
                // The cancelled state offers rebooking at the same institution through the
                // JUMP_ORDER route.
                initBottomButtons(AppointmentStatus.CANCELRESERVATION, "重新预约", ButtonConstant.JUMP_ORDER);
                break;
            case AppointmentHelper.CODE_SERVICE_DONE://"完成服务"
                ArrayList<ProgressBean> list3 = new ArrayList<>();
                list3.add(new ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                .setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                list3.add(new ProgressBean.Builder().setProgressTitle("到店护肤")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务")
                                .create())
                        .setCheck(true)
                        .build());
                // Only the first three steps are checked; the review step stays open until the
                // status moves on.
                list3.add(new ProgressBean.Builder().setProgressTitle("完成服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.serviceCompletionTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合")
                                .create())
                        .setCheck(true)
                        .build());
                list3.add(new ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价")
                                .create())
                        .build());
                mProgressModels = list3;
                refreshDataAdapter();
                hideMenu();
                // The "立即评论" label is what makes BottomRightBtnListener open the review screen.
                initBottomButtons(AppointmentStatus.COMPLETE, "立即评论", null);
                break;
            case AppointmentHelper.CODE_EVALUATION_DONE://"服务评价"
                ArrayList<ProgressBean> list4 = new ArrayList<>();
                list4.add(new ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                .setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                list4.add(new ProgressBean.Builder().setProgressTitle("到店服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务")
                                .create())
                        .setCheck(true)
                        .build());
                list4.add(new ProgressBean.Builder().setProgressTitle("完成服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.serviceCompletionTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合")
                                .create())
                        .setCheck(true)
                        .build());
                // All four steps are checked once the review is done.
                list4.add(new ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价")
                                .create())
                        .setCheck(true)
                        .build());
                mProgressModels = list4;
                refreshDataAdapter();
                hideMenu();
                // No action is offered after the review; this status hides the bottom bar.
                initBottomButtons(AppointmentStatus.SERVICEEVALUATION, "", null);
                break;
            default:
                break;
        }
    }

    private final View.OnClickListener ADDRESS_GO_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openMap();
        }
    };

    /**
     * Asks for confirmation, then opens the dialer with the number currently shown in tvTel.
     * ACTION_DIAL only pre-fills the number and does not place the call.
     */
    private final View.OnClickListener CALL_PHONE_LISTENER = v -> {
        PromptAlertDialog.alertWithCancel(getChildFragmentManager(), () -> {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + mBinding.tvTel.getText().toString().trim()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }, MessageFormat.format("拨打电话给{0}",
                mBinding.tvTel.getText().toString().trim()));
    };

    private final View.OnClickListener MENU_CLICK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancelButtonClicked();
        }
    };

    /**
     * 顶部菜单栏 按钮点击
     */
    private void cancelButtonClicked() {
        // The negative button does nothing; only the positive button sends the cancel request.
        AppointmentDoubleBtnDialog dialog = new AppointmentDoubleBtnDialog(mContext, R.style.DialogTheme, false)
                .setPositive("确定").setNegative("取消")
                .setTitle("确定取消预约吗");
        dialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                asyncCancelAppointment();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    /**
     * Posts {appointId} as a raw JSON body. On success it shows a toast, turns off pull-to-refresh
     * and asks the appointment page to refresh through the event helper. The local model and
     * timeline are left as they were. A response that is not successful only hides the loading
     * dialog.
     */
    private void asyncCancelAppointment() {
        popLoading("取消预约中");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("appointId", mAppointmentDetailModel.id);
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/cancelAppoint")
                .raw(JsonUtil.toJson(params))
                .build()
                .post()
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .subscribe(new BaseDisposableResponseObserver<NumberDataResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(NumberDataResponse response) {
                        hideLoading();
                        if (response.isSuccessful()) {
                            AlertUtil.showShort("取消预约成功！");
                            // Refresh is switched off once the cancel succeeds, so a pull can no
                            // longer refetch this appointment from this page.
                            mBinding.mRefreshView.setEnableRefresh(false);
                            AppointmentEventHelper.refreshAppointPageNow();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                    }
                });
    }

    /**
     * Uses the same confirm-then-post pattern as cancelling, but against finishSkin and parsed as
     * a plain BaseResponse.
     */
    private void asyncFinishService() {
        AppointmentDoubleBtnDialog dialog = new AppointmentDoubleBtnDialog(mContext, R.style.DialogTheme, false)
                .setPositive("确定").setNegative("取消")
                .setTitle("确定结束服务吗");
        dialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                popLoading("结束中..");
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("appointId", mAppointmentDetailModel.id);
                RxRestClient.builder()
                        .url("mivatra-api/newapi/appoint/finishSkin")
                        .raw(JsonUtil.toJson(params))
                        .build()
                        .post()
                        .compose(JRxCompose.obj(BaseResponse.class))
                        .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                hideLoading();
                                // The server's msg is shown whether or not the call succeeded.
                                // Only a successful response triggers the page refresh event.
                                AlertUtil.showShort(response.msg + "");
                                if (response.isSuccessful()) {
                                    AppointmentEventHelper.refreshAppointPageNow();
                                }
                            }

                            @Override
                            public void onError(int code, String message) {
                                hideLoading();
                            }
                        });
            }

            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();
    }

    /**
     * The dialog title states the remaining change count from updateTimes. That count is checked
     * only on confirm, so a count of 0 or less still opens the dialog, but confirming just shows a
     * toast.
     */
    private final View.OnClickListener mBottomLeftBtnListener = (view) -> {
        AppointmentDoubleBtnDialog dialog = new AppointmentDoubleBtnDialog(mContext, R.style.DialogTheme, true)
                .setPositive("确定改约").setNegative("取消")
                .setTitle(MessageFormat.format(
                        "若确认改约其他时间，将以最后一次确认时间为准，您仅剩{0}次改约机会",
                        mAppointmentDetailModel.updateTimes))
                .setContentMessageView1(MessageFormat.format("原预约信息:{0}", mAppointmentDetailModel.institutionName))
                .setContentMessageView2(MessageFormat.format("原预约到店: {0}", mAppointmentDetailModel.appointTime));
        dialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (mAppointmentDetailModel.updateTimes <= 0) {
                    AlertUtil.showShort("没有改约次数啦~");
                    return;
                }
                // Routes with the appointment id, the institution id and the current time in
                // milliseconds, all passed as strings.
                AppointRouterUtils.newUserChangeAppoint(mAppointmentDetailModel.id + "", mAppointmentDetailModel.institutionId + "", System.currentTimeMillis() + "");
            }

            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();
    };

    /**
     * 底部大按钮点击事件
     */
    private final class BottomRightBtnListener implements View.OnClickListener {

        /**
         * For the rebook label, NO_JUMP only fires the page refresh event. Any other value,
         * including null, routes to re-appointment at the same institution.
         */
        private ButtonConstant action_again_type;

        /**
         * Leaves action_again_type null, which the rebook branch treats the same as a jump.
         */
        public BottomRightBtnListener() {
        }

        public BottomRightBtnListener(ButtonConstant action_again_type) {
            this.action_again_type = action_again_type;
        }

        /**
         * Chooses the action from the button's current text, not from a stored status, so the
         * label set in initBottomButtons decides what a tap does.
         */
        @Override
        public void onClick(View view) {
            if ("立即评论".equals(mBinding.btnConfirm2.getText().toString())) {
                //到评价页面
                if (!FastClickUtil.isFastClick()) {
                    // Fills the review screen's bean with the institution and technician fields
                    // from the current model, then passes it as an Intent extra.
                    EvaluationWriteBasicBean basicBean = new EvaluationWriteBasicBean();
                    // The service end time sent to the review screen is taken from serviceCompletionTime.
                    basicBean.setSkin_end_data(DateUtil.dateToStampSecond(mAppointmentDetailModel.serviceCompletionTime));//服务结束时间
                    basicBean.setInstitution_id(mAppointmentDetailModel.institutionId + "");//护肤机构id
                    basicBean.setInstitution_name(mAppointmentDetailModel.institutionName);//护肤机构名称
                    basicBean.setTherapist_avatar(mAppointmentDetailModel.eimageUrl);//护肤师头像
                    basicBean.setTherapist_name(mAppointmentDetailModel.ename);//护肤师名称
                    basicBean.setTherapist_id(mAppointmentDetailModel.eid);//护肤师id
                    Intent intent = new Intent(mContext, EvaluationWriteActivity.class);
                    intent.putExtra("EvaluationWriteBasicBean", basicBean);
                    startActivity(intent);
                }
                String title = MessageFormat.format("请对{0}示例品牌{1}店的服务做出评价", mAppointmentDetailModel.serviceCompletionTime, mAppointmentDetailModel.institutionName);
            } else if ("重新预约".equals(mBinding.btnConfirm2.getText().toString())) {
                //重新预约
                if (action_again_type == ButtonConstant.NO_JUMP) {
                    // no_jump
                    AppointmentEventHelper.refreshAppointPageNow();
                } else {
                    //JUMP_ORDER
                    AppointRouterUtils.newUserReAppoint(mAppointmentDetailModel.institutionId + "");
                }
            } else {
                //导航到店
                openMap();
            }
        }
    }

    /**
     * 超时未到 title 数据
     */
    private ArrayList<ProgressBean> createOutTimeData(boolean todayFlag) {
        // Returns two checked steps: the booking, with appointTime used both as the right-side
        // label and in the bottom text, and the timeout step. The timeout step's text asks the
        // user to come soon when todayFlag is true and to rebook otherwise.
        ArrayList<ProgressBean> list = new ArrayList<>();
        ProgressBean appoint = new ProgressBean.Builder().setProgressTitle("预约成功")
                .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.appointTime)).create())
                .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                        .setForegroundColor(Color.parseColor("#919398"))
                        .append(convertRightTime(mAppointmentDetailModel.appointTime))
                        .setForegroundColor(Color.parseColor("#FB363B"))
                        .append("准时到店")
                        .create())
                .setCheck(true)
                .build();
        ProgressBean outTime = new ProgressBean.Builder().setProgressTitle("超时未到")
                .setBottomText(SpannableStringUtils.getBuilder(todayFlag ? "请您尽快到店" : "已过预约时间,请重新预约").create())
                .setCheck(true)
                .build();
        list.add(appoint);
        list.add(outTime);
        return list;
    }

    /**
     * 更新数据
     */
    private void refreshDataAdapter() {
        // Creates an adapter only if none exists yet, then always pushes the current
        // mProgressModels into it with setList.
        if (mProgressAdapter == null) {
            mProgressAdapter = AppointmentProgressAdapter.create(mProgressModels);//创建进度条适配器
        }
        mProgressAdapter.setList(mProgressModels);
    }

    /**
     * CANCELRESERVATION and COMPLETE show only the right button, centered. OUT_TIME does the same
     * except that the button is hidden when createTime is today. APPOINTMENTSUCCESSFUL shows both
     * buttons, with the left one for changing the appointment. APPOINTMENTTOSTORE and
     * SERVICEEVALUATION hide the whole bar.
     */
    private void initBottomButtons(AppointmentStatus status, CharSequence actionName, ButtonConstant type) {
        switch (status) {
            case CANCELRESERVATION://取消预约
            case COMPLETE://服务完成  立即评论 没有改约
                if (mBinding.llBtns.getVisibility() == View.GONE) {
                    mBinding.llBtns.setVisibility(View.VISIBLE);
                }
                if (mBinding.btnConfirm1.getVisibility() == View.VISIBLE) {
                    mBinding.btnConfirm1.setVisibility(View.GONE);
                }
                // Wrap-content size, weight 0 and center gravity stop the single button from
                // stretching across the bar. The padding is 56dp on the sides and 12dp at top and
                // bottom, converted with dip2px.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.weight = 0;
                params2.gravity = Gravity.CENTER;
                mBinding.btnConfirm2.setLayoutParams(params2);
                mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12),
                        DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12));
                mBinding.btnConfirm2.setText(actionName);
                mBinding.btnConfirm2.setOnClickListener(new BottomRightBtnListener(type));
                break;
            case OUT_TIME://超时未到
                if (mBinding.llBtns.getVisibility() == View.GONE) {
                    mBinding.llBtns.setVisibility(View.VISIBLE);
                }
                if (mBinding.btnConfirm1.getVisibility() == View.VISIBLE) {
                    mBinding.btnConfirm1.setVisibility(View.GONE);
                }
                // Recomputes the same-day check from createTime; a parse failure gives false, so
                // the rebook button is shown.
                boolean todayFlag = false;//是当天吗?
                try {
                    todayFlag = DateUtil.isSameDay(DateUtil.DATE_FORMAT_TILL_SECOND.parse(mAppointmentDetailModel.createTime), new Date());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // On the booking day no button is offered; the timeline text asks the user to come
                // to the store instead.
                if (todayFlag) {
                    mBinding.btnConfirm2.setVisibility(View.GONE);
                } else {
                    mBinding.btnConfirm2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 0;
                    params.gravity = Gravity.CENTER;
                    mBinding.btnConfirm2.setLayoutParams(params);
                    mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12),
                            DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12));
                    mBinding.btnConfirm2.setText(actionName);
                    mBinding.btnConfirm2.setOnClickListener(new BottomRightBtnListener(type));
                }
                break;
            case APPOINTMENTSUCCESSFUL://预约成功 有改约
                // Sets the bar visible unconditionally and wires the left button to the
                // change-appointment dialog.
                mBinding.llBtns.setVisibility(View.VISIBLE);
                mBinding.btnConfirm1.setOnClickListener(mBottomLeftBtnListener);
                mBinding.btnConfirm1.setVisibility(View.VISIBLE);
                mBinding.btnConfirm2.setText(actionName);
                mBinding.btnConfirm2.setOnClickListener(new BottomRightBtnListener(type));
                break;
            case APPOINTMENTTOSTORE://到店 没有改约
            case SERVICEEVALUATION://服务评论 没有改约
                mBinding.llBtns.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * An empty or null time returns a single space, so the span builders always get text.
     * Otherwise the string goes through dateToStampSecond and is then formatted with
     * MONTH_DAY_POINT_FORMAT.
     */
    private String convertRightTime(String time) {
        if (CheckUtil.isEmpty(time)) {
            return " ";
        }
        return DateUtil.MONTH_DAY_POINT_FORMAT.format(DateUtil.dateToStampSecond(time));
    }

    /**
     * Needs both the destination coordinates and a stored GPS fix; each missing piece shows its
     * own toast and stops. Action 1 opens the Baidu route starting from the stored position. Any
     * other choice opens the Gaode route to the destination only. Both use tvName as the place
     * label.
     */
    private void openMap() {
        if (CheckUtil.isEmpty(mAppointmentDetailModel.lon) ||
                CheckUtil.isEmpty(mAppointmentDetailModel.lat)) {
            AlertUtil.showShort("无法获取到目的地经纬度，请您打开地图导航吧~");
            return;
        }
        if (ObjectUtils.isEmpty(GpsPreference.getInstance().getGps())) {
            AlertUtil.showShort("没有获取到当前位置，无法导航，直接打开地图导航吧~");
            return;
        }
        // Parsed once before the sheet opens, so the callback lambda captures these values as
        // effectively final locals.
        double lon = CheckUtil.doubleValue(mAppointmentDetailModel.lon);
        double lat = CheckUtil.doubleValue(mAppointmentDetailModel.lat);
        new BottomSheetDialog.Builder()
                .addAction(1, "百度地图")
                .addAction(2, "高德地图")
                .callback((which, label) -> {
                    if (which == 1) {
                        BaiDuMapUtils.openBaiDuMap(
                                mContext,
                                GpsPreference.getInstance().getLongitude(),
                                GpsPreference.getInstance().getLatitude(),
                                lon,
                                lat,
                                mBinding.tvName.getText().toString());
                    } else {
                        BaiDuMapUtils.openGaoDeMap(getActivity(), lon, lat, mBinding.tvName.getText().toString());
                    }
                })
                .build(mContext)
                .create()
                .show();
    }
}
