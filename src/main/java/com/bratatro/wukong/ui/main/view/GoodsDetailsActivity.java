/*
 * Shows one points-exchange goods item and lets the user redeem it. initView reads the goods id
 * and exchange state from the intent, sets up the button, asks the presenter for the details and
 * shows a loading overlay. The presenter answers through getGoodsData, exchangeResult or
 * showError. The data field records whether details have ever loaded, which decides whether an
 * error shows the no-network overlay or only a toast. A confirmed exchange goes through the
 * presenter and, on success, notifies other screens and opens the success page.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.GoodsDetailBean2;
import com.bratatro.wukong.ui.main.model.ScoreGoodsModel;
import com.bratatro.wukong.ui.main.model.SignBean;
import com.bratatro.wukong.ui.main.presenter.ScoreGoodsPresenter;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.utils.Utils;

public class GoodsDetailsActivity extends CoreBaseActivity<ScoreGoodsPresenter, ScoreGoodsModel>
        implements MainContract.ScoreGoodsView {

    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.iv_goodsImg)
    ImageView iv_goodsImg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_exchangeCount)
    TextView tv_exchangeCount;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.btn_exchange)
    Button btn_exchange;

    /**
     * Read from the "goodId" extra, 0 when absent, and sent to the presenter as text.
     */
    int goodId;

    private int score;
    /**
     * 1 means already exchanged and 0 means exchangeable; the default of -1 leaves the button as
     * the layout defines it.
     */
    private int isExchange;
    /**
     * Stays null until the first successful load.
     */
    private GoodsDetailBean2.DataBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details_layout;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        goodId = getIntent().getIntExtra("goodId", 0);
        isExchange = getIntent().getIntExtra("isExchange", -1);
        if (isExchange == 1) {
            exchanged(R.drawable.ccc_shape, false, "已兑换");
        } else if (isExchange == 0) {
            exchanged(R.mipmap.icon_order_pingjia, true, "立即兑换");
        }


        mPresenter.getGoodsData(goodId + "", Utils.getUserId());
        // The loading overlay covers the page until getGoodsData or showError replaces it.
        showLoadingLayout();

        // Tapping the no-network panel repeats the same request, and the panel stays up until a
        // reply arrives.
        ll_no_network.setOnClickListener(v -> {
            mPresenter.getGoodsData(goodId + "", Utils.getUserId());
        });
    }

    private void exchanged(int backgroundRes, boolean enabled, String text) {
        btn_exchange.setBackgroundResource(backgroundRes);
        btn_exchange.setEnabled(enabled);
        btn_exchange.setText(text);
    }

    private void setData(GoodsDetailBean2.DataBean data) {
        // The share link carries the goods id and the current user id as query parameters, and the
        // header's right button shares it with the goods name, slogan and image.
        String url = "https://api.example/share/exchange.html?" +
                "id=" + data.getId() + "&userId=" + Utils.getUserId();

        headBar.setRightImageClickListener(v -> {
            ShareUtils.getInstance().shareLink(this,
                    data.getGoodsName(),
                    data.getSlogan(),
                    url,
                    data.getImageUrl());

        });

        Glide.with(mContext)
                .load(data.getImageUrl())
                .into(iv_goodsImg);
        tv_name.setText(data.getGoodsName());
        tv_info.setText(data.getSlogan());
        tv_exchangeCount.setText("已有" + data.getExchangeNum() + "人兑换");
        tv_detail.setText("    " + data.getContent());

        score = data.getScore();
        // The span runs from index 2 to length - 2, skipping the fixed two-character prefix and
        // suffix so only the number is coloured. For a score of 150 the text has 7 characters, and
        // indices 2 to 5 cover "150".
        String mScore = "仅需" + score + "痘币";
        SpannableString spannableString = new SpannableString(mScore);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.main_color)),
                2,
                mScore.length() - 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_score.setText(spannableString);

    }

    @Override
    public void getGoodsData(GoodsDetailBean2 goodsDetailBean2) {
        dismissLayout();
        // Keeping the bean lets showError tell a failed first load from a later failure.
        data = goodsDetailBean2.getData();
        setData(goodsDetailBean2.getData());
    }

    @Override
    public void exchangeResult(SignBean signBean) {
        dialogDismiss();
        // Locks the button as exchanged, posts the "exchangeGoods" event with true through the
        // presenter's RxManager, and passes the goods id to the success screen under the key
        // "goodsId" before this screen closes.
        exchanged(R.drawable.ccc_shape, false, "已兑换");
        mPresenter.mRxManager.post("exchangeGoods", true);
        Intent intent = new Intent(mContext, GoodsExchangeSuccessActivity.class);
        intent.putExtra("goodsId", goodId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        dialogDismiss();
        showToast(errorMsg);
        // Once details are on screen only a toast appears; a failure before any data has loaded
        // replaces the page with the no-network panel.
        if (data==null){
            showNotNetLayout();
        }
    }

    @OnClick(R.id.btn_exchange)
    public void click(View v) {
        if (v.getId() == R.id.btn_exchange) {
            // Asks for confirmation with the points cost shown. On confirm, a progress dialog
            // opens and the presenter performs the exchange, and exchangeResult and showError both
            // close that dialog.
            PromptDialog promptDialog = new PromptDialog(mContext);
            promptDialog.show();
            promptDialog.setTitle("是否需要用" + score + "痘币兑换此商品");
            promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                @Override
                public void onConfirm(View v) {
                    GoodsDetailsActivity.this.showDialog();
                    mPresenter.exchange(goodId + "", Utils.getUserId());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The shared ShareUtils instance is released together with this screen.
        ShareUtils.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * Each overlay helper sets all three views together. Loading shows the overlay with the
     * animated image, no-network swaps the image for the retry panel, and dismiss hides all three.
     */
    private void showLoadingLayout() {
        fl_empty.setVisibility(View.VISIBLE);
        ll_no_network.setVisibility(View.GONE);
        iv_empty.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv_empty);

    }

    private void showNotNetLayout() {
        fl_empty.setVisibility(View.VISIBLE);
        ll_no_network.setVisibility(View.VISIBLE);
        iv_empty.setVisibility(View.GONE);
    }

    private void dismissLayout() {
        fl_empty.setVisibility(View.GONE);
        ll_no_network.setVisibility(View.GONE);
        iv_empty.setVisibility(View.GONE);
    }
}
