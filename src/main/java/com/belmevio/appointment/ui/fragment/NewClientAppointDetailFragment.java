/*
 * Shows one client appointment: it requests an appointment list for the current GPS position,
 * keeps the first entry, and renders the shop details, a vertical progress timeline and bottom
 * buttons that match the appointment's state. A fetch result goes into mAppointmentDetailModel.
 * bindData then fills the header and calls buildProgressData, which replaces mProgressModels,
 * pushes it into the shared adapter and sets up the title menu and bottom buttons. Cancel,
 * finish-service and review actions post to the server. On success they ask AppointmentEventHelper
 * to refresh the appointment page instead of editing the view here. Most click handlers read
 * mAppointmentDetailModel, so they assume a fetch has already filled it.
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
import com.belmevio.appointment.ui.activity.EvaluationWriteActivity;
import com.belmevio.appointment.ui.constant.AppointmentStatus;
import com.belmevio.appointment.ui.constant.ButtonConstant;
import com.belmevio.appointment.ui.helper.AppointmentHelper;
import com.belmevio.appointment.ui.progress.AppointmentProgressAdapter;
import com.belmevio.appointment.ui.progress.ProgressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.appoint.AppointmentEventHelper;
import module.mivatra.common.utils.BaiDuMapUtils;
import module.mivatra.common.utils.CaptureImageLoader;

/**
 * Fragment bound to fragment_appointment_detail. onBindView prepares the empty timeline, and
 * initNetData starts the first fetch.
 */
public class NewClientAppointDetailFragment extends BaseFragment<FragmentAppointmentDetailBinding> {

    /**
     * Stays null until a fetch returns a non-empty list. A later empty result leaves the previous
     * appointment in place.
     */
    private AppointmentDetailsDataBean mAppointmentDetailModel = null;
    /**
     * Starts as four placeholder steps. buildProgressData replaces this list with a new one
     * instead of changing it in place, and hands it to the adapter through setList.
     */
    private ArrayList<ProgressBean> mProgressModels = new ArrayList<>();
    /**
     * Created and attached to the RecyclerView in initProgressModels. refreshDataAdapter only
     * creates one if this is still null.
     */
    private AppointmentProgressAdapter mProgressAdapter = null;

    /**
     * Passes an empty arguments bundle, so the fragment takes no parameters.
     */
    public static NewClientAppointDetailFragment newInstance() {
        NewClientAppointDetailFragment fragment = new NewClientAppointDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_appointment_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View contentView) {
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
        }
        mBinding.mPageTitleBar.setTitle("预约");
        mBinding.mPageTitleBar.setBackButtonVisible(false);
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(mRefreshListener);
        // Both scroll directions are turned off, so the timeline list never scrolls inside itself
        // and scroll gestures go to the enclosing views.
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
        // Must run after the layout manager is set, because it attaches the adapter to the same
        // RecyclerView.
        initProgressModels();
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
        // The first load passes false so the loading indicator is shown. Pull-to-refresh passes
        // true instead.
        getAppointmentDetails(false);
    }

    /**
     * Builds four untimed, unchecked steps so the timeline has rows before any data arrives, then
     * wires the child-click handler that all later lists share through the adapter.
     */
    private void initProgressModels() {
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("预约成功").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("到店护肤").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("完成服务").build());
        mProgressModels.add(new ProgressBean.Builder().setProgressTitle("服务评价").build());
        mProgressAdapter = AppointmentProgressAdapter.create(mProgressModels);
        mBinding.mProgressView.setAdapter(mProgressAdapter);
        mProgressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped step is found by adapter position. Only a step whose button value is
                // exactly "结束" opens the finish-service confirmation. Empty values and any other
                // text are ignored.
                ProgressBean progressBean = (ProgressBean) adapter.getData().get(position);
                if (CheckUtil.isEmpty(progressBean.getButtonValue())) {
                    return;
                }
                if ("结束".equals(progressBean.getButtonValue())) {
                    asyncFinishService();
                }
            }
        });
    }

    /**
     * Shows the title-bar menu text in dark grey and wires it to MENU_CLICK, which asks for
     * confirmation before cancelling.
     */
    private void showMenu() {
        final AppCompatTextView menuText = mBinding.mPageTitleBar.getMenuText();
        menuText.setTextColor(Color.parseColor("#303132"));
        menuText.setText("取消预约");
        menuText.setVisibility(View.VISIBLE);
        menuText.setOnClickListener(MENU_CLICK);
    }



    /**
     * Clears the listener as well as hiding the view, so a hidden menu cannot still trigger a
     * cancel.
     */
    private void hideMenu() {
        final AppCompatTextView menuText = mBinding.mPageTitleBar.getMenuText();
        menuText.setVisibility(View.GONE);
        menuText.setOnClickListener(null);
    }

    /**
     * isRefresh only controls the loading dialog. Both paths send the same request and go through
     * bindData.
     */
    private void getAppointmentDetails(boolean isRefresh) {
        if (!isRefresh) {
            popLoading();
        }

        // GET request with the longitude and latitude stored in GpsPreference. The response is
        // parsed as ClientAppointListEntity. The observer is registered on mCompositeDisposable.
        RxRestClient
                .builder()
                .url("mivatra-api/newapi/appoint/myAppoint")
                .params("lon", GpsPreference.getInstance().getLongitude())
                .params("lat", GpsPreference.getInstance().getLatitude())
                .build()
                .get()
                .compose(JRxCompose.obj(ClientAppointListEntity.class))
                .subscribe(new BaseDisposableResponseObserver<ClientAppointListEntity>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ClientAppointListEntity model) {
                        NewClientAppointDetailFragment.this.hideLoading();
                        // Only the first entry is used. If CheckUtil.isEmpty reports the list
                        // empty, the old model is kept, and bindData either redraws it or returns
                        // when nothing was loaded yet.
                        if(!CheckUtil.isEmpty(model.data)){
                            mAppointmentDetailModel = model.data.get(0);
                        }
                        bindData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // An error only removes the loading indicator, so the screen keeps
                        // whatever it showed before.
                        NewClientAppointDetailFragment.this.hideLoading();
                    }
                });

    }

    /**
     * Does nothing until a model exists. Otherwise it fills the header, then the timeline, then
     * the address and phone listeners.
     */
    private void bindData() {
        if (this.mAppointmentDetailModel == null) {
            return;
        }
        // Concatenating with "" turns fields that are not strings into text for setText.
        mBinding.tvName.setText("" + mAppointmentDetailModel.institutionName);
        mBinding.tvTel.setText("" + mAppointmentDetailModel.telphone);
        mBinding.tvAddress.setText("" + mAppointmentDetailModel.addr);
        // seat fills the distance field. When it is empty, the text "未知" is shown instead.
        mBinding.tvDistance.setText(CheckUtil.isEmpty(mAppointmentDetailModel.seat) ? "未知" : mAppointmentDetailModel.seat);

        //添加痘专家姓名与头像
        if (CheckUtil.isEmpty(mAppointmentDetailModel.ename)) {
            // The expert avatar and name are shown or hidden together, based only on whether ename
            // is empty. eimageUrl is loaded without its own check.
            mBinding.mAcneAvatar.setVisibility(View.GONE);
            mBinding.mTextAcneName.setVisibility(View.GONE);
        } else {
            CaptureImageLoader.displayUserCapture(mAppointmentDetailModel.eimageUrl, mBinding.mAcneAvatar);
            mBinding.mTextAcneName.setText(mAppointmentDetailModel.ename);
            mBinding.mAcneAvatar.setVisibility(View.VISIBLE);
            mBinding.mTextAcneName.setVisibility(View.VISIBLE);
        }

        buildProgressData();

        // Listeners are set again on every bind. Each call replaces the earlier listener, so they
        // don't stack up.
        mBinding.tvGoover.setOnClickListener(ADDRESS_GO_LISTENER);
        mBinding.tvTel.setOnClickListener(CALL_PHONE_LISTENER);
    }

    private void buildProgressData() {
        // The timeout flag overrides appointStatus. When it is 1, the status switch below is
        // skipped and the cancel menu is hidden.
        if (mAppointmentDetailModel.timeOutFlag == 1) {
            // Compares the day of createTime, parsed with the second-precision format, with today.
            // A parse failure counts as a different day. For example, an appointment created
            // yesterday gives false, which selects the "please re-book" text and shows the re-book
            // button.
            boolean isSameDay;
            try {
                isSameDay = DateUtil.isSameDay(DateUtil.DATE_FORMAT_TILL_SECOND.parse(mAppointmentDetailModel.createTime), new Date());
            } catch (ParseException e) {
                isSameDay = false;
                e.printStackTrace();
            }
            // The timeout path uses the two-step list from createOutTimeData and updates the
            // adapter directly instead of calling refreshDataAdapter.
            mProgressModels = createOutTimeData(isSameDay);
            mProgressAdapter.setList(mProgressModels);
            hideMenu();
            // JUMP_ORDER makes the "重新预约" button route to newUserReAppoint with the current
            // institution id, not to a page refresh.
            initBottomButtons(AppointmentStatus.OUT_TIME, "重新预约", ButtonConstant.JUMP_ORDER);
            return;
        }
        // Each case builds a new list in which setCheck(true) marks the steps already reached. An
        // unknown status falls to default and leaves the timeline, menu and buttons as they were.
        switch (mAppointmentDetailModel.appointStatus) {
            case AppointmentHelper.CODE_ORDER://预约中
                // Pending: only the first step is checked. Its right text is the creation time,
                // and its bottom text joins a grey prompt, the appointment time in red, and a
                // closing phrase.
                ArrayList<ProgressBean> progressModels = new ArrayList<>();
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils
                                .getBuilder("请您按照预约时间").setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime)).setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("到店护肤")
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全心全意为您服务").create())
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("完成服务")
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .build());
                mProgressModels = progressModels;
                refreshDataAdapter();
                // The cancel menu appears only for a pending appointment. Statuses 1 to 4 and the
                // timeout path hide it.
                showMenu();
                // The right-hand text "导航到店" matches neither named branch in
                // BottomRightBtnListener, so tapping it opens the map. The left button opens the
                // reschedule dialog.
                initBottomButtons(AppointmentStatus.APPOINTMENTSUCCESSFUL, "导航到店", null);
                break;
            // Arrived: the first two steps are checked, and the second shows daozhenTime. The
            // bottom bar is hidden.
            case AppointmentHelper.CODE_DAO_DIAN://已到店
                progressModels = new ArrayList<>();
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils
                                .getBuilder("请您按照预约时间").setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime)).setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("到店护肤")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务").create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("完成服务")
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .build());
                mProgressModels = progressModels;
                refreshDataAdapter();
                hideMenu();
                initBottomButtons(AppointmentStatus.APPOINTMENTTOSTORE, "", null);
                break;
            // Cancelled: a two-step timeline that ends in a checked cancel step, with a re-book
            // button.
            case AppointmentHelper.CODE_CANCEL://已取消
                progressModels = new ArrayList<>();
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils
                                .getBuilder("请您按照预约时间").setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime)).setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("取消预约")
                        .setBottomText(SpannableStringUtils
                                .getBuilder("您已取消预约")
                                .create())
                        .setCheck(true)
                        .build());

                mProgressModels = progressModels;
                refreshDataAdapter();

                hideMenu();
                initBottomButtons(AppointmentStatus.CANCELRESERVATION, "重新预约", ButtonConstant.JUMP_ORDER);
                break;
            // Completed: three steps are checked, and the third shows serviceCompletionTime. The
            // button text "立即评论" is what routes a tap to the review form.
            case AppointmentHelper.CODE_SERVICE_DONE://已完成
                progressModels = new ArrayList<>();
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils
                                .getBuilder("请您按照预约时间").setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime)).setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("到店护肤")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务").create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("完成服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.serviceCompletionTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .build());

                mProgressModels = progressModels;
                refreshDataAdapter();

                hideMenu();
                initBottomButtons(AppointmentStatus.COMPLETE, "立即评论", null);
                break;
            // Reviewed: all four steps are checked and the bottom bar is hidden.
            case AppointmentHelper.CODE_EVALUATION_DONE://已评价
                progressModels = new ArrayList<>();
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.createTime)).create())
                        .setBottomText(SpannableStringUtils
                                .getBuilder("请您按照预约时间").setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel.appointTime)).setForegroundColor(Color.parseColor("#FB363B"))
                                .append("准时到店")
                                .create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("到店服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.daozhenTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务").create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("完成服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.serviceCompletionTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .setCheck(true)
                        .build());
                progressModels.add(new ProgressBean.Builder()
                        .setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .setCheck(true)
                        .build());

                mProgressModels = progressModels;
                refreshDataAdapter();

                hideMenu();
                initBottomButtons(AppointmentStatus.SERVICEEVALUATION, "", null);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a refresh fetch without the loading dialog, then ends the pull animation at once
     * instead of waiting for the response.
     */
    private final OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getAppointmentDetails(true);
            mBinding.mRefreshView.finishRefresh();
        }
    };

    /**
     * Reschedule dialog. The title shows the remaining updateTimes, and the body shows the
     * original institution and appointment time. On confirm, 0 or fewer changes left only shows a
     * toast. Otherwise it routes with the appointment id, the institution id and the current time
     * in milliseconds. For example, updateTimes 2 routes, while 0 stops at the toast.
     */
    private final View.OnClickListener mBottomLeftBtnListener = (view) -> {
        final AppointmentDoubleBtnDialog doubleBtnDialog = new AppointmentDoubleBtnDialog(mContext, R.style.DialogTheme, true);
        doubleBtnDialog.setPositive("确定改约").setNegative("取消")
                .setTitle(MessageFormat.format("若确认改约其他时间，将以最后一次确认时间为准，您仅剩{0}次改约机会", mAppointmentDetailModel.updateTimes))
                .setContentMessageView1(MessageFormat.format("原预约信息:{0}", mAppointmentDetailModel.institutionName))
                .setContentMessageView2(MessageFormat.format("原预约到店: {0}", mAppointmentDetailModel.appointTime));

        doubleBtnDialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (mAppointmentDetailModel.updateTimes <= 0) {
                    AlertUtil.showShort("没有改约次数啦~");
                    return;
                }
                AppointRouterUtils.newUserChangeAppoint(mAppointmentDetailModel.id + "", mAppointmentDetailModel.institutionId + "", "" + System.currentTimeMillis());
            }

            @Override
            public void onNegativeClick() {
            }
        });
        doubleBtnDialog.show();
    };

    private final View.OnClickListener ADDRESS_GO_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openMap();
        }
    };

    /**
     * Asks for confirmation with the number shown, then opens the dialer with a tel: URI built
     * from the trimmed phone text. ACTION_DIAL only prefills the dialer and does not place the
     * call.
     */
    private final View.OnClickListener CALL_PHONE_LISTENER = (view) -> {
        PromptAlertDialog.alertWithCancel(getChildFragmentManager(), () -> {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.tvTel.getText().toString().trim()));
            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dialIntent);
        }, MessageFormat.format("拨打电话给{0}", mBinding.tvTel.getText().toString().trim()));
    };

    private final View.OnClickListener MENU_CLICK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Runs the confirmation flow in cancelButtonClicked.
            NewClientAppointDetailFragment.this.cancelButtonClicked();
        }
    };

    /**
     * Only a positive click sends the cancel request. A negative click just closes the dialog.
     */
    private void cancelButtonClicked() {
        final AppointmentDoubleBtnDialog doubleBtnDialog = new AppointmentDoubleBtnDialog(mContext, R.style.DialogTheme, false);
        doubleBtnDialog.setPositive("确定").setNegative("取消")
                .setTitle("确定取消预约吗");
        doubleBtnDialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                asyncCancelAppointment();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        doubleBtnDialog.show();
    }

    /**
     * 取消预约
     */
    private void asyncCancelAppointment() {
        // Sends a JSON body with only appointId. On success it turns off pull-to-refresh and
        // signals a page refresh. A failed response or an error only removes the loading
        // indicator, with no message.
        popLoading("取消预约中");
        WeakHashMap<String, Object> mMap = new WeakHashMap<>();
        mMap.put("appointId", mAppointmentDetailModel.id);
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/cancelAppoint")
                .raw(JsonUtil.toJson(mMap))
                .build()
                .post()
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .subscribe(new BaseDisposableResponseObserver<NumberDataResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(NumberDataResponse mResponse) {
                        NewClientAppointDetailFragment.this.hideLoading();
                        if (mResponse.isSuccessful()) {
                            AlertUtil.showShort("取消预约成功！");
                            mBinding.mRefreshView.setEnableRefresh(false);//不允许刷新 此时没有预约数据
                            AppointmentEventHelper.refreshAppointPageNow();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        NewClientAppointDetailFragment.this.hideLoading();
                    }
                });
    }

    /**
     * 发起评论
     */
    private void postActionEvaluate(final int fwtd, final int jsyp, final int zlxg, final int hjyp) {
        //评论
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/evaluateBooking")
                .params("serviceAttitude", String.valueOf(fwtd))
                .params("serviceTechnique", String.valueOf(jsyp))
                .params("treatmentEffect", String.valueOf(zlxg))
                .params("diagnosisEnvironment", String.valueOf(hjyp))
                .params("comment", "")
                .params("appointId", mAppointmentDetailModel.id)
                .params("institutionId", Integer.valueOf(mAppointmentDetailModel.institutionId))//门店id
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isSuccessful()) {
                            AppointmentEventHelper.refreshAppointPageNow();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AlertUtil.showShort(msg);
                    }
                });
    }

    /**
     * 确认结束服务
     */
    private void asyncFinishService() {
        // Confirmation comes first. The finishSkin request is built only inside the positive
        // click.
        final AppointmentDoubleBtnDialog doubleBtnDialog = new AppointmentDoubleBtnDialog(mContext, R.style.DialogTheme, false);
        doubleBtnDialog.setPositive("确定").setNegative("取消")
                .setTitle("确定结束服务吗");
        doubleBtnDialog.setOnClickBottomListener(new AppointmentDoubleBtnDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                popLoading("结束中..");
                WeakHashMap<String, Object> mMap = new WeakHashMap<>();
                mMap.put("appointId", mAppointmentDetailModel.id);
                RxRestClient.builder()
                        .url("mivatra-api/newapi/appoint/finishSkin")
                        .raw(JsonUtil.toJson(mMap))
                        .build()
                        .post()
                        .compose(JRxCompose.obj(BaseResponse.class))
                        .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                NewClientAppointDetailFragment.this.hideLoading();
                                // The server message is shown whether or not the call succeeded.
                                // Only a successful response triggers the page refresh.
                                AlertUtil.showShort(response.msg + "");
                                if (response.isSuccessful()) {
                                    AppointmentEventHelper.refreshAppointPageNow();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                NewClientAppointDetailFragment.this.hideLoading();
                            }
                        });
            }

            @Override
            public void onNegativeClick() {

            }
        });
        doubleBtnDialog.show();
    }

    /**
     * The status decides which bottom controls are visible. rightText and action_again_type go
     * into a new BottomRightBtnListener on btnConfirm2. Only APPOINTMENTSUCCESSFUL shows
     * btnConfirm1 again, and it does not reset btnConfirm2's layout params, padding or visibility,
     * which the other cases change.
     */
    private void initBottomButtons(AppointmentStatus status, CharSequence rightText, final ButtonConstant action_again_type) {
        switch (status) {
            case APPOINTMENTTOSTORE://预约成功–刚预约成功(到店)
            case SERVICEEVALUATION://预约成功–服务评价
                mBinding.llBtns.setVisibility(View.GONE);
                break;
            case APPOINTMENTSUCCESSFUL://预约成功
                mBinding.llBtns.setVisibility(View.VISIBLE);
                mBinding.btnConfirm1.setOnClickListener(mBottomLeftBtnListener);
                mBinding.btnConfirm1.setVisibility(View.VISIBLE);
                mBinding.btnConfirm2.setText(rightText);
                mBinding.btnConfirm2.setOnClickListener(new BottomRightBtnListener(action_again_type));
                break;
            case OUT_TIME://超时未到 -- 当天超时不显示右侧按钮，否则显示右侧按钮
                // The visibility checks give the same end state as setting the values without
                // checking: bar shown, left button hidden.
                if (mBinding.llBtns.getVisibility() == View.GONE) {
                    mBinding.llBtns.setVisibility(View.VISIBLE);
                }
                if (mBinding.btnConfirm1.getVisibility() == View.VISIBLE) {
                    mBinding.btnConfirm1.setVisibility(View.GONE);
                }
                // Repeats the same-day test from buildProgressData. On the same day the right
                // button is hidden and only the "come soon" text guides the user. On another day
                // it shows the re-book button.
                boolean isSameDay;
                try {
                    isSameDay = DateUtil.isSameDay(DateUtil.DATE_FORMAT_TILL_SECOND.parse(mAppointmentDetailModel.createTime), new Date());
                } catch (ParseException e) {
                    isSameDay = false;
                    e.printStackTrace();
                }
                if (isSameDay) {
                    mBinding.btnConfirm2.setVisibility(View.GONE);
                } else {
                    mBinding.btnConfirm2.setVisibility(View.VISIBLE);
                    // WRAP_CONTENT with weight 0 stops the button from stretching across the row.
                    // Centre gravity and 56dp by 12dp padding, converted to pixels, set its size.
                    LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    newParams.weight = 0.0f;
                    newParams.gravity = Gravity.CENTER;
                    mBinding.btnConfirm2.setLayoutParams(newParams);
                    mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12));
                    mBinding.btnConfirm2.setText(rightText);
                    mBinding.btnConfirm2.setOnClickListener(new BottomRightBtnListener(action_again_type));
                }
                break;
            case CANCELRESERVATION://预约取消--“重新预约”
            case COMPLETE:
                if (mBinding.llBtns.getVisibility() == View.GONE) {
                    mBinding.llBtns.setVisibility(View.VISIBLE);
                }
                if (mBinding.btnConfirm1.getVisibility() == View.VISIBLE) {
                    mBinding.btnConfirm1.setVisibility(View.GONE);
                }
                // Same single centred button as the later-day timeout case. Its text alone decides
                // what BottomRightBtnListener does.
                LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                newParams.weight = 0.0f;
                newParams.gravity = Gravity.CENTER;
                mBinding.btnConfirm2.setLayoutParams(newParams);
                mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 56), DensityUtils.dip2px(mContext, 12));
                mBinding.btnConfirm2.setText(rightText);
                mBinding.btnConfirm2.setOnClickListener(new BottomRightBtnListener(action_again_type));
                break;
            default:
                break;
        }
    }


    /**
     * 刚预约成功,超时未到 需要分 当天和隔天 区分处理进度，底部也需要区分
     */
    private ArrayList<ProgressBean> createOutTimeData(boolean isSameDay) {
        ArrayList<ProgressBean> progressModels = new ArrayList<>();

        ProgressBean timeOutModel0 = new ProgressBean.Builder()
                .setProgressTitle("预约成功")
                .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel.appointTime)).create())
                .setBottomText(SpannableStringUtils
                        .getBuilder("请您按照预约时间").setForegroundColor(Color.parseColor("#919398"))
                        .append(convertRightTime(mAppointmentDetailModel.appointTime)).setForegroundColor(Color.parseColor("#FB363B"))
                        .append("准时到店")
                        .create())
                .setCheck(true)
                .build();

        ProgressBean timeOutModel1 = new ProgressBean.Builder()
                .setProgressTitle("超时未到")
                .setBottomText(SpannableStringUtils.getBuilder(isSameDay ? "请您尽快到店" : "已过预约时间,请重新预约").create())
                .setCheck(true)
                .build();

        progressModels.add(timeOutModel0);
        progressModels.add(timeOutModel1);
        return progressModels;
    }

    /**
     * Creates an adapter only if none exists. In every case it pushes the current mProgressModels
     * through setList.
     */
    private void refreshDataAdapter() {
        if (mProgressAdapter == null) {
            mProgressAdapter = AppointmentProgressAdapter.create(mProgressModels);
        }
        mProgressAdapter.setList(mProgressModels);
    }

    /**
     * An empty time gives a single space, so the step shows blank text. Anything else is parsed by
     * dateToStampSecond and formatted with MONTH_DAY_POINT_FORMAT.
     */
    private String convertRightTime(String time) {
        if (CheckUtil.isEmpty(time))
            return " ";
        return DateUtil.MONTH_DAY_POINT_FORMAT.format(DateUtil.dateToStampSecond(time));
    }

    /**
     * Requires both the destination coordinates from the model and a stored current position. If
     * either is missing, it shows a toast and returns before the chooser opens.
     */
    private void openMap() {
        if (CheckUtil.isEmpty(mAppointmentDetailModel.lon) || CheckUtil.isEmpty(mAppointmentDetailModel.lat)) {
            AlertUtil.showShort("无法获取到目的地经纬度，请您打开地图导航吧~");
            return;
        }
        if (ObjectUtils.isEmpty(GpsPreference.getInstance().getGps())) {
            AlertUtil.showShort("没有获取到当前位置，无法导航，直接打开地图导航吧~");
            return;
        }
        double lon = CheckUtil.doubleValue(mAppointmentDetailModel.lon);
        double lat = CheckUtil.doubleValue(mAppointmentDetailModel.lat);

        // 1: 百度地图, 2: 高德地图
        new BottomSheetDialog.Builder()
                .addAction(1, "百度地图")
                .addAction(2, "高德地图")
                .callback((type, title) -> {
                    // Action 1 passes the stored current position as the origin, plus the
                    // destination, to openBaiDuMap. Any other action calls openGaoDeMap with the
                    // destination only. Both use the shown institution name as the label.
                    if (type == 1) {
                        BaiDuMapUtils.openBaiDuMap(mContext, GpsPreference.getInstance().getLongitude(), GpsPreference.getInstance().getLatitude(), lon, lat, mBinding.tvName.getText().toString());
                    } else {
                        BaiDuMapUtils.openGaoDeMap(getActivity(), lon, lat, mBinding.tvName.getText().toString());
                    }
                })
                .build(mContext)
                .create()
                .show();

    }

    /**
     * Picks its action from btnConfirm2's current text, not from the status. So the text passed to
     * initBottomButtons decides the tap: review, re-book, or the map for any other text.
     */
    private final class BottomRightBtnListener implements View.OnClickListener {

        private ButtonConstant action_again_type;

        public BottomRightBtnListener(ButtonConstant action_again_type) {
            this.action_again_type = action_again_type;
        }

        /**
         * Leaves the action null. Since null is not NO_JUMP, "重新预约" would then route to
         * newUserReAppoint.
         */
        public BottomRightBtnListener() {

        }

        @Override
        public void onClick(View v) {
            if ("立即评论".equals(mBinding.btnConfirm2.getText().toString())) {
                // FastClickUtil drops repeated quick taps, so the review form is not opened twice.
                if (!FastClickUtil.isFastClick()) {
                    EvaluationWriteBasicBean evaluationWriteBasicBean = new EvaluationWriteBasicBean();
                    // The review form gets the service completion time as its end time, plus
                    // institution and therapist details from the current model.
                    evaluationWriteBasicBean.setSkin_end_data(DateUtil.dateToStampSecond(mAppointmentDetailModel.serviceCompletionTime));
                    evaluationWriteBasicBean.setInstitution_id(mAppointmentDetailModel.institutionId + "");
                    evaluationWriteBasicBean.setInstitution_name(mAppointmentDetailModel.institutionName);
                    evaluationWriteBasicBean.setTherapist_avatar(mAppointmentDetailModel.eimageUrl);
                    evaluationWriteBasicBean.setTherapist_name(mAppointmentDetailModel.ename);
                    evaluationWriteBasicBean.setTherapist_id(mAppointmentDetailModel.eid);

                    Intent intent = new Intent(mContext, EvaluationWriteActivity.class);
                    // putExtra with this object requires EvaluationWriteBasicBean to be
                    // Serializable or Parcelable. The key "EvaluationWriteBasicBean" must match
                    // the one the review activity reads.
                    intent.putExtra("EvaluationWriteBasicBean", evaluationWriteBasicBean);
                    startActivity(intent);
                }
                String content = MessageFormat.format("请对{0}青禾护肤{1}店的服务做出评价", mAppointmentDetailModel.serviceCompletionTime, mAppointmentDetailModel.institutionName);
            } else if ("重新预约".equals(mBinding.btnConfirm2.getText().toString())) {
                // NO_JUMP only refreshes the appointment page. JUMP_ORDER, or a null action, opens
                // re-booking for the same institution.
                if (action_again_type == ButtonConstant.NO_JUMP) {
                    AppointmentEventHelper.refreshAppointPageNow();
                } else {
                    AppointRouterUtils.newUserReAppoint(mAppointmentDetailModel.institutionId + "");
                }
            } else {
                // Reached by "导航到店" in the pending state, where the button was set up with a null
                // action.
                openMap();
            }
        }
    }
}
