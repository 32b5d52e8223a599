/*
 * Shows the user's exchange history as a paged list with pull-to-refresh, load-more and an empty
 * view. initView builds the list and asks the presenter for page 1. Later pages are requested from
 * the load-more callback, using the page number it supplies. Results come back through
 * getGoodsData, which either replaces the list or appends to it depending on isRefresh, the one
 * piece of state shared between requesting and receiving.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.GoodsExchangeHistoryModel;
import com.bratatro.wukong.ui.main.model.ScoreBean;
import com.bratatro.wukong.ui.main.presenter.GoodsExchangeHistoryPresenter;
import com.bratatro.wukong.utils.Utils;

/**
 * 兑换记录
 */
public class GoodsExchangeHistoryActivity extends CoreBaseActivity<GoodsExchangeHistoryPresenter
        , GoodsExchangeHistoryModel> implements MainContract.GoodsExchangeHistoryView {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * True when the next result should replace the list; it starts true so the first load from
     * initView replaces rather than appends.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_exchange_history_layout;
    }

    @Override
    public void showError(String msg) {
        // Closes the loading dialog opened in initView before the toast, so a failed request does
        // not leave it on screen.
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
        // The tip is parsed as HTML so its leading label renders in its own colour.
        textView.setText(Html.fromHtml("<font color='#327ff1'>温馨提示：</font>痘币兑换的商品需进入线下店面领取"));
        EmptyView emptyView = new EmptyView(mContext, R.mipmap.icon_exchange_record_empty, "您还没有兑换记录哟~");
        recyclerView.init(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
                new BaseQuickAdapter<ScoreBean.DataBean, BaseViewHolder>(R.layout.my_score_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder holder, ScoreBean.DataBean item) {
                        // Hides the divider on the first row only, so dividers appear between
                        // items.
                        holder.setVisible(R.id.devider, holder.getAdapterPosition() != 0);
                        Glide.with(mContext).load(item.getImageUrl()).error(R.mipmap.icon_list_default)
                        .placeholder(R.mipmap.icon_list_default).into((ImageView)holder.getView(R.id.iv_goodsImg));
                        holder.setText(R.id.tv_goodsName, item.getGoodsName());
                        holder.setText(R.id.tv_goodsInfo, item.getSlogan());
                        // An isReceive of 0 shows the not-yet-collected label; any other value
                        // shows the collected label.
                        holder.setText(R.id.tv_state, item.getIsReceive() == 0 ? "物品未领取" : "物品已领取");
                        holder.setVisible(R.id.tv_state, true);
                        holder.setVisible(R.id.btn_score, false);
                    }
                }
        ).openRefresh().openLoadMore(10, new CoreRecyclerView.addDataListener() {
            @Override
            public void addData(int currentPage) {
                // Page 1 is a refresh that replaces the list, and any later page is appended. The
                // flag is set before the request so it matches the reply that follows.
                if (currentPage == 1) {
                    isRefresh = true;
                } else {
                    isRefresh = false;
                }
                mPresenter.getGoodsData(com.bratatro.wukong.utils.Utils.getUserId(), currentPage);
            }
        }).setEmptyView(emptyView);
        showDialog();
        // First load of page 1, with the loading dialog shown just before it.
        mPresenter.getGoodsData(com.bratatro.wukong.utils.Utils.getUserId(), 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getGoodsData(ScoreBean data) {
        dialogDismiss();
        // Relies on isRefresh still holding the value set for the request being answered.
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(data.getData());
        } else {
            recyclerView.getAdapter().addData(data.getData());
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}
