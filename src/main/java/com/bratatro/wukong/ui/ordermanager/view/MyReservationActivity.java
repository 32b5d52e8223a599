/*
 * Shows the user's current appointment as a four-step progress track, indexed by the constants 0
 * to 3, and sets the action button for whichever step is current. initView and onNewIntent request
 * the appointment. getMyAppoint stores it, builds the label and icon lists, and renders through
 * setDataByStep and then setData. Button taps call the presenter to complete the service, rate it
 * or cancel, and the callbacks update currentStep and render again. Those later renders use the
 * lists and data set by getMyAppoint, so its response must arrive first. Leaving the screen closes
 * the booking screens and posts a "main_animator" event.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.DateUtils;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.CommentDialog;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.AppInfo;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderModel;
import com.bratatro.wukong.ui.ordermanager.model.ServiceFinishBean;
import com.bratatro.wukong.ui.ordermanager.presenter.MyOrderPresenter;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.utils.MapDialogUtils;
import com.bratatro.wukong.utils.MapUtil;
import com.bratatro.wukong.utils.Utils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MyReservationActivity extends CoreBaseActivity<MyOrderPresenter, MyOrderModel> implements OrderContract.MyOrderView {
    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv1_1)
    TextView tv1_1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv2_1)
    TextView tv2_1;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv3_1)
    TextView tv3_1;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv4_1)
    TextView tv4_1;

    @BindView(R.id.tv_change_appoint)
    TextView tv_change_appoint;

    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    @BindView(R.id.tv_shop_tel)
    TextView tv_shop_tel;

    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.iv2)
    ImageView iv2;

    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.iv4)
    ImageView iv4;

    @BindView(R.id.iv_doctor)
    ImageView iv_doctor;

    @BindView(R.id.tv_doctor)
    TextView tv_doctor;


    /**
     * Progress labels tv1–tv4 and node icons iv1–iv4 in step order; both lists are created only in
     * getMyAppoint.
     */
    private List<TextView> textViewList;
    private List<ImageView> imageViews;

    private static final int ORDER_SUCCESS = 0;
    private static final int ORDER_SHOP = 1;
    private static final int SERVICE_COMPLETE = 2;
    private static final int SERVICE_COMMENT = 3;

    /**
     * Step being shown; it also chooses what tv_comment does when tapped.
     */
    private int currentStep = ORDER_SUCCESS;

    private MyOrderBean.DataBean data;

    /**
     * Read from the launching intent. New users see a generic staff line instead of the assigned
     * person, and for them back also closes FirstOrderActivity.
     */
    private boolean isNewUser;

    private CommentDialog commentDialog;

    /**
     * Set only by serviceCompleteResult; when present, it supplies the completion time shown in
     * tv3_1.
     */
    private ServiceFinishBean serviceFinishBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        isNewUser = getIntent().getBooleanExtra("isNewUser", false);

        headBar.setLeftImageClickListener(view -> {
            onBackPressed();
        });
        headBar.setRightTextSize(12);

        headBar.setRightTextVisible(false);
        // The right header text cancels the appointment after a PromptDialog confirmation; the
        // presenter replies through cancelAppointResult.
        headBar.setRightTextClickListener((View view) -> {
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.show();
            promptDialog.setTitle("是否确定取消预约?");
            promptDialog.setConfirmText("确定");
            promptDialog.setCancelText("取消");
            promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                @Override
                public void onConfirm(View dialogConfirmView) {
                    super.onConfirm(dialogConfirmView);
                    cancelAppoint();
                }
            });
        });
        showDialog();
        mPresenter.getMyAppoint();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relaunching this activity with a new intent reads the new-user flag again and reloads
        // the appointment.
        isNewUser = intent.getBooleanExtra("isNewUser", false);
        showDialog();
        mPresenter.getMyAppoint();
    }

    /**
     * Called from the dialog's confirm handler; the progress dialog stays up until
     * cancelAppointResult or showError dismisses it.
     */
    final void cancelAppoint() {
        showDialog();
        mPresenter.cancelAppoint();
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void getMyAppoint(MyOrderBean bean) {
        dialogDismiss();
        data = bean.getData();
        // The status check below replaces the visibility set here, so the cancel action ends up
        // shown only while the status is 0.
        if (data.getAppointChannel() == 1) {
            headBar.setRightTextVisible(true);
        }
        currentStep = bean.getData().getAppointStatus();
        headBar.setRightTextVisible(currentStep == 0);
        textViewList = Arrays.asList(tv1, tv2, tv3, tv4);
        imageViews = Arrays.asList(iv1, iv2, iv3, iv4);
        // Status 3 is rendered as step 2, so a loaded appointment keeps the rating button active;
        // step 3 is reached only through the comment callback.
        if (currentStep == 3) {
            currentStep = SERVICE_COMPLETE;
        }
        setDataByStep(currentStep);
        // setData runs after setDataByStep, so the change button's enabled state, taken from the
        // remaining update count, replaces the one set for the step, while its visibility stays as
        // the step set it.
        setData(bean.getData());
    }


    /**
     * Fills in the shop details, staff line and booking times; new users get a default avatar and
     * text instead of the assigned person's name and image.
     */
    private void setData(MyOrderBean.DataBean data) {
        if (isNewUser) {
            tv_doctor.setText("到店将为您分配专属祛痘师");
            Glide.with(this)
                    .load(R.mipmap.icon_appoint_default)
                    .transform(new GlideCircleTransform(this))
                    .into(iv_doctor);
        } else {
            tv_doctor.setText(data.getEName());
            Glide.with(this).load(data.getEImageUrl())
                    .error(R.mipmap.icon_default)
                    .placeholder(R.mipmap.icon_default)
                    .transform(new GlideCircleTransform(this))
                    .into(iv_doctor);
        }
        tv_shop_name.setText(String.format("机构:%s", data.getInstitutionName()));
        tv_shop_address.setText(String.format("地址:%s", data.getAddr()));
        tv_shop_tel.setText(String.format("电话:%s", data.getInstitutionTel()));
        tv1_1.setText(String.format("预约日期%s", data.getCreateTime()));
        tv2_1.setText(data.getAppointTime());

        // Rescheduling is offered only while updates remain, e.g. a count of 1 enables the button
        // and a count of 0 greys it out.
        if (data.getUpdateTimes() > 0) {
            tv_change_appoint.setEnabled(true);
            tv_change_appoint.setBackgroundResource(R.mipmap.icon_logout);
        } else {
            tv_change_appoint.setEnabled(false);
            tv_change_appoint.setBackgroundResource(R.drawable.b5b5b5_score_shape);
        }
    }

    /**
     * Sets the action and change buttons for the step, then redraws the track; a value outside 0–3
     * matches no case and leaves the buttons as they were.
     */
    private void setDataByStep(int currentStep) {
        switch (currentStep) {
            case ORDER_SUCCESS:
                setButtonStatus(true, R.mipmap.icon_order_pingjia, "导航到店");
                setChangeAppoint(true, true);
                break;
            case ORDER_SHOP:
                setButtonStatus(true, R.mipmap.icon_order_pingjia, "服务完成");
                setChangeAppoint(false, false);
                break;
            case SERVICE_COMPLETE:
                setButtonStatus(true, R.mipmap.icon_order_pingjia, "立即评价");
                setChangeAppoint(false, false);
                break;
            case SERVICE_COMMENT:
                setButtonStatus(false, R.drawable.b5b5b5_score_shape, "立即评价");
                setChangeAppoint(false, false);
                break;
        }
        setLayoutByStep(currentStep);
    }

    private void setChangeAppoint(boolean visible, boolean enable) {
        tv_change_appoint.setEnabled(enable);
        // INVISIBLE keeps the button's space in the layout, so the row does not shift between
        // steps.
        tv_change_appoint.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Nodes before the step get the passed icon, and the node at the step gets the current icon,
     * or at index 3 the complete icon and a thank-you line. Later nodes get the pending icon.
     * Labels up to and including the step are orange and later ones grey. For step 2: nodes 0 and
     * 1 show as passed, node 2 as current and node 3 as pending, and tv1–tv3 are orange.
     */
    private void setLayoutByStep(int currentStep) {
        for (int i = 0; i < 4; i++) {
            if (i < currentStep) {
                imageViews.get(i).setImageResource(R.mipmap.icon_jiedian1);
            } else if (i == currentStep) {
                if (i < 3) {
                    imageViews.get(i).setImageResource(R.mipmap.icon_jiedian2);
                } else {
                    tv4_1.setText("感谢您对本次服务做出的评价");
                    imageViews.get(i).setImageResource(R.mipmap.icon_order_complete);
                }
            } else {
                imageViews.get(i).setImageResource(R.mipmap.icon_jiedian3);
            }
            if (i <= currentStep) {
                textViewList.get(i).setTextColor(Color.parseColor("#FE7200"));
            } else {
                textViewList.get(i).setTextColor(Color.parseColor("#8E9091"));
            }
        }
        // From step 2 on, the completion time shows the loaded value unless a completion response
        // exists. In that case its time is used, or the current time formatted as yyyy-MM-dd
        // HH:mm:ss when that time is null.
        if (currentStep >= SERVICE_COMPLETE) {
            tv3_1.setText(String.format("服务完成时间%s", data.getServiceCompletionTime()));
            if (serviceFinishBean != null) {
                if (serviceFinishBean.getServiceCompletionTime() == null) {
                    String date = DateUtils.date2str(new Date(), "yyyy-MM-dd HH:mm:ss");
                    tv3_1.setText(String.format("服务完成时间%s", date));
                } else
                    tv3_1.setText(String.format("服务完成时间%s", serviceFinishBean.getServiceCompletionTime()));
            }
        }
    }

    private void setButtonStatus(boolean enable, int background, String text) {
        tv_comment.setEnabled(enable);
        tv_comment.setBackgroundResource(background);
        tv_comment.setText(text);
    }

    @Override
    public void serviceCompleteResult(ServiceFinishBean bean) {
        dialogDismiss();
        // Moves to step 2 and keeps the response, so its completion time is shown.
        currentStep = SERVICE_COMPLETE;
        this.serviceFinishBean = bean;
        setDataByStep(currentStep);
    }

    @Override
    public void cancelAppointResult(CoreDataResponse<String> result) {
        dialogDismiss();
        showToastCenter("取消成功!");
        // Only existing users post "cancelOrder" on the RxManager bus before the screen closes.
        if (!isNewUser)
            mRxManager.post("cancelOrder", true);
        finishActivity();
    }

    @Override
    public void comment(CoreDataResponse<String> result) {
        dialogDismiss();
        // Moves to the final step, which disables the action button; the toast and the dismissal
        // happen only if the rating dialog is still showing.
        currentStep = SERVICE_COMMENT;
        setDataByStep(currentStep);
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
            showToastCenter("评论成功，感谢参与!");
        }
    }

    @OnClick({R.id.tv_comment, R.id.tv_change_appoint})
    public void click(View v) {
        if (v.getId() == R.id.tv_comment) {
            // Step 3 has no case here, so taps do nothing once the service is rated.
            switch (currentStep) {
                case ORDER_SUCCESS: // navigate to the shop
                    // Step 0 navigates to the shop and needs the shop's coordinates to be loaded.
                    if (data == null || TextUtils.isEmpty(data.getLat()) || TextUtils.isEmpty(data.getLon())) {
                        showToast("无法获取到该店的经纬度");
                        return;
                    }

                    // Installed map apps from getLBS are offered in a chooser. When there are
                    // none, a web map opens with the GPS string's second and first fields as the
                    // start, its third field as the city and the shop as the destination.
                    List<AppInfo> list = MapDialogUtils.getInstanceMapDialog().getLBS(mContext);
                    if (list == null || list.size() <= 0) {
                        String location = Utils.getGPS();
                        if (!TextUtils.isEmpty(location) && location.contains("-")) {
                            String latTude = location.split("-")[1];
                            String longtitude = location.split("-")[0];
                            MapUtil.openWebMap(mContext, latTude, longtitude,
                                    data.getLat(), data.getLon(), location.split("-")[2]);
                        } else
                            showToast("未获取到位置信息");
                    } else {
                        MapDialogUtils.getInstanceMapDialog().setMapInfo(list, mContext,
                                data.getLat(), data.getLon());
                    }
                    break;
                case ORDER_SHOP:
                    // Step 1 asks the presenter to mark the service complete; the reply arrives in
                    // serviceCompleteResult.
                    showDialog();
                    mPresenter.serviceComplete();
                    break;
                case SERVICE_COMPLETE:
                    commentDialog = new CommentDialog(this);
                    commentDialog.show();
                    // The dialog returns four ratings, which are sent in order; success comes back
                    // through comment(...).
                    commentDialog.setOnClickListener(new CommentDialog.OnClickListener() {
                        @Override
                        public void onClick(int[] starts) {
                            showDialog();
                            mPresenter.comment(starts[0], starts[1], starts[2], starts[3]);
                        }
                    });
                    break;
            }
        } else if (v.getId() == R.id.tv_change_appoint) {
            // Opens NormalOrderActivity in change mode with the appointment id, time, shop, user
            // type and remaining update count.
            if (data == null)
                return;
            Intent intent = new Intent(this, NormalOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            bundle.putBoolean("isChangeAppoint", true);
            bundle.putString("appointTime", data.getAppointTime());
            bundle.putString("appointShop", data.getInstitutionName());
            bundle.putInt("userType", isNewUser ? NormalOrderActivity.NEW_USER : NormalOrderActivity.OLD_USER);
            bundle.putInt("count", data.getUpdateTimes());
            bundle.putString("shopId", data.getInstitutionId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {
        // Back finishes NormalOrderActivity, and FirstOrderActivity too for new users, through
        // AppManager before closing this screen.
        if (isNewUser) {
            AppManager.getAppManager().finishActivity(FirstOrderActivity.class);
        }
        AppManager.getAppManager().finishActivity(NormalOrderActivity.class);
        finishActivity();
    }

    private void finishActivity() {
        // Posts "main_animator" through the presenter's RxManager, then finishes without a
        // transition animation.
        mPresenter.mRxManager.post("main_animator", true);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the step and the new-user flag across recreation; a later getMyAppoint response
        // replaces the step with the server status.
        outState.putInt("currentStep", currentStep);
        outState.putBoolean("isNewUser", isNewUser);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentStep = savedInstanceState.getInt("currentStep");
        isNewUser = savedInstanceState.getBoolean("isNewUser");
    }

    @Override
    protected void onDestroy() {
        // Releases the map chooser helper, which is the shared instance returned by
        // getInstanceMapDialog.
        MapDialogUtils.getInstanceMapDialog().destroy();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_reservation_layout;
    }
}
