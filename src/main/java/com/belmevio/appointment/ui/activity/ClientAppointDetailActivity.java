/*
 * Shows one appointment's details to the client, with a step-by-step progress timeline, and lets
 * them cancel, change, re-book, rate, end the service, call the store or navigate to it. Callers
 * open it through start(). initView reads the extras and seeds the timeline with title-only rows.
 * initData then loads the details, and each successful load stores the bean and runs bindData,
 * which fills the header and rebuilds the timeline. The timeline rebuild also sets the menu flag
 * and the bottom buttons from the timeout flag and the status code. Cancel, finish and rating
 * requests either close the screen or trigger another detail load, and a RESULT_OK from the change
 * and re-book screens also reloads.
 */
package com.belmevio.appointment.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivityAppointmentDetailProgressBinding;
import com.belmevio.appointment.api.AppointRouterUtils;
import com.belmevio.appointment.entity.AppointmentDetailsData;
import com.belmevio.appointment.entity.AppointmentDetailsDataBean;
import com.belmevio.appointment.ui.constant.AppointmentStatus;
import com.belmevio.appointment.ui.constant.ButtonConstant;
import com.belmevio.appointment.ui.helper.AppointmentHelper;
import com.belmevio.appointment.ui.progress.AppointmentProgressAdapter;
import com.belmevio.appointment.ui.progress.ProgressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.ui.dialog.AppointmentDoubleBtnDialog;
import com.module.ui.dialog.BottomGradeDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.appoint.AppointmentEventHelper;
import module.mivatra.common.utils.BaiDuMapUtils;
import module.mivatra.common.utils.CaptureImageLoader;

import static com.module.library.utils.SpannableStringUtils.getBuilder;

/**
 * The click listeners, the dialogs and openMap all read mAppointmentDetailModel, which only a
 * successful detail load assigns; bindData attaches the header click listeners only after that
 * assignment.
 */
@Deprecated
public class ClientAppointDetailActivity extends BaseActivity<ActivityAppointmentDetailProgressBinding> {

    /**
     * Intent extra key for the appointment id; it is sent as appointId in every request made here.
     */
    private static final String EXTRA_KEY_ID = "appointId";

    /**
     * Intent extra key for a string list that is read in initView and passed unchanged to the
     * change and re-book routes.
     */
    private static final String EXTRA_KEY_DATA = "select_data";

    /**
     * Uses startActivity, not startActivityForResult, so the opening activity gets no result back
     * from this screen.
     */
    public static void start(Activity context, String id, ArrayList<String> data) {
        Intent intent = new Intent(context, ClientAppointDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putStringArrayListExtra(EXTRA_KEY_DATA, data);
        context.startActivity(intent);
    }

    /**
     * Request code handed to the change and re-book routes; onActivityResult does not compare it,
     * so any RESULT_OK triggers a reload.
     */
    private final int REQ_CODE = 1002;
    /**
     * Overwritten in initView by the intent extra; the empty default only covers the time before
     * that.
     */
    private String mAppointId = "";
    private ArrayList<String> selectDates = new ArrayList<>();

    /**
     * Read by onPrepareOptionsMenu to decide whether the cancel item appears; only the CODE_ORDER
     * branch sets it to true.
     */
    private boolean isShowMenu;

    private AppointmentDetailsDataBean mAppointmentDetailModel;
    /**
     * Replaced by a freshly built list on every timeline rebuild, then handed to the adapter with
     * setList.
     */
    private ArrayList<ProgressBean> mProgressModels = new ArrayList<>();
    /**
     * Created and attached to the RecyclerView in initProgressModels; refreshDataAdapter only
     * creates one if this is still null.
     */
    private AppointmentProgressAdapter mProgressAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_appointment_detail_progress;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The id and the date list come from the extras written by start().
        mAppointId = getIntent().getStringExtra(EXTRA_KEY_ID);
        selectDates = getIntent().getStringArrayListExtra(EXTRA_KEY_DATA);
        // Only pull-to-refresh is active; the detail screen has no paging.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);
        // Returning false from both scroll checks stops the progress list from scrolling by
        // itself, so all of its rows are laid out at once.
        mBinding.mProgressView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Runs before any network data arrives, so the timeline shows placeholder titles until the
        // first load finishes.
        initProgressModels();
    }

    private void initProgressModels() {
        // The four placeholder rows carry titles only, with no times or checked state;
        // buildProgressData replaces them.
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("预约成功").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("到店护肤").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("完成服务").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("服务评价").build());

        mProgressAdapter = AppointmentProgressAdapter.create(mProgressModels);
        mBinding.mProgressView.setAdapter(mProgressAdapter);
        // Child clicks inside a timeline row act only on the row's button value; an empty value
        // returns, and only the "结束" (end) value opens the finish-service dialog.
        mProgressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so the row is read from the adapter's
                // current data rather than from mProgressModels.
                ProgressBean mProgressBean = (ProgressBean) adapter.getData().get(position);
                if (CheckUtil.isEmpty(mProgressBean.getButtonValue())) {
                    return;
                }
                if ("结束".equals(mProgressBean.getButtonValue())) {
                    asyncFinishService();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load passes false so the blocking loading dialog is shown.
        getAppointmentDetails(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Covers the change and re-book flows: when they return RESULT_OK, the details are fetched
        // again with the loading dialog.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getAppointmentDetails(false);
        }
    }

    /**
     * With isRefresh true, no loading dialog is popped, but both callbacks still call hideLoading.
     * The request sends the appointment id along with the stored longitude and latitude, and the
     * response is parsed as AppointmentDetailsData. The observer is tied to mCompositeDisposable.
     */
    private void getAppointmentDetails(boolean isRefresh) {
        if (!isRefresh) {
            popLoading();
        }

        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/myAppointDetail")
                .params("appointId", mAppointId)
                .params("lon", GpsPreference.getInstance().getLongitude())
                .params("lat", GpsPreference.getInstance().getLatitude())
                .build()
                .get()
                .compose(JRxCompose.obj(AppointmentDetailsData.class))
                .subscribe(new BaseDisposableResponseObserver<AppointmentDetailsData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(AppointmentDetailsData data) {
                        hideLoading();
                        // Only the inner data bean is kept; bindData returns early if it is null.
                        mAppointmentDetailModel = data.data;
                        bindData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the loading dialog is hidden, so whatever was bound
                        // before stays on screen.
                        hideLoading();
                    }
                });
    }

    private void bindData() {
        // A null bean leaves the whole screen as it was, including the timeline, the menu and the
        // buttons.
        if (mAppointmentDetailModel == null) {
            return;
        }
        mBinding.tvName.setText(mAppointmentDetailModel.institutionName);
        mBinding.tvTel.setText(mAppointmentDetailModel.telphone);
        mBinding.tvAddress.setText(mAppointmentDetailModel.addr);
        // When seat is empty the distance shows "未知" (unknown) instead of a blank.
        mBinding.tvDistance.setText(CheckUtil.isEmpty(mAppointmentDetailModel.seat) ? "未知" : mAppointmentDetailModel.seat);
        // An empty ename hides both the avatar and the name view; otherwise both are shown and the
        // avatar image is loaded from eimageUrl.
        if (CheckUtil.isEmpty(mAppointmentDetailModel.ename)) {
            mBinding.mAcneAvatar.setVisibility(View.GONE);
            mBinding.mTextAcneName.setVisibility(View.GONE);
        } else {
            mBinding.mAcneAvatar.setVisibility(View.VISIBLE);
            mBinding.mTextAcneName.setVisibility(View.VISIBLE);
            CaptureImageLoader.displayUserCapture(mAppointmentDetailModel.eimageUrl, mBinding.mAcneAvatar);
            mBinding.mTextAcneName.setText(mAppointmentDetailModel.ename);
        }
        // Rebuilds the timeline, the menu flag and the bottom bar from the freshly stored bean.
        buildProgressData();

        // The listeners are attached only after data exists, because both rely on the bound fields
        // (tvTel's text and the bean's coordinates).
        mBinding.tvGoover.setOnClickListener(ADDRESS_GO_LISTENER);
        mBinding.tvTel.setOnClickListener(CALL_PHONE_LISTENER);
    }

    /**
     * A timeOutFlag of 1 takes priority over appointStatus. Any status that matches no case
     * changes nothing, so the previous timeline, menu and buttons remain, or the placeholders on
     * the first load.
     */
    private void buildProgressData() {
        if (mAppointmentDetailModel.timeOutFlag == 1) {
            // The boolean from DateUtil.judgmentDate, which compares appointTime with the current
            // time formatted to the second, picks the text of the second timeline row in
            // createOutTimeData.
            mProgressModels = createOutTimeData(DateUtil.judgmentDate(mAppointmentDetailModel.appointTime, DateUtil.DATE_FORMAT_TILL_SECOND.format(new Date()), DateUtil.DATE_FORMAT_TILL_SECOND));
            // Sets the list directly on the adapter, which was created in initProgressModels.
            mProgressAdapter.setList(mProgressModels);
            isShowMenu = false;
            invalidateOptionsMenu();
            // The bar gets the "重新预约" (re-book) label, which BTN_RIGHT_CLICK matches by text to
            // start the re-book route.
            initBottomButtons(AppointmentStatus.OUT_TIME, "重新预约", null);
            //初始化底部布局
        } else {
            //appointStatus 预约状态 0-预约成功 1-到店护肤 2-取消预约 3-完成服务 4-服务评价
            switch (mAppointmentDetailModel.appointStatus) {
                // Booked: there are four rows and only the first is checked. Its right text is the
                // creation time and its bottom text embeds the appointment time. The colour calls
                // are interleaved with the appended segments.
                case AppointmentHelper.CODE_ORDER:
                //预约成功
                {
                    ArrayList<ProgressBean> progressModelData = new ArrayList<>();
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("预约成功")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.createTime + "")).create())
                                    .setBottomText(
                                            getBuilder("请您按照预约时间")
                                                    .setForegroundColor(Color.parseColor("#919398"))
                                                    .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                                    .setForegroundColor(Color.parseColor("#FB363B"))
                                                    .append("准时到店")
                                                    .create()
                                    )
                                    .setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("到店护肤")
                                    .setBottomText(
                                            getBuilder("到店后我们将全心全意为您服务")
                                                    .create())
                                    .build()
                    );

                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("完成服务")
                                    .setBottomText(
                                            getBuilder("本次服务已完成,感谢您的配合")
                                                    .create())
                                    .build()
                    );

                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("服务评价")
                                    .setBottomText(
                                            getBuilder("请您对本次服务做出评价")
                                                    .create())
                                    .build()
                    );

                    // The field must point to the new list before refreshDataAdapter, because that
                    // method reads mProgressModels.
                    mProgressModels = progressModelData;

                    refreshDataAdapter();
                    // This is the only status where the cancel menu item is offered.
                    isShowMenu = true;
                    invalidateOptionsMenu();
                    // APPOINTMENTSUCCESSFUL shows both buttons. The left one opens the change
                    // dialog, and the right one's "导航到店" label matches neither text check in
                    // BTN_RIGHT_CLICK, so it falls through to openMap.
                    initBottomButtons(AppointmentStatus.APPOINTMENTSUCCESSFUL, "导航到店", null);
                }
                break;

                // Cancelled: the timeline shrinks to two rows, both checked, and the second row
                // replaces the remaining steps with the cancellation notice.
                case AppointmentHelper.CODE_CANCEL:
                //取消预约
                {
                    ArrayList<ProgressBean> progressModelData = new ArrayList<>();
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("预约成功")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                                    .setBottomText(
                                            getBuilder("请您按照预约时间")
                                                    .setForegroundColor(Color.parseColor("#919398"))
                                                    .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                                    .setForegroundColor(Color.parseColor("#FB363B"))
                                                    .append("准时到店")
                                                    .create()).setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("取消预约")
                                    .setBottomText(
                                            getBuilder("您已取消预约")
                                                    .create())
                                    .setCheck(true)
                                    .build()
                    );

                    mProgressModels = progressModelData;

                    refreshDataAdapter();
                    isShowMenu = false;
                    invalidateOptionsMenu();
                    // Shows only the right button with the re-book label;
                    // ButtonConstant.JUMP_ORDER is passed as the listener's action.
                    initBottomButtons(AppointmentStatus.CANCELRESERVATION, "重新预约", ButtonConstant.JUMP_ORDER);
                }
                break;

                // Arrived: the first two rows are checked, and the second row's right text is
                // daozhenTime. The last two rows stay unchecked without times.
                case AppointmentHelper.CODE_DAO_DIAN:
                //到店护肤
                {
                    ArrayList<ProgressBean> progressModelData = new ArrayList<>();
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("预约成功")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.createTime + "")).create())
                                    .setBottomText(
                                            getBuilder("请您按照预约时间")
                                                    .setForegroundColor(Color.parseColor("#919398"))
                                                    .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                                    .setForegroundColor(Color.parseColor("#FB363B"))
                                                    .append("准时到店")
                                                    .create()).setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("到店护肤")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime + "")).create())
                                    .setBottomText(
                                            getBuilder("到店后我们将全新全意为您服务")
                                                    .create())
                                    .setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("完成服务")
                                    .setBottomText(
                                            getBuilder("本次服务已完成,感谢您的配合")
                                                    .create())
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("服务评价")
                                    .setBottomText(
                                            getBuilder("请您对本次服务做出评价")
                                                    .create())
                                    .build()
                    );

                    mProgressModels = progressModelData;
                    refreshDataAdapter();
                    isShowMenu = false;
                    invalidateOptionsMenu();
                    // APPOINTMENTTOSTORE hides the whole bottom bar, so the empty label is never
                    // shown.
                    initBottomButtons(AppointmentStatus.APPOINTMENTTOSTORE, "", null);
                }
                break;

                // Service done: three rows are checked, each with its own time (createTime,
                // daozhenTime, serviceCompletionTime), and only the rating row is left open.
                case AppointmentHelper.CODE_SERVICE_DONE:
                //完成服务
                {
                    ArrayList<ProgressBean> progressModelData = new ArrayList<>();
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("预约成功")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                                    .setBottomText(
                                            getBuilder("请您按照预约时间")
                                                    .setForegroundColor(Color.parseColor("#919398"))
                                                    .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                                    .setForegroundColor(Color.parseColor("#FB363B"))
                                                    .append("准时到店")
                                                    .create()).setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("到店护肤")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime)).create())
                                    .setBottomText(
                                            getBuilder("到店后我们将全新全意为您服务")
                                                    .create())
                                    .setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("完成服务")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.serviceCompletionTime)).create())
                                    .setBottomText(
                                            getBuilder("本次服务已完成,感谢您的配合")
                                                    .create())
                                    .setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("服务评价")
                                    .setBottomText(getBuilder("请您对本次服务做出评价")
                                            .create())
                                    .build()
                    );
                    mProgressModels = progressModelData;

                    refreshDataAdapter();
                    isShowMenu = false;
                    invalidateOptionsMenu();
                    // The "立即评论" label is what BTN_RIGHT_CLICK matches to open the rating dialog.
                    initBottomButtons(AppointmentStatus.COMPLETE, "立即评论", null);
                }
                break;

                // Rated: all four rows are checked, and the rating row shows no time of its own.
                case AppointmentHelper.CODE_EVALUATION_DONE:
                //服务评价
                {
                    ArrayList<ProgressBean> progressModelData = new ArrayList<>();
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("预约成功")
                                    .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.createTime + "")).create())
                                    .setBottomText(
                                            getBuilder("请您按照预约时间")
                                                    .setForegroundColor(Color.parseColor("#919398"))
                                                    .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                                    .setForegroundColor(Color.parseColor("#FB363B"))
                                                    .append("准时到店")
                                                    .create()).setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("到店服务")
                                    .setRightText(
                                            getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime))
                                                    .create())
                                    .setBottomText(
                                            getBuilder("到店后我们将全新全意为您服务")
                                                    .create())
                                    .setCheck(true)
                                    .build()
                    );

                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("完成服务")
                                    .setRightText(
                                            getBuilder(convertRightTime(mAppointmentDetailModel.serviceCompletionTime))
                                                    .create())
                                    .setBottomText(
                                            getBuilder("本次服务已完成,感谢您的配合")
                                                    .create())
                                    .setCheck(true)
                                    .build()
                    );
                    progressModelData.add(
                            new ProgressBean.Builder()
                                    .setProgressTitle("服务评价")
                                    .setBottomText(
                                            getBuilder("请您对本次服务做出评价")
                                                    .create())
                                    .setCheck(true)
                                    .build()
                    );

                    mProgressModels = progressModelData;
                    refreshDataAdapter();
                    isShowMenu = false;
                    invalidateOptionsMenu();
                    // SERVICEEVALUATION hides the bottom bar, leaving nothing to act on once
                    // rated.
                    initBottomButtons(AppointmentStatus.SERVICEEVALUATION, "", null);
                }
                break;

            }

        }
    }

    /**
     * Reached only from menu item 2. The positive button sends the cancel request, and the
     * negative button does nothing more.
     */
    private void cancelButtonClicked() {
        AppointmentDoubleBtnDialog dialog = new AppointmentDoubleBtnDialog(this, R.style.DialogTheme, false)
                .setPositive("确定")
                .setNegative("取消")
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
     * 取消预约
     */
    private void asyncCancelAppointment() {
        // The loading dialog stays up until either callback hides it.
        popLoading("取消预约中");
        WeakHashMap<String, Object> maps = new WeakHashMap<>();
        maps.put("appointId", mAppointId);
        // The body is a JSON object holding only appointId, sent as raw POST content.
        String jsonData = JsonUtil.toJson(maps);

        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/cancelAppoint")
                .raw(jsonData)
                .build()
                .post()
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .subscribe(new BaseDisposableResponseObserver<NumberDataResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(NumberDataResponse data) {
                        hideLoading();
                        // The toast, the list reload event and closing the screen happen only for
                        // a successful response; otherwise only the dialog is hidden and no
                        // message is shown.
                        if (data.isSuccessful()) {
                            AlertUtil.showShort("取消预约成功！");
                            // Pull-to-refresh is switched off before finishing, so no further
                            // detail load can be started by a pull on this screen.
                            mBinding.mRefreshView.setEnableRefresh(false);
                            AppointmentEventHelper.reLoadAppointPage();
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * 提交评论
     */
    private void postActionEvaluate(int hjd, int jsksp, int xgxrd, int pjzt) {
        // The four scores arrive in the dialog's type order and map to serviceAttitude,
        // serviceTechnique, treatmentEffect and diagnosisEnvironment. The comment is always sent
        // empty. No loading dialog is shown for this request.
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/evaluateBooking")
                .params("serviceAttitude", String.valueOf(hjd))
                .params("serviceTechnique", String.valueOf(jsksp))
                .params("treatmentEffect", String.valueOf(xgxrd))
                .params("diagnosisEnvironment", String.valueOf(pjzt))
                .params("comment", "")
                .params("appointId", mAppointId)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The server message is toasted whether or not the response is successful.
                        AlertUtil.showShort(data.msg + "");
                        if (data.isSuccessful()) {
                            AppointmentEventHelper.reLoadAppointPage();
                            // On success the screen is closed through AppManagerUtil instead of
                            // this activity's own finish().
                            AppManagerUtil.getInstance().finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AlertUtil.showShort(msg);
                    }
                });
    }

    /**
     * Confirms before ending the service. Only the positive button sends the request.
     */
    private void asyncFinishService() {
        AppointmentDoubleBtnDialog dialog = new AppointmentDoubleBtnDialog(this, R.style.DialogTheme, false)
                .setPositive("确定")
                .setNegative("取消")
                .setTitle("确定结束服务吗");
        dialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // This dialog stays up on success, because getAppointmentDetails pops its own
                // loading and hides it when the reload answers.
                popLoading("结束中..");
                WeakHashMap<String, Object> maps = new WeakHashMap<>();
                maps.put("appointId", mAppointId);
                String jsonData = JsonUtil.toJson(maps);

                RxRestClient.builder()
                        .url("mivatra-api/newapi/appoint/finishSkin")
                        .raw(jsonData)
                        .build()
                        .post()
                        .compose(JRxCompose.obj(BaseResponse.class))
                        .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                            @Override
                            public void onSuccess(BaseResponse data) {
                                AlertUtil.showShort(data.msg + "");
                                if (data.isSuccessful()) {
                                    AppointmentEventHelper.reLoadAppointPage();
                                    // After a successful finish, the details are reloaded so the
                                    // timeline and bar reflect the new status.
                                    getAppointmentDetails(false);
                                } else {
                                    hideLoading();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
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
     * Handles four status groups. APPOINTMENTSUCCESSFUL shows both buttons. CANCELRESERVATION and
     * COMPLETE show one centred right button. APPOINTMENTTOSTORE and SERVICEEVALUATION hide the
     * bar. OUT_TIME shows the right button only when the time-out check holds.
     */
    private void initBottomButtons(@NonNull() AppointmentStatus status, CharSequence text, ButtonConstant action) {
        if (status == AppointmentStatus.APPOINTMENTSUCCESSFUL) {
            mBinding.llBtns.setVisibility(View.VISIBLE);
            mBinding.btnConfirm1.setOnClickListener(BTN_LEFT_CLICK);
            mBinding.btnConfirm1.setVisibility(View.VISIBLE);

            mBinding.btnConfirm2.setText(text);
            mBinding.btnConfirm2.setOnClickListener(new BTN_RIGHT_CLICK(action));
        } else if (status == AppointmentStatus.CANCELRESERVATION || status == AppointmentStatus.COMPLETE) {
            // The bar is made visible again in case an earlier load for a hide-bar status set it
            // to GONE.
            if (mBinding.llBtns.getVisibility() == View.GONE) {
                mBinding.llBtns.setVisibility(View.VISIBLE);
            }

            // The left change button is hidden because a single action is offered in these states.
            if (mBinding.btnConfirm1.getVisibility() == View.VISIBLE) {
                mBinding.btnConfirm1.setVisibility(View.GONE);
            }

            // WRAP_CONTENT with weight 0 sizes the button to its text plus padding instead of
            // sharing the bar's width. The 56 dp and 12 dp paddings become about 168 px and 36 px
            // on a density-3 screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 0.f;
            layoutParams.gravity = Gravity.CENTER;
            mBinding.btnConfirm2.setLayoutParams(layoutParams);
            mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(mContext, 56f), DensityUtils.dip2px(mContext, 12f), DensityUtils.dip2px(mContext, 56f), DensityUtils.dip2px(mContext, 12f));

            mBinding.btnConfirm2.setText(text);
            mBinding.btnConfirm2.setOnClickListener(new BTN_RIGHT_CLICK(action));
        } else if (status == AppointmentStatus.APPOINTMENTTOSTORE || status == AppointmentStatus.SERVICEEVALUATION) {
            mBinding.llBtns.setVisibility(View.GONE);
        } else if (status == AppointmentStatus.OUT_TIME) {
            if (mBinding.llBtns.getVisibility() == View.GONE) {
                mBinding.llBtns.setVisibility(View.VISIBLE);
            }
            if (mBinding.btnConfirm1.getVisibility() == View.VISIBLE) {
                mBinding.btnConfirm1.setVisibility(View.GONE);
            }

            // The time-out check runs again here, comparing appointTime with the current time
            // formatted to the second. The re-book button is shown only when the check holds;
            // otherwise the bar stays visible but holds no button.
            boolean isTimeOut = DateUtil.judgmentDate(
                    mAppointmentDetailModel.appointTime,
                    DateUtil.DATE_FORMAT_TILL_SECOND.format(new Date()),
                    DateUtil.DATE_FORMAT_TILL_SECOND);
            //超过预约时间，重新预约
            if (isTimeOut) {
                // Set to VISIBLE explicitly because an earlier OUT_TIME pass may have hidden this
                // button.
                mBinding.btnConfirm2.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 0.f;
                layoutParams.gravity = Gravity.CENTER;
                mBinding.btnConfirm2.setLayoutParams(layoutParams);
                mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(mContext, 56f), DensityUtils.dip2px(mContext, 12f), DensityUtils.dip2px(mContext, 56f), DensityUtils.dip2px(mContext, 12f));
                mBinding.btnConfirm2.setText(text);
                mBinding.btnConfirm2.setOnClickListener(new BTN_RIGHT_CLICK(action));
            } else {
                mBinding.btnConfirm2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the action by the button's current text. "立即评论" opens the rating dialog and "重新预约"
     * starts the re-book route; any other text, such as the navigate label, opens the map chooser.
     */
    private final class BTN_RIGHT_CLICK implements View.OnClickListener {

        private ButtonConstant action_again_type;

        public BTN_RIGHT_CLICK() {
        }

        public BTN_RIGHT_CLICK(ButtonConstant action_again_type) {
            this.action_again_type = action_again_type;
        }

        @Override
        public void onClick(View v) {
            if ("立即评论".equals(mBinding.btnConfirm2.getText().toString())) {
                // MessageFormat inserts the completion time string and the institution name as
                // they are; the result becomes the rating dialog's title.
                String title = MessageFormat.format("请对{0}示例美肤{1}店的服务做出评价",
                        mAppointmentDetailModel.serviceCompletionTime,
                        mAppointmentDetailModel.institutionName);
                // The four type labels fix the order in which the callback passes star1 to star4,
                // which postActionEvaluate maps to its four request parameters.
                new BottomGradeDialog.Builder()
                        .setTitle(title)
                        .setPositive("提交评论")
                        .setTypes(new String[]{
                                "服务态度",
                                "技术手法",
                                "服务效果",
                                "环境卫生"
                        })
                        .setStars(null)
                        .callback((star1, star2, star3, star4) ->
                                postActionEvaluate(star1, star2, star3, star4))
                        .build(mContext)
                        .create()
                        .show();
            } else if ("重新预约".equals(mBinding.btnConfirm2.getText().toString())) {
                // The institution id is concatenated to a string for the route. The route is
                // launched with REQ_CODE, so a RESULT_OK from it reloads the details.
                AppointRouterUtils.oldUserReAppoint(ClientAppointDetailActivity.this, mAppointId, "" + mAppointmentDetailModel.institutionId, selectDates, REQ_CODE);
            } else {
                openMap();
            }
        }
    }

    /**
     * Builds the two-row timed-out timeline with both rows checked. Unlike the status branches,
     * the first row's right text is appointTime, not createTime. isTimeOut picks between the
     * re-book notice and the hurry-to-store notice.
     */
    private ArrayList<ProgressBean> createOutTimeData(boolean isTimeOut) {
        ArrayList<ProgressBean> progressModelData = new ArrayList<>();
        ProgressBean mAppointmentBean = new ProgressBean.Builder()
                .setProgressTitle("预约成功")
                .setRightText(getBuilder(convertRightTime(mAppointmentDetailModel.appointTime)).create())
                .setBottomText(
                        getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime))
                                .setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create()).setCheck(true)
                .build();
        ProgressBean mTimeOutBean = new ProgressBean.Builder()
                .setProgressTitle("超时未到")
                .setBottomText(
                        isTimeOut ? getBuilder("已过预约时间,请重新预约").create() :
                                getBuilder("请您尽快到店").create()).setCheck(true)
                .build();
        progressModelData.add(mAppointmentBean);
        progressModelData.add(mTimeOutBean);
        return progressModelData;
    }

    /**
     * Normally the adapter already exists from initProgressModels; setList gives it whatever list
     * mProgressModels points to now.
     */
    private void refreshDataAdapter() {
        if (mProgressAdapter == null) {
            mProgressAdapter = AppointmentProgressAdapter.create(mProgressModels);
        }
        mProgressAdapter.setList(mProgressModels);
    }

    /**
     * The go label on the header opens the same map chooser as the navigate button.
     */
    private final View.OnClickListener ADDRESS_GO_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openMap();
        }
    };

    /**
     * The change-time dialog shows the remaining change count, the original institution and the
     * original appointment time. updateTimes is numeric (it is compared with 0 below), so
     * MessageFormat applies locale number formatting; a value of 2 shows as 2.
     */
    private final View.OnClickListener BTN_LEFT_CLICK = v -> {
        AppointmentDoubleBtnDialog dialog = new AppointmentDoubleBtnDialog(ClientAppointDetailActivity.this, R.style.DialogTheme, true)
                .setPositive("确定改约")
                .setNegative("取消")
                .setTitle(MessageFormat.format("若确认改约其他时间，将以最后一次确认时间为准，您仅剩{0}次改约机会", mAppointmentDetailModel.updateTimes))
                .setContentMessageView1(MessageFormat.format("原预约信息:{0}", mAppointmentDetailModel.institutionName))
                .setContentMessageView2(MessageFormat.format("原预约到店: {0}", mAppointmentDetailModel.appointTime));
        dialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // A count of zero or less stops here with a toast, so the change route is never
                // opened.
                if (mAppointmentDetailModel.updateTimes <= 0) {
                    AlertUtil.showShort("没有改约次数啦~");
                    return;
                }
                // Opened with REQ_CODE; a RESULT_OK from it causes onActivityResult to reload the
                // details.
                AppointRouterUtils.oldUserChangeAppoint(ClientAppointDetailActivity.this, mAppointId, mAppointmentDetailModel.institutionId + "", selectDates, REQ_CODE);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();
    };

    /**
     * The prompt text and the number are both read from tvTel when the click happens, so they
     * match whatever bindData last set. ACTION_DIAL only prefills the dialer and does not place
     * the call.
     */
    private final View.OnClickListener CALL_PHONE_LISTENER = v -> PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
        Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.tvTel.getText().toString().trim()));
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }, MessageFormat.format("拨打电话给{0}", mBinding.tvTel.getText().toString().trim()));

    /**
     * Both destination coordinates must be non-empty strings before they are parsed into doubles.
     * Action ids 1 and 2 in the bottom sheet select which map helper opens.
     */
    private void openMap() {
        if (CheckUtil.isEmpty(mAppointmentDetailModel.lon) || CheckUtil.isEmpty(mAppointmentDetailModel.lat)) {
            AlertUtil.showShort("无法获取到目的地经纬度，请您打开地图导航吧~");
            return;
        }
        double lon = CheckUtil.doubleValue(mAppointmentDetailModel.lon);
        double lat = CheckUtil.doubleValue(mAppointmentDetailModel.lat);
        new BottomSheetDialog.Builder()
                .addAction(1, "百度地图")
                .addAction(2, "高德地图")
                .callback((type, label) -> {
                    //打开地图
                    if (ObjectUtils.isEmpty(GpsPreference.getInstance().getGps())) {
                        AlertUtil.showShort("没有获取到当前位置，无法导航，直接打开地图导航吧~");
                        return;
                    }
                    if (type == 1) {
                        BaiDuMapUtils.openBaiDuMap(ClientAppointDetailActivity.this, GpsPreference.getInstance().getLongitude(), GpsPreference.getInstance().getLatitude(), lon, lat, mBinding.tvName.getText().toString());
                    } else {
                        // Any type other than 1 goes to openGaoDeMap, which receives only the
                        // destination and the store name label.
                        BaiDuMapUtils.openGaoDeMap(ClientAppointDetailActivity.this, lon, lat, mBinding.tvName.getText().toString());
                    }
                })
                .build(mContext)
                .create()
                .show();
    }

    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Passing true skips the loading dialog. finishRefresh is called right after the
            // request starts, so the pull indicator closes before the response arrives.
            getAppointmentDetails(true);
            mBinding.mRefreshView.finishRefresh();
        }
    };

    private String convertRightTime(String time) {
        // The server time string is parsed into a timestamp and then reformatted with
        // DateUtil.MONTH_DAY_POINT_FORMAT for the timeline text.
        return DateUtil.MONTH_DAY_POINT_FORMAT.format(DateUtil.dateToStampSecond(time));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and rebuilt on each prepare, which runs after every
        // invalidateOptionsMenu call in buildProgressData, so the cancel item follows isShowMenu.
        menu.clear();
        if (isShowMenu) {
            menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_cancel_appoint).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Item id 2 is the cancel item added in onPrepareOptionsMenu; the super call still runs
        // for every other item.
        if (item.getItemId() == 2) {
            cancelButtonClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
