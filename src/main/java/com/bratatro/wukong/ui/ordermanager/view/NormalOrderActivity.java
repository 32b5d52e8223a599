/*
 * Shows the booking screen for a first appointment or for changing an existing one: a date strip
 * above a pager that holds one OrderFragment per day. initView reads the intent to pick the mode
 * and the customer type, fills the shop header, then asks the presenter for patient data and for
 * the date list; the presenter answers through patientData, shopPhone and dates. dates builds the
 * fragments, passing each one the shop, the customer type and the change details, and a fragment's
 * callback fills the shop and therapist views and stores the bean that navigation uses later.
 * Tapping a date moves the pager, and paging moves the indicator and the date highlight, so the
 * two stay in step.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.ordermanager.OrderAdapter;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.AppInfo;
import com.bratatro.wukong.ui.ordermanager.model.AppointListBean;
import com.bratatro.wukong.ui.ordermanager.model.AppointListModel;
import com.bratatro.wukong.ui.ordermanager.model.DateBean;
import com.bratatro.wukong.ui.ordermanager.model.OrderShopBean;
import com.bratatro.wukong.ui.ordermanager.presenter.AppointListPresenter;
import com.bratatro.wukong.ui.ordermanager.widget.DateItemView;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.ShopPhoneModel;
import com.bratatro.wukong.utils.MapDialogUtils;
import com.bratatro.wukong.utils.MapUtil;
import com.bratatro.wukong.utils.PermissionUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通预约,改约
 */
public class NormalOrderActivity extends CoreBaseActivity<AppointListPresenter, AppointListModel> implements OrderContract.AppointListView {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.am_container)
    LinearLayout am_container;
    @BindView(R.id.pm_container)
    LinearLayout pm_container;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_shop_tel)
    TextView tv_shop_tel;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.iv_zhiliaoshi)
    ImageView iv_zhiliaoshi;
    @BindView(R.id.tv_zhiliaoshi)
    TextView tv_zhiliaoshi;
    @BindView(R.id.tv_zhiliaoshi_mobile)
    TextView tv_zhiliaoshi_mobile;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_change_order)
    LinearLayout ll_change_order;
    @BindView(R.id.tv_appoint_shop)
    TextView tv_appoint_shop;
    @BindView(R.id.tv_appoint_time)
    TextView tv_appoint_time;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.ll_dateItemView)
    DateItemView ll_dateItemView;
    /**
     * Moved by doAnim on every scroll event from the pager.
     */
    @BindView(R.id.iv_bg)
    ViewPagerIndicator iv_bg;

    @BindView(R.id.ll_zhiliaoshi)
    LinearLayout ll_zhiliaoshi;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    //用户类型  老顾客
    public static final int OLD_USER = 2;
    //用户类型  新顾客
    public static final int NEW_USER = 1;

    /**
     * Stays 0 until initView sets it. When changing an appointment it is whatever userType the
     * intent carries. It decides whether the therapist row shows, what each fragment is told, and
     * where navigation takes its coordinates from.
     */
    private int type = 0;
    /**
     * Taken from the intent when changing an appointment, or from dataBean's id when booking with
     * shop data; it stays null for an old customer's booking. It is passed to every day's
     * fragment.
     */
    private String shopId;//门店ID
    /**
     * The last bean delivered by any day's fragment callback; the OLD_USER navigation path reads
     * its coordinates and returns if no bean has arrived yet.
     */
    private AppointListBean.DataBean data;
    /**
     * Shop passed in the intent for a new customer; its location string supplies the coordinates
     * for navigation.
     */
    OrderShopBean.DataBean dataBean;

    //是否为改约操作
    private boolean isChangeAppoint = false;
    private String appointShop;
    private String appointId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_order_layout;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finishActivity());
        // Read first because it selects which of the two layouts below is shown and which extras
        // are read.
        isChangeAppoint = getIntent().getExtras().getBoolean("isChangeAppoint");
        // Starts the patient lookup; its answer arrives in patientData, which then requests the
        // phone number.
        mPresenter.getPatientData();
        if (isChangeAppoint) {
            headBar.setTitle("改约");
            Bundle bundle = getIntent().getExtras();
            appointShop = bundle.getString("appointShop");
            String appointTime = bundle.getString("appointTime");
            int count = bundle.getInt("count");
            appointId = bundle.getString("id");
            shopId = bundle.getString("shopId");

            tv_appoint_shop.setText("您已预约 " + appointShop);
            tv_appoint_time.setText(appointTime);
            String str = "若确认改约其他时间,将以最后一次确认\n时间为准（您还有%d次改约机会）";
            tv_count.setText(String.format(str, count));

            ll_order.setVisibility(View.GONE);
            ll_change_order.setVisibility(View.VISIBLE);
            // In change mode the type comes straight from the caller, so a value other than
            // OLD_USER leaves the therapist row at its layout default.
            type = bundle.getInt("userType");

            if (type == OLD_USER)
                ll_zhiliaoshi.setVisibility(View.VISIBLE);

        } else {
            headBar.setTitle("预约");
            ll_order.setVisibility(View.VISIBLE);
            ll_change_order.setVisibility(View.GONE);

            dataBean = (OrderShopBean.DataBean) getIntent().getSerializableExtra("data");
            // Shop data in the intent decides the type: with it the customer is new and the shop
            // is known now; without it the customer is old and the shop is filled in later by a
            // fragment callback.
            if (dataBean != null) {
                setData(dataBean.getName(), dataBean.getAddr(), dataBean.getTel(), dataBean.getSeat());
                type = NEW_USER;
                ll_zhiliaoshi.setVisibility(View.GONE);
                shopId = (dataBean.getId() + "");
            } else {
                type = OLD_USER;
                ll_zhiliaoshi.setVisibility(View.VISIBLE);
            }
        }
        // Runs after type and shopId are settled, because dates passes both to every fragment it
        // creates.
        mPresenter.generateDates();
        dateSelector();
    }

    private void setData(String shop_name, String shop_address, String shop_tel, String distance) {
        tv_shop_name.setText(shop_name);
        tv_shop_address.setText("地址:" + shop_address);
        tv_shop_tel.setText(String.format("电话：%s", shop_tel));
        tv_distance.setText(distance);
    }

    private void dateSelector() {
        // Only the position is used; the pager's page change then refreshes the strip's highlight
        // through onPageSelected.
        ll_dateItemView.setDateItemClickListener((dateS, position1, weekday, day, nameS) -> {
            viewPager.setCurrentItem(position1);
        });
    }

    /**
     * Pads single digits with a leading zero, so 3 becomes "03" while 12 stays "12".
     */
    private String dateFormat(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void patientData(PatientBean patientBean) {
        // With no patient id there is nothing to look up, so the therapist phone view is hidden
        // instead of sending a request.
        if (patientBean.getData() == null || patientBean.getData().getPatientId() == null) {
            tv_zhiliaoshi_mobile.setVisibility(View.GONE);
            showToast("数据异常,机构id或顾客id不存在");
        } else {
            mPresenter.getShopMobile(patientBean.getData().getPatientId() + "");
        }

    }

    @Override
    public void shopPhone(ShopPhoneModel shopPhone) {
        // The phone is shown only when the response, its data and the phone are all present and
        // status is "1"; every other case hides the view, so it cannot be tapped to dial.
        if (shopPhone != null && shopPhone.data != null && shopPhone.data.store_phone != null) {
            if (shopPhone.status.equals("1")) {
                tv_zhiliaoshi_mobile.setText(shopPhone.data.store_phone);
            } else {
                tv_zhiliaoshi_mobile.setVisibility(View.GONE);
            }
        } else {
            tv_zhiliaoshi_mobile.setVisibility(View.GONE);

        }

    }

    @Override
    public void dates(final List<DateBean> dates) {
        ll_dateItemView.setData(dates);
        List<OrderFragment> fragList = new ArrayList<>(7);
        for (int i = 0; i < dates.size(); i++) {
            // Builds a year-month-day string with padded parts; for example, month 3 and day 7
            // give a string ending in "-03-07".
            String date = dates.get(i).getYear() + "-" + dateFormat(dates.get(i).getMonth()) + "-" + dateFormat(dates.get(i).getDate());
            Log.e("TAG", "机构iD=" + shopId + "\n" + "patient_id==" + Utils.getUserId());
            // Position i tells each fragment its slot, and type is reduced to a flag for whether
            // the customer is new.
            OrderFragment orderFragment = OrderFragment.createFrag(date, shopId, type == NEW_USER, isChangeAppoint, i, appointShop, appointId);
            fragList.add(orderFragment);
            // Every day's fragment reports through this same callback, so whichever one delivers
            // last decides the header, the therapist and the navigation target.
            orderFragment.setCallback(new OrderFragment.OnDataCallback() {
                @Override
                public void data(AppointListBean.DataBean bean) {
                    data = bean;
                    setData(bean.getInstitutionName(), bean.getAddr(), bean.getTel(), bean.getSeat());
                    Glide.with(mContext).load(bean.getTherapistnImg())
                            .error(R.mipmap.icon_default)
                            .placeholder(R.mipmap.icon_default)
                            .transform(new GlideCircleTransform(mContext))
                            .into(iv_zhiliaoshi);
                    tv_zhiliaoshi.setText(bean.getTherapistName());
                }

            });

        }

        viewPager.setAdapter(new OrderAdapter(getSupportFragmentManager(), fragList));
        // Keeps every page alive; with 7 dates the limit is 6, so no day's fragment is torn down
        // while swiping.
        viewPager.setOffscreenPageLimit(dates.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the fractional scroll position to the indicator so it moves with the
                // finger instead of jumping when a page is selected.
                doAnim(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                //刷新日期栏选中状态
                ll_dateItemView.changeDateStyle(dates, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    private void doAnim(int position, float positionOffset) {
        iv_bg.scroll(position, positionOffset);
    }

    @OnClick({R.id.ll_shop, R.id.tv_zhiliaoshi_mobile})
    public void click(View view) {

        if (view.getId() == R.id.ll_shop) {
            String destlon = "";
            String destlat = null;
            // Coordinates come from the fragment-supplied bean for an old customer and from the
            // intent's shop for a new one; if the type is neither, both keep their initial values.
            if (type == OLD_USER) {
                if (data == null) {
                    return;
                }
                destlon = data.getLon();
                destlat = data.getLat();
            } else if (type == NEW_USER) {
                if (dataBean == null) {
                    return;
                }
                String location = dataBean.getLocation();
                // The location is read as longitude then latitude, separated by a comma or a
                // semicolon; "a;b" becomes "a,b" before it is split.
                if (location.contains(";"))
                    location = location.replace(";", ",");
                destlon = location.split(",")[0];
                destlat = location.split(",")[1];
            }

            List<AppInfo> list = MapDialogUtils.getInstanceMapDialog().getLBS(this);
            // Installed map apps take precedence; only when the list is empty does the code fall
            // back to a web map built from the stored GPS string.
            if (list != null && list.size() > 0) {
                MapDialogUtils.getInstanceMapDialog().setMapInfo(list, this, destlat, destlon);
            } else {
                // The stored string is split on "-": part 0 is longitude, part 1 latitude, and
                // part 2 is passed through as the last argument.
                String gps = Utils.getGPS();
                if (!TextUtils.isEmpty(gps) && gps.contains("-")) {
                    String lat = gps.split("-")[1];
                    String lon = gps.split("-")[0];
                    MapUtil.openWebMap(mContext, lat, lon, destlat, destlon, gps.split("-")[2]);
                } else {
                    showToast("未获取到位置信息");
                }
            }
        } else if (view.getId() == R.id.tv_zhiliaoshi_mobile) {
            // Dials whatever number shopPhone put in the view.
            callPhoneZhiliaoshi();
        }

    }

    private void callPhoneZhiliaoshi() {
        // The lambda passed with CALL_PHONE reads the phone text only when it runs, so it dials
        // whatever the view shows at that moment.
        PermissionUtils.Instance.permissionUtils.requestPermission(this, () -> startActivity(Utils.getDialIntent(tv_zhiliaoshi_mobile.getText().toString())), Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void onDestroy() {
        // The shared map dialog helper was handed this activity in click, so it is told to destroy
        // before the activity itself is torn down.
        MapDialogUtils.getInstanceMapDialog().destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so the back key and the header's left image both
        // return the same result code and skip the exit animation.
        finishActivity();
    }

    public void finishActivity() {
        // 0x11 is the result code the caller receives whichever way this screen closes.
        setResult(0x11);
        finish();
        // Zero animation resources right after finish make the screen close with no transition.
        overridePendingTransition(0, 0);
    }
}
