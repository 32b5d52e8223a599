/*
 * Shows one day's bookable time slots in a morning row and an afternoon row, and sends a booking
 * or a rebooking for the slot the user taps. createFrag writes the inputs into the arguments
 * bundle and getBundle reads them back. initData, setUserVisibleHint and lazyLoad together make
 * each page load its list once. The presenter then answers through appointList or
 * appointListError, which rebuild the rows with addMorning. Replies to a tapped slot come back in
 * appintResult, appointCode and changeAppointResult, while pull-to-refresh and the "cancelOrder"
 * event reload through onRefresh.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.base.CoreBaseFragment;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.widget.recyclerview.PullRefreshLayout;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.main.widget.ExchangeDialog;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.AppointListBean;
import com.bratatro.wukong.ui.ordermanager.model.FragOrderModel;
import com.bratatro.wukong.ui.ordermanager.presenter.FragOrderPresenter;
import com.bratatro.wukong.ui.ordermanager.widget.OrderLayout;
import com.bratatro.wukong.ui.ordermanager.widget.OrderSuccessDialog;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.utils.CheckUtil;
import com.bratatro.wukong.utils.Utils;

import java.util.List;

public class OrderFragment extends CoreBaseFragment<FragOrderPresenter, FragOrderModel>
        implements OrderContract.FragOrderView, PullRefreshLayout.OnRefreshListener {
    /**
     * The field is static, so every OrderFragment shares one callback: the latest setCallback
     * replaces it, and any instance's onDestroy clears it.
     */
    private static OnDataCallback callback;
    public interface OnDataCallback {
        void data(AppointListBean.DataBean appointData);
    }
    @BindView(R.id.am_container)
    LinearLayout am_container;
    @BindView(R.id.pm_container)
    LinearLayout pm_container;
    @BindView(R.id.swipeLayout)
    PullRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mContainerView)
    LinearLayout mContainerView;
    /**
     * The day to show. It is sent as-is in list requests, used as the prefix of each slot's
     * request string, and rewritten into the display time in addMorning.
     */
    private String time;
    private String institutionId;
    /**
     * Page index. Page 0 loads in initData and pages above 0 load when first shown. The -1 default
     * from getBundle matches neither case, so that page never loads by itself.
     */
    private int position;
    private boolean isNewUser;
    /**
     * Both this flag and isViewCreated must be true for lazyLoad to fetch, and lazyLoad resets
     * both afterwards.
     */
    private boolean isUIVisible;
    private boolean isViewCreated;
    /**
     * The booking being rebooked; it is passed to changeAppoint.
     */
    String appointId;
    private String lon;
    private String lat;
    /**
     * Display form of the last tapped slot, built in addMorning and shown in the success dialog.
     */
    private String appointTime;
    /**
     * The last successful list response. makeAppoint reads the institution and therapist ids from
     * it, and the success dialog reads the shop name, phone and address.
     */
    private AppointListBean.DataBean data;
    private boolean isChangeAppoint;
    private String shopName;

    @Override
    protected void getBundle(Bundle bundle) {
        // These keys must match the ones written in createFrag; a mismatched key reads back as
        // null, false or -1.
        time = bundle.getString("time");
        institutionId = bundle.getString("institutionId");
        isNewUser = bundle.getBoolean("isNewUser");
        position = bundle.getInt("position", -1);
        isChangeAppoint = bundle.getBoolean("isChangeAppoint");
        shopName = bundle.getString("shopName");
        appointId = bundle.getString("appointId");
    }

    /**
     * Packs every input into the arguments bundle so the fragment can be rebuilt by the system and
     * still reach getBundle with the same values.
     */
    public static OrderFragment createFrag(String time, String institutionId, boolean isNewUser,
                                           boolean isChangeAppoint,int position,String shopName,String appointId) {
        OrderFragment frag=new OrderFragment();
        Bundle bundle=new Bundle();
        bundle.putString("time", time);
        bundle.putString("shopName",shopName);
        bundle.putString("institutionId", institutionId);
        bundle.putBoolean("isNewUser", isNewUser);
        bundle.putBoolean("isChangeAppoint", isChangeAppoint);
        bundle.putInt("position",position);
        bundle.putString("appointId",appointId);
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    protected void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Marks the view as ready, so lazyLoad can run once the page has also been shown.
        isViewCreated = true;
    }

    @Override
    protected void initData() {
        // The GPS text is read as "lon-lat": text before the first dash is the longitude and text
        // after it the latitude. When the text is empty, both stay null and are sent as null.
        if (!TextUtils.isEmpty(Utils.getGPS())) {
            lon = Utils.getGPS().split("-")[0];
            lat = Utils.getGPS().split("-")[1];
        }
        // Only the first tab loads here directly. The others load through lazyLoad, either here if
        // setUserVisibleHint arrived before the view existed, or when it arrives later.
        if (position == 0)
            loadData();
        lazyLoad();
        // Every cancelOrder event reloads the list that matches isNewUser.
        mPresenter.mRxManager.on("cancelOrder", o -> {
            onRefresh();
        });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only pages after the first take part in lazy loading.
        if (isVisibleToUser && position > 0) {
            isUIVisible = true;
            lazyLoad();

        } else {
            isUIVisible = false;
        }
    }

    /**
     * Loads only when the view exists and the page has been shown, then clears both flags so later
     * visibility changes do not reload. After that, only pull-to-refresh or a cancel event fetches
     * again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    private void loadData() {
        // Shows the loading dialog first. New users get the list for institutionId; other users
        // get a list near lon/lat.
        showDialog();
        if (isNewUser) {
            mPresenter.getAppointListForNewuser(institutionId, time);
        } else {
            mPresenter.getAppointList(time, lon, lat);
        }
    }


    @Override
    public void showError(String errorMsg) {
        dialogDismiss();
        showToast(errorMsg);
        finishRefresh();
    }

    @Override
    public void appointList(AppointListBean bean,boolean isRefresh) {
        finishRefresh();
        dialogDismiss();
        if(bean.getCode() != 0) {
            EmptyView emptyView = new EmptyView(mContext, R.mipmap.icon_cefu_empty, CheckUtil.isEmpty(bean.getMsg())?"暂无可预约数据":bean.getMsg());
            mContainerView.removeAllViews();
            mContainerView.addView(emptyView);
        }else {
            data = bean.getData();
            if (!isRefresh && callback != null)
                callback.data(data);
            am_container.removeAllViews();
            addMorning(data.getMorning(), am_container);
            pm_container.removeAllViews();
            addMorning(data.getNight(), pm_container);
        }
    }

    @Override
    public void appointListError(ApiException e) {
        dialogDismiss();
        showToast(e.getMessage());
        finishRefresh();
        EmptyView emptyView = new EmptyView(mContext, R.mipmap.icon_cefu_empty, CheckUtil.isEmpty(e.getMessage())?"暂无可预约数据":e.getMessage());
        mContainerView.removeAllViews();
        mContainerView.addView(emptyView);
    }

    /**
     * Stops the pull spinner after 600 ms. The second null check is needed because unbind may
     * clear the field during the delay.
     */
    private void finishRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(() -> {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }, 600);
        }
    }

    @Override
    public void appintResult(CoreDataResponse<String> data) {
        dialogDismiss();
        OrderSuccessDialog dialog = new OrderSuccessDialog(mContext);
        dialog.show();
        if (!isNewUser) {
            dialog.setShop(this.data.getInstitutionName());
            dialog.setTel(this.data.getTel());
            dialog.setTime(appointTime);
            dialog.setAddress(this.data.getAddr());
        } else {
            dialog.setShop(((NormalOrderActivity)getActivity()).dataBean.getName());
            dialog.setTel(((NormalOrderActivity)getActivity()).dataBean.getTel());
            dialog.setTime(appointTime);
            dialog.setAddress(((NormalOrderActivity)getActivity()).dataBean.getAddr());
        }
        dialog.setOnDialogClickListener(new OrderSuccessDialog.OnDialogClickListenerImpl() {
            @Override
            public void onConfirm(View view) {
                super.onConfirm(view);
                Intent intent = new Intent(mContext, MyReservationActivity.class);
                intent.putExtra("isNewUser", isNewUser);
                startActivity(intent);
            }

            @Override
            public void onCancel(View view) {
                super.onCancel(view);
                ((NormalOrderActivity)getActivity()).finishActivity();
                if (isNewUser) {
                    FirstOrderActivity activity = (FirstOrderActivity) (AppManager.getAppManager().getActivity(FirstOrderActivity.class));
                    if (activity != null)
                        activity.finishActivity();
                }
            }
        });
        // Only existing users refetch the list here, so the booked slot's new state is shown.
        if (!isNewUser) {
            mPresenter.getAppointList(time, lon, lat);
        }
    }

    @Override
    public void appointCode(int code, String data) {
        dialogDismiss();
        // Only code 3 is handled: commas in the message become line breaks, so "a,b" shows on two
        // lines. Any other code just closes the loading dialog.
        if (code == 3) {
            ExchangeDialog dialog = new ExchangeDialog(mContext);
            dialog.setOnClickListener(() -> dialog.dismiss());
            dialog.show();
            String text = null;
            try {
                text = data.replace(",", "\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setDialogTitle(text);
        }
    }

    @Override
    public void changeAppointResult(CoreDataResponse<String> s) {
        dialogDismiss();
        Intent intent = new Intent(mContext, MyReservationActivity.class);
        intent.putExtra("isNewUser", isNewUser);
        startActivity(intent);
    }

    /**
     * Adds one OrderLayout per slot to the given container; the same method builds both the
     * morning row and the afternoon row.
     */
    private void addMorning(List<AppointListBean.DataBean.MorningBean> morning, LinearLayout am_container) {
        int size = morning.size();
        for (int i = 0; i < size; i++) {
            OrderLayout layout = new OrderLayout(mContext);
            // Pads the hour to two digits and adds ":00", so "9" becomes "09:00". A time that is
            // not a number throws NumberFormatException.
            layout.setTime(dateFormat(Integer.parseInt(morning.get(i).getTime())) + ":00");
            int status = morning.get(i).getStatus();
            // Status 1 means full and 2 means closed. Status 0 is open: it shows as a rebooking
            // when isChangeAppoint is set, otherwise as a booking. Any other value leaves the
            // layout in its default state.
            if (status == 1) {
                layout.changeOrderState(OrderLayout.OrderState.FULL);
            } else if (status == 0) {
                if (isChangeAppoint) {
                    layout.changeOrderState(OrderLayout.OrderState.CHANGE_APPOINT);
                } else {
                    layout.changeOrderState(OrderLayout.OrderState.ORDER);
                }
            } else if (status == 2) {
                layout.changeOrderState(OrderLayout.OrderState.CLOSE_BUSINESS);
            }
            layout.setTvStateClickListener((view, date, isChange) -> {
                // The request form is the day, a space and the slot, such as "YYYY-MM-DD 09:00".
                String appointStr = time + " " + date;
                // "YYYY-MM-DD" becomes "YYYY年MM月DD日". A slot after "12:00" by string comparison
                // gets 下午, any other slot 上午, so "13:00" is afternoon while "12:00" and "09:00"
                // are morning.
                String t = time.replaceFirst("-", "年").replaceFirst("-", "月").concat("日");
                appointTime = t + (date.compareTo("12:00") > 0 ? "下午" : "上午") + date;

                // A rebooking asks for confirmation before it is sent; a plain booking is sent at
                // once.
                if (isChange) {
                    PromptDialog normalDialog = new PromptDialog(mContext);
                    normalDialog.show();
                    normalDialog.setTitle(String.format("确定改约(%s)\n" + "%s",shopName, appointStr));
                    normalDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                        @Override
                        public void onConfirm(View view) {
                            super.onConfirm(view);
                            showDialog();
                            mPresenter.changeAppoint(appointId, appointStr);
                        }
                    });
                } else {
                    showDialog();
                    if (!isNewUser) {
                        // Reads the data field at tap time, which holds the latest list response.
                        mPresenter.makeAppoint(appointStr,
                                data.getInstitutionId()+"", data.getTherapistId()+"");
                    } else {
                        mPresenter.newUserMakeAppoint(appointStr, institutionId);
                    }
                }
            });
            am_container.addView(layout);
        }
    }

    private String dateFormat(int date) {
        return (date < 10) ? ("0" + date) : String.valueOf(date);
    }

    public void setCallback(OnDataCallback callback) {
        OrderFragment.callback = callback;
    }

    @Override
    public void onDestroy() {
        // This clears the shared static callback, including one another instance set.
        callback = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Sends the same requests as loadData but without the loading dialog, since the pull
        // spinner is already showing.
        if (isNewUser) {
            mPresenter.getAppointListForNewuser(institutionId, time);
        } else {
            mPresenter.getAppointList(time, lon, lat);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_order_layout;
    }
}
