/*
 * Lists service shops in a two-column staggered grid for one city and lets the user pick a shop to
 * book. The city and coordinates come from the dash-separated string returned by Utils.getGPS().
 * When that string is empty, location permission is requested and a fixed default city is searched
 * without coordinates. Each search shows a progress dialog and calls the presenter, which answers
 * through getInstitutionCity(OrderShopBean) or showError; both dismiss the dialog. Choosing
 * another city goes through SelectCityActivity and comes back in onActivityResult, which runs the
 * search again.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.NewUserOrderModel;
import com.bratatro.wukong.ui.ordermanager.model.OrderShopBean;
import com.bratatro.wukong.ui.ordermanager.presenter.NewUserOrderPresenter;
import com.bratatro.wukong.utils.PermissionUtils;
import com.bratatro.wukong.utils.Utils;

public class FirstOrderActivity extends CoreBaseActivity<NewUserOrderPresenter, NewUserOrderModel> implements OrderContract.NewUserOrderView {

    @BindView(R.id.rv_shop)
    CoreRecyclerView rv_shop;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.headBar)
    HeadBar headBar;

    /**
     * Number of shops in the most recent response, written in getInstitutionCity(OrderShopBean).
     */
    int count;

    /**
     * City last searched or last handed to the city picker; set by reSearch and by click.
     */
    String currentCity;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The third dash-separated field of the GPS string is taken as the city name, e.g.
        // "x-y-Name" splits into [x, y, Name] and the header shows Name.
        if (!TextUtils.isEmpty(Utils.getGPS())) {
            tv_city.setText(Utils.getGPS().split("-")[2]);
        }

        headBar.setLeftImageClickListener((View v) -> {
            finishActivity();
        });

        getInstitutionCity();

        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        BaseQuickAdapter<OrderShopBean.DataBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<OrderShopBean.DataBean, BaseViewHolder>(R.layout.sign_shop_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderShopBean.DataBean item) {
                        Glide.with(mContext)
                                .load("")
                                .error(R.mipmap.shop_placeholder)
                                .placeholder(R.mipmap.shop_placeholder)
                                .into((ImageView) helper.getView(R.id.iv_img));
                        helper.setText(R.id.tv_shop_name, item.getName());
                        helper.setText(R.id.tv_shop_address, item.getAddr());
                        // Opening hours are joined into the view named tv_shop_tel, e.g. a start
                        // of "09:00" and an end of "21:00" show as "09:00-21:00".
                        helper.setText(R.id.tv_shop_tel, String.format("%s-%s", item.getOpenStartTime(), item.getOpenEndTime()));
                        helper.setText(R.id.tv_distance, item.getSeat());
                    }

                };

        rv_shop.init(layoutManager, adapter).addOnItemClickListener(new OnItemClickListener() {

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the adapter's current data, so the position refers to the
                // list set by the last setNewData call.
                OrderShopBean.DataBean dataBean = (OrderShopBean.DataBean)
                        rv_shop.getAdapter().getData().get(position);

                Intent intent = new Intent(FirstOrderActivity.this, NormalOrderActivity.class);
                Bundle bundle = new Bundle();
                // New bookings pass isChangeAppoint false, while the reschedule path in
                // MyReservationActivity passes true together with the existing appointment id.
                bundle.putBoolean("isChangeAppoint", false);
                intent.putExtras(bundle);
                intent.putExtra("data", dataBean);
                startActivity(intent);
            }
        });
    }

    /**
     * Searches near the current location when a GPS string exists, passing its third field as the
     * city and its first two fields as coordinates.
     */
    private void getInstitutionCity() {
        if (!TextUtils.isEmpty(Utils.getGPS())) {
            showDialog();
            mPresenter.getInstitutionCity(Utils.getGPS().split("-")[2],
                    Utils.getGPS().split("-")[0], Utils.getGPS().split("-")[1]);
        } else {
            // Without location data, permissions are requested, and once they are granted the
            // running MainActivity is asked to locate again. The search below does not wait for
            // that and uses the default city with no coordinates.
            PermissionUtils.Instance.permissionUtils.requestPermission(mContext,
                    () -> {
                        Activity activity = AppManager.getAppManager().getActivity(MainActivity.class);
                        if (activity != null && activity instanceof MainActivity) {
                            ((MainActivity) activity).location();
                        }
                    }, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
            showDialog();
            reSearch("北京市", null, null);
        }
    }

    /**
     * Records and displays the city before querying, so the header text and currentCity match the
     * request even if it fails.
     */
    private void reSearch(String currentCity, String latitude, String longitude) {
        this.currentCity = currentCity;
        showDialog();
        tv_city.setText(currentCity);
        mPresenter.getInstitutionCity(currentCity, latitude, longitude);
    }

    @OnClick({R.id.tv_city})
    public void click(View v) {
        if (v.getId() == R.id.tv_city) {
            Intent intent = new Intent(this, SelectCityActivity.class);
            // When a GPS string exists, its city field replaces any city chosen earlier, so the
            // picker always opens on the located city.
            if (!TextUtils.isEmpty(Utils.getGPS())) {
                currentCity = Utils.getGPS().split("-")[2];
            }
            intent.putExtra("city", currentCity);
            startActivityForResult(intent, REQUESTCODE);
        }
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
        dialogDismiss();
    }

    @Override
    public void getInstitutionCity(OrderShopBean bean) {
        dialogDismiss();
        // The response list must be non-null; its size is kept, and the list replaces the adapter
        // data as a whole.
        count = bean.getData().size();
        rv_shop.getAdapter().setNewData(bean.getData());
    }

    private static final int REQUESTCODE = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the city picker starts a new search; cancelling keeps the
        // current list.
        if (requestCode == REQUESTCODE) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                // The chosen city is searched with the located coordinates when they exist,
                // otherwise with none.
                if (!TextUtils.isEmpty(Utils.getGPS()))
                    reSearch(result, Utils.getGPS().split("-")[0], Utils.getGPS().split("-")[1]);
                else
                    reSearch(result, null, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Shared by the back button and the header's left icon: reports result code 0x11 to the caller
     * and closes without a transition animation.
     */
    public void finishActivity() {
        setResult(0x11);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public Context getContext() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_first_order_layout;
    }
}
