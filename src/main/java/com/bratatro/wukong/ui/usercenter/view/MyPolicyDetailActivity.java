/*
 * Shows a policy document image fetched through the presenter and lets the user confirm it, open
 * the image full screen, or open the agreement page in a web view. initView sends the first
 * insurance() request, and both pull-to-refresh and a tap on the no-network panel repeat it. The
 * presenter answers through insurance(), confirmInsurance() or showError(), and each of these
 * dismisses the progress dialog. dataBean and url keep the last successful response and decide
 * which clicks do anything and whether the no-network panel appears.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.view.PhotoViewActivity;
import com.bratatro.wukong.ui.main.view.WebViewActivity;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.InsuranceDetailBean;
import com.bratatro.wukong.ui.usercenter.model.MyPolicyModel;
import com.bratatro.wukong.ui.usercenter.presenter.MyPolicyPresenter;

public class MyPolicyDetailActivity extends CoreBaseActivity<MyPolicyPresenter, MyPolicyModel>
        implements UserCenter.MyPolicyView {


    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;

    /**
     * Last non-null data from insurance(); while it is null, the confirm request and the
     * full-image view do nothing.
     */
    private InsuranceDetailBean.DataBean dataBean;
    /**
     * Created on the first confirm tap and reused after that.
     */
    private PromptDialog dialog;

    /**
     * Detail page address from the last response; the agreement link does nothing while it is
     * empty.
     */
    private String url;

    @Override
    public void initView(Bundle savedInstanceState) {

        headBar.setLeftImageClickListener(v -> MyPolicyDetailActivity.this.finish());
        // The progress dialog covers only the first load; refreshes show just the
        // SwipeRefreshLayout's own spinner.
        showDialog();
        mPresenter.insurance();

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.insurance();
            }
        });
        ll_no_network.setOnClickListener(v -> {
            mPresenter.insurance();
        });

    }

    /**
     * One handler serves three views and dispatches by view id.
     */
    @OnClick({R.id.btn_confirm, R.id.imageView,R.id.tv_know})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (dialog == null) {
                    dialog = new PromptDialog(mContext);
                }
                dialog.show();
                dialog.setTitle("我已了解《祛痘效果协议》是否\n确认协议生效");
                // The listener is replaced on each tap, and only the confirm callback is
                // overridden, sending confirmInsurance with status 1 for the current dataBean's
                // id.
                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                    @Override
                    public void onConfirm(View v) {
                        super.onConfirm(v);
                        if (MyPolicyDetailActivity.this.dataBean != null) {
                            int id = MyPolicyDetailActivity.this.dataBean.getId();
                            MyPolicyDetailActivity.this.showDialog();
                            mPresenter.confirmInsurance(id, 1);
                        }
                    }
                });
                break;
            case R.id.imageView:
                // Opens the full-screen image only when data exists and its image address is
                // non-empty.
                if (this.dataBean != null && !TextUtils.isEmpty(dataBean.getImageUrl())) {
                    PhotoViewActivity.startActivityWithPath(mContext, dataBean.getImageUrl());
                }
                break;
            case R.id.tv_know:
                // There is no page to open until insurance() has stored a non-empty detail
                // address.
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("path", url);
                intent.putExtra("title", "了解服务协议");
                intent.putExtra("type", "MyPolicyDetailActivity");
                startActivity(intent);
                break;
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_policy_detail_layout;
    }


    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
        refreshFinish();
        if (dataBean == null)
            ll_no_network.setVisibility(View.VISIBLE);
    }

    private void refreshFinish() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void insurance(InsuranceDetailBean insuranceDetailBean) {
        dialogDismiss();
        ll_no_network.setVisibility(View.GONE);
        refreshFinish();
        this.url = insuranceDetailBean.getDetailsUrl();
        setEmptyData(insuranceDetailBean.getData() == null);
        if (insuranceDetailBean.getData() == null) {
            return;
        }
        InsuranceDetailBean.DataBean dataBean = insuranceDetailBean.getData();
        this.dataBean = dataBean;
        // The Glide listener below dismisses this dialog whether the image loads or fails.
        showDialog();
        Glide.with(this).load(dataBean.getImageUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                MyPolicyDetailActivity.this.dialogDismiss();
                showToast("图片加载失败");
                // Returning false lets Glide go on with its default handling of the failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The confirm button is revealed only once the image is ready.
                btn_confirm.setVisibility(View.VISIBLE);
                MyPolicyDetailActivity.this.dialogDismiss();
                return false;
            }
        }).into(imageView);
        // Status 1 means already in effect, shown as a grey, disabled button; any other value
        // gives an enabled confirm button.
        if (dataBean.getConfirmStatus() == 1) {
            btn_confirm.setBackgroundResource(R.drawable.b5b5b5_score_shape);
            btn_confirm.setText("已生效");
            btn_confirm.setEnabled(false);
        } else {
            btn_confirm.setBackgroundResource(R.mipmap.icon_order_pingjia);
            btn_confirm.setText("确认生效");
            btn_confirm.setEnabled(true);
        }
    }

    @Override
    public void confirmInsurance(CoreDataResponse<String> insuranceDetailBean, int confirmStatus) {
        dialogDismiss();

        if (confirmStatus == 1) {
            btn_confirm.setBackgroundResource(R.drawable.b5b5b5_score_shape);
            btn_confirm.setText("已生效");
            btn_confirm.setEnabled(false);
        }
    }


    /**
     * Shows exactly one of the empty panel and the image view.
     */
    private void setEmptyData(boolean isEmpty) {
        ll_empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        imageView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

}
