/*
 * Lets the user pick a city and hands it back to the calling screen. The current city comes in as
 * the "city" extra, and the presenter's full city list arrives in getAllCity, which flattens it
 * into the list and picks the store count for that city. Tapping a list row, the location text or
 * the count finishes with the chosen city under "result" and RESULT_OK. Relocation asks for
 * permissions and runs the location lookup in MainActivity; a "locationSuccess" event then
 * replaces the displayed city.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.ordermanager.contract.OrderContract;
import com.bratatro.wukong.ui.ordermanager.model.CitySelectOrderModel;
import com.bratatro.wukong.ui.ordermanager.model.NewUserCityBean;
import com.bratatro.wukong.ui.ordermanager.presenter.CitySelectOrderPresenter;
import com.bratatro.wukong.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends CoreBaseActivity<CitySelectOrderPresenter, CitySelectOrderModel>
        implements OrderContract.CitySelectOrderView {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.tv_current_location)
    TextView tv_current_location;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * The city passed in by the caller. It selects which store count is shown beside the current
     * location.
     */
    private String city;
    private int count;
    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        city = getIntent().getStringExtra("city");
        tv_current_location.setText(city);
        // Each row shows a city and its store count.
        recyclerView.init(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
                new BaseQuickAdapter<NewUserCityBean.DataBean.ListBean,
                        BaseViewHolder>(R.layout.city_select_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder helper, NewUserCityBean.DataBean.ListBean item) {
                        helper.setText(R.id.tv_city, item.getCity());
                        helper.setText(R.id.tv_count, "共" + item.getInstitutionCount() + "家店");
                    }
                }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the tapped city. The intent only carries result data to the caller; it
                // does not start FirstOrderActivity.
                NewUserCityBean.DataBean.ListBean data = (NewUserCityBean.DataBean.ListBean) recyclerView.getAdapter().getData().get(position);
                Intent intent = new Intent(SelectCityActivity.this, FirstOrderActivity.class);
                intent.putExtra("result", data.getCity());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        showDialog();
        mPresenter.getAllCity();
        // The relocated city replaces the displayed text, which is what a later tap on the
        // location or count returns. The count is not recomputed.
        mPresenter.mRxManager.on("locationSuccess", (object) -> {
            showToast("定位成功!");
            tv_current_location.setText(object.toString());
        });

    }

    @OnClick({R.id.reLocation, R.id.tv_current_location, R.id.tv_count})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_current_location:
            case R.id.tv_count:
                // Both views return the displayed location, and a tap does nothing while that text
                // is empty.
                String result = tv_current_location.getText().toString();
                if (!TextUtils.isEmpty(result)) {
                    Intent intent = new Intent(this, FirstOrderActivity.class);
                    intent.putExtra("result", result);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.reLocation:
                // Once the permissions are granted, relocation runs only if MainActivity is still
                // open. The new city comes back through "locationSuccess".
                PermissionUtils.Instance.permissionUtils.requestPermission(mContext, () -> {
                    Activity activity = AppManager.getAppManager().getActivity(MainActivity.class);
                    if(activity != null && activity instanceof MainActivity) {
                        ((MainActivity) activity).location();
                        showToast("位置重新获取中...");
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        dialogDismiss();
        showToast(errorMsg);
    }

    @Override
    public void getAllCity(NewUserCityBean data) {
        dialogDismiss();
        List<NewUserCityBean.DataBean.ListBean> list = new ArrayList<>();
        List<NewUserCityBean.DataBean> d = data.getData();
        for (NewUserCityBean.DataBean bean : d) {
            List<NewUserCityBean.DataBean.ListBean> listBeans = bean.getList();
            for (NewUserCityBean.DataBean.ListBean listBean : listBeans) {
                list.add(listBean);
                if (listBean.getCity().equals(city)) {
                    count = listBean.getInstitutionCount();
                }
            }
        }
        recyclerView.getAdapter().setNewData(list);
        tv_count.setText(String.format("共%d家店", count));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city_layout;
    }

    @Override
    public Context getContext() {
        return null;
    }
}
