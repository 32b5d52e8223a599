/*
 * Shows the tracking history for one shipment. startActivity puts the waybill number and ship type
 * into the intent, and initView reads them back, closes the screen with a toast if both are empty,
 * and sets up the list. initData sends the same two values as query parameters in a GET request. A
 * reply with data fills in the carrier logo, name and number and hands the event list to the
 * adapter, while null data or an error shows the empty layout. The nested adapter draws each event
 * as a timeline row and lets phone numbers in the status text be dialed.
 */
package com.module.shop.order.logistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.dialog.BottomSheetDialog;
import com.module.base.ui.BaseActivity;
import com.module.library.glide.GlideApp;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.widget.LinkEnableTextView;
import com.module.shop.R;
import com.module.shop.databinding.ActivityLogisticsBinding;
import com.module.shop.entity.LogisticsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LogisticsDetailsActivity extends BaseActivity<ActivityLogisticsBinding> {


    /**
     * The extras keys here must match the ones read back in initView.
     */
    public static void startActivity(Context context, String waybillNo, String shipType) {
        Intent intent = new Intent(context, LogisticsDetailsActivity.class);
        intent.putExtra("waybillNo", waybillNo);
        intent.putExtra("ship_type", shipType);
        context.startActivity(intent);
    }

    private String mWaybillNo;
    private String mShipType;
    private LogisticsDetailAdapter logisticsDetailAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolBarView();
        mWaybillNo = getIntent().getStringExtra("waybillNo");
        mShipType = getIntent().getStringExtra("ship_type");
        // The screen closes only when both extras are missing or empty; if either one is present,
        // the request still goes out with the other one empty.
        if (ObjectUtils.isEmpty(mWaybillNo) && ObjectUtils.isEmpty(mShipType)) {
            AlertUtil.showShort("暂无物流信息");
            finish();
            return;
        }

        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data and is filled later by setNewInstance in onSuccess.
        logisticsDetailAdapter = new LogisticsDetailAdapter(null);
        mBinding.mRecyclerView.setAdapter(logisticsDetailAdapter);
        // The status view bound here is switched between the loading, success and empty layouts by
        // initData.
        bindStatusView(mBinding.mRecyclerView);
    }


    private void initToolBarView() {
        setToolbarBackground(R.color.color_red_fb363b);
        setTitleColor(ContextCompat.getColor(mContext, R.color.white));
        setBackButtonRes(R.mipmap.arrow_left_white);
    }


    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_red_fb363b).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();

        // Network work runs on the io scheduler and results are observed on the main thread,
        // because onSuccess updates views; the observer is tied to mCompositeDisposable.
        RxRestClient.builder().url("dbs/mall/api/v1/getLogisticsInfo")
                .params("no", mWaybillNo)
                .params("type", mShipType)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(LogisticsResponse.class))
                .subscribe(new BaseDisposableResponseObserver<LogisticsResponse>(mCompositeDisposable) {

                    @Override
                    public void onSuccess(LogisticsResponse response) {
                        // A reply without data is treated the same as an error and shows the empty
                        // layout.
                        if (response.data != null) {
                            getStatusView().showSuccessLayout();
                            LogisticsResponse.DataDTO data = response.data;

                            GlideApp.with(LogisticsDetailsActivity.this).load(data.logo).into(mBinding.shipLogo);

                            mBinding.mShipName.setText(data.expName);

                            mBinding.mTextShipNumber.setText(data.number);


                            // Replacing the adapter's list redraws all timeline rows at once.
                            logisticsDetailAdapter.setNewInstance(response.data.list);

                        } else {
                            getStatusView().showEmptyLayout();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getStatusView().showEmptyLayout();
                    }
                });


    }


    /**
     * Static so it holds no reference to the activity; it reaches resources through getContext
     * instead.
     */
    private static class LogisticsDetailAdapter extends
            BaseQuickAdapter<LogisticsResponse.DataDTO.ListDTO, BaseViewHolder> {

        public LogisticsDetailAdapter(List<LogisticsResponse.DataDTO.ListDTO> data) {
            super(R.layout.adapter_logistics, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsResponse.DataDTO.ListDTO item) {
            TextView tvTopLine = helper.getView(R.id.tvTopLine);
            ImageView ivDot = helper.getView(R.id.ivDot);
            TextView tvBottomLine = helper.getView(R.id.tvBottomLine);
            LinkEnableTextView tvLogisticsStatus = helper.getView(R.id.tvLogisticsStatus);
            TextView tvTimes = helper.getView(R.id.tvTimes);
            // Keep the dot drawable from the layout so reused rows can restore it
            if (ivDot.getTag(R.id.ivDot) == null) {
                ivDot.setTag(R.id.ivDot, new Drawable[]{ivDot.getDrawable()});
            }

            // Rows are styled by position: with three events, row 0 takes this branch, row 1 the
            // middle branch and row 2 the last-row branch. The first row hides the line above its
            // dot and uses the highlighted dot and red text.
            if (helper.getLayoutPosition() == 0) {
                tvTopLine.setVisibility(View.INVISIBLE);
                ivDot.setImageResource(R.drawable.shape_logistics_current_dot);
                tvLogisticsStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                tvBottomLine.setVisibility(View.GONE);
                tvTopLine.setVisibility(View.VISIBLE);
                // Restores the layout's original dot from the cached tag, since a recycled row may
                // still show the highlighted dot from position 0.
                ivDot.setImageDrawable(((Drawable[]) ivDot.getTag(R.id.ivDot))[0]);
                tvLogisticsStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
            } else {
                // Middle rows show both connecting lines, undoing any hiding left over from a
                // recycled first or last row.
                tvBottomLine.setVisibility(View.VISIBLE);
                tvTopLine.setVisibility(View.VISIBLE);
                ivDot.setImageDrawable(((Drawable[]) ivDot.getTag(R.id.ivDot))[0]);
                tvLogisticsStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
            }

            // The link callback set below receives the phone value found in this status text.
            tvLogisticsStatus.gatherLinksForText(item.status);
            // Tapping a phone number in the status text offers to dial it
            tvLogisticsStatus.setOnTextLinkClickListener((mm, phone) -> {
                // The sheet offers a single call action, so the callback ignores which index was
                // chosen.
                new BottomSheetDialog.Builder()
                        .addAction(Color.TRANSPARENT, "呼叫:" + phone)
                        .callback((index, mContent) -> {
                            Intent intent = new Intent();
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            intent.setAction(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            getContext().startActivity(intent);
                        })
                        .build(getContext()).create().show();
            });
            // The event time is shown as the raw string from the response.
            tvTimes.setText(item.time);
        }
    }


}
