/*
 * Confirms a finished exchange by reading the goods ID passed in the intent, fetching that item's
 * details and filling in the image, name and description, while also showing a fixed pickup
 * reminder. A chat button is shown only to users who are not of the old type, and it opens the
 * chat screen. Leaving the screen goes through a confirmation dialog, both from the header's back
 * icon and from the system back key.
 */
package com.bratatro.wukong.ui.main.view;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.model.GoodsDetailBean2;
import com.bratatro.wukong.ui.main.widget.ExchangeDialog;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.Utils;

/**
 * 兑换成功跳转界面
 */
public class GoodsExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_goodsInfo)
    TextView tv_goodsInfo;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.iv_goodsImg)
    ImageView iv_goodsImg;
    @BindView(R.id.btn_chat)
    Button btn_chat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_exchange_success_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> onBackPressed());
        // Without a goodsId extra this defaults to 0, and that 0 is still requested.
        int goodsId = getIntent().getIntExtra("goodsId", 0);
        getGoodsDetail(goodsId);
        // Parsed as HTML so the time limit shows bold and black and the br tag breaks the line.
        tv_message.setText(Html.fromHtml("请在<font color='black'><b>7个工作日</b></font>内<br/>及时到线下门店领取"));
        // Old-type users get no chat button; everyone else sees it.
        if (Utils.isOldUserType()) {
            btn_chat.setVisibility(View.GONE);
        } else {
            btn_chat.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_chat)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                ChatUtils.toChatActivity(this, NormalChatActivity.class,false);
                break;
            default:
        }
    }

    private void getGoodsDetail(int goodsId) {
        showDialog();
        // The integer ID is sent as a string, so 25 becomes "25"; rxSchedulerHelper in compose
        // sets the threads that the request and its callbacks use.
        RxService.createApi(MainApi.class).goodsDetail("" + goodsId, Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<GoodsDetailBean2>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        // On an API error only the dialog is closed; the views keep their layout
                        // defaults.
                        dialogDismiss();
                    }

                    @Override
                    public void onNext(GoodsDetailBean2 bean) {
                        super.onNext(bean);
                        dialogDismiss();
                        // tv_label and tv_message are not filled from this response.
                        GoodsDetailBean2.DataBean dataBean = bean.getData();
                        Glide.with(mContext).load(dataBean.getImageUrl()).into(iv_goodsImg);
                        tv_goodsName.setText(dataBean.getGoodsName());
                        tv_goodsInfo.setText(dataBean.getContent());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes the screen directly; only the
        // dialog's click callback dismisses it and finishes.
        ExchangeDialog dialog = new ExchangeDialog(mContext);
        dialog.setOnClickListener(() -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
