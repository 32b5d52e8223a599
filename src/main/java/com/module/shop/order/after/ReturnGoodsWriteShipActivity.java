/*
 * Lets the user send the courier company and waybill number for a return order. The return detail
 * arrives as an intent extra from startActivity, and initView shows its return address and wires
 * two clicks. The first tap on the courier field fetches the company list, caches it as
 * bottom-sheet options and opens the sheet; later taps reuse the cache. Picking an option stores a
 * ShipParamsModel. submitShipCompany needs that model and a non-empty waybill before it posts both
 * with the return order number, then finishes with RESULT_OK.
 */
package com.module.shop.order.after;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.model.SheetModel;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ObjectUtils;
import com.module.shop.R;
import com.module.shop.databinding.ActivityReturnWriteShipBinding;
import com.module.shop.entity.ReturnGoodsDetailResponse;
import com.module.shop.entity.newBean.ShipCompanyListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 功能描述 --- 填写退货快递单号
 */
public class ReturnGoodsWriteShipActivity extends BaseActivity<ActivityReturnWriteShipBinding> {

    /**
     * Read from the launching intent in initView; when it is missing the activity finishes before
     * any click listener is attached.
     */
    private ReturnGoodsDetailResponse.DataBean mReturnDetailBean = null;

    /**
     * 快递
     */
    private List<ShipCompanyListResponse.ShipCompanyBean> shipInfoList;
    /**
     * 快递公司 底部dialog数据
     */
    private final ArrayList<SheetModel> mSheetShipCompanyModels = new ArrayList<>();
    /**
     * 选择好的快递公司
     */
    private ShipParamsModel mShipParamsModel = null;


    /**
     * Opened for a result, so the caller's onActivityResult receives RESULT_OK after a successful
     * submit; initView reads the bean back with getSerializableExtra under the same "detail_bean"
     * key.
     */
    public static void startActivity(FragmentActivity activity, ReturnGoodsDetailResponse.DataBean detailBean, int requestCode) {
        Intent intent = new Intent(activity, ReturnGoodsWriteShipActivity.class);
        intent.putExtra("detail_bean", detailBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_return_write_ship;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mReturnDetailBean = (ReturnGoodsDetailResponse.DataBean) getIntent().getSerializableExtra("detail_bean");
        // Without the return detail there is no address to show and no return order number to
        // submit, so the screen closes after a toast.
        if (mReturnDetailBean == null) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            finish();
            return;
        }

        // MessageFormat fills {0} and {1} in order, giving the name, one space, then the phone.
        mBinding.mTextAddressName.setText(MessageFormat.format("{0} {1}", mReturnDetailBean.retUserName, mReturnDetailBean.retUserPhone));
        mBinding.mTextAddressDetail.setText(mReturnDetailBean.retAddress);

        mBinding.mTvShipName.setOnClickListener(v -> {
            // The options list doubles as a cache: empty means the company list has not been
            // loaded yet or came back empty, so a tap fetches it; otherwise the sheet opens from
            // memory without a request.
            if (ObjectUtils.isEmpty(mSheetShipCompanyModels)) {
                loadShipListData();
            } else {
                popupUpShip(mSheetShipCompanyModels);
            }
        });

        mBinding.mButtonSubmit.setOnClickListener(v -> submitShipCompany());
    }


    /**
     * 加载物流数据
     */
    private void loadShipListData() {
        // GET on the io scheduler with the result observed on the main thread, so onSuccess can
        // touch views and fields directly.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/getCourierCompanyName")
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ShipCompanyListResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<ShipCompanyListResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ShipCompanyListResponse baseResponse) {
                        // Stops a second response from filling the list twice, for example when
                        // the field is tapped again before the first request returns; option ids
                        // would otherwise repeat from 0.
                        if (!ObjectUtils.isEmpty(mSheetShipCompanyModels)) {
                            return;
                        }
                        if (baseResponse.data == null || ObjectUtils.isEmpty(baseResponse.data.infoList)) {
                            AlertUtil.showShort("没有获取到快递公司信息");
                            return;
                        }
                        // Kept next to the sheet options because the sheet callback only returns
                        // an index, which is mapped back into this list to get the name and type.
                        shipInfoList = baseResponse.data.infoList;

                        // Option id equals list position, so index i in the sheet refers to
                        // shipInfoList.get(i); with three companies the ids are 0, 1 and 2.
                        for (int i = 0; i < shipInfoList.size(); i++) {
                            mSheetShipCompanyModels.add(new SheetModel.Builder()
                                    .setOptionId(i)
                                    .setOptionName(baseResponse.data.infoList.get(i).name)
                                    .build());
                        }
                        popupUpShip(mSheetShipCompanyModels);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    /**
     * Shows the cached companies in a bottom sheet; the chosen name goes into the courier field
     * and its name and type become the values sent on submit.
     */
    private void popupUpShip(ArrayList<SheetModel> mSheetShipCompanyModels) {
        new BottomSheetDialog.Builder()
                .addAction(mSheetShipCompanyModels)
                .callback((index, name) -> {
                    mBinding.mTvShipName.setText(name);
                    // Depends on the callback index matching the option id and list position set
                    // when the options were built.
                    mShipParamsModel = new ShipParamsModel(shipInfoList.get(index).name, shipInfoList.get(index).type);
                })
                .build(mContext)
                .create()
                .show();
    }

    /**
     * 提交快递单号
     */
    private void submitShipCompany() {
        // 物流公司
        if (ObjectUtils.isEmpty(mBinding.mTvShipName.getText().toString().trim()) || ObjectUtils.isEmpty(mShipParamsModel)) {
            // Both the visible text and the stored model are required, because the posted company
            // code comes only from the model.
            AlertUtil.showShort("请选择快递公司");
            return;
        }

        // 运单号
        if (ObjectUtils.isEmpty(mBinding.mTvShipNo.getText().toString().trim())) {
            AlertUtil.showShort("请输入快递单号");
            return;
        }

        // The keyboard is closed and the loading overlay shown before the request; both the
        // success and the error path call hideLoading.
        hideSoftKeyboard();
        popLoading();
        // Body fields: company name and code from the sheet choice, the trimmed waybill number,
        // and the return order number from the launching detail.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("expCompany", mShipParamsModel.expCompany);
        map.put("expCompanyCode", mShipParamsModel.expCompanyCode);
        map.put("waybillNo", mBinding.mTvShipNo.getText().toString().trim());
        map.put("retOrderNo", mReturnDetailBean.retOrderNo);
        // Posts the map as a raw body; on success the screen reports RESULT_OK and closes.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/ret/addCompany")
                .raw(map)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        AlertUtil.showShort("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only the overlay is removed; the screen stays open with its input, so
                        // the user can submit again.
                        hideLoading();
                    }
                });
    }

    /**
     * Nothing is loaded up front; the courier list is fetched on the first tap of the courier
     * field.
     */
    @Override
    protected void initData() {

    }
}
