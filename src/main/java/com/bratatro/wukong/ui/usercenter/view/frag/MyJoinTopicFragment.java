/*
 * Lists the topics the user has joined, with paging, pull-to-refresh and a selection mode driven
 * by the host activity. initData builds the adapter and requests page 1. The load-more callback
 * records whether a page is a refresh, and getData either replaces or appends rows, then keeps
 * datas pointing at the adapter's list. Row taps either open a topic or flip its selection, and
 * the selected ids reach the host through SelectListener.
 */
package com.bratatro.wukong.ui.usercenter.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseFragment;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.baitai.view.DouQuanMainActivity2;
import com.bratatro.wukong.ui.baitai.view.TopicDetailActivity;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.MyJoinedFragTopicModel;
import com.bratatro.wukong.ui.usercenter.model.MyJoinedTopicBean;
import com.bratatro.wukong.ui.usercenter.presenter.MyJoinedFragTopicPresenter;
import com.bratatro.wukong.ui.usercenter.view.MyJoinTopicActivity;

import java.util.List;

public class MyJoinTopicFragment extends CoreBaseFragment<MyJoinedFragTopicPresenter, MyJoinedFragTopicModel> implements UserCenter.MyJoinedFragTopicView {

    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    /**
     * Points at the adapter's own data list after each load. It stays null until the first result
     * arrives, which onChangeDataCallback checks for.
     */
    List<MyJoinedTopicBean.DataBean> datas;
    /**
     * True when the pending request is for page 1, so its result replaces the list instead of
     * being appended.
     */
    private boolean isRefresh = true;

    private SelectListener selectListener;

    /**
     * Callbacks to the hosting screen: getSelectedId passes on the ids of selected topics, and
     * setStatus is called after each refreshed first page.
     */
    public interface SelectListener {
        void getSelectedId(List<Integer> selectedId);

        void setStatus();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void initUI(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setImageView(R.mipmap.icon_topic_empty);
        emptyView.setTextView("话题是空的，去痘圈寻找一下吧~", 7, 9);
        emptyView.setTextOnClickListener(() -> startActivity(new Intent(mContext, DouQuanMainActivity2.class)));
        recyclerView.init(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), new BaseQuickAdapter<MyJoinedTopicBean.DataBean, BaseViewHolder>(R.layout.my_join_topic_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, MyJoinedTopicBean.DataBean item) {
                Glide.with(mContext).load(item.getImageUrl()).placeholder(R.drawable.icon_lb_default).error(R.drawable.icon_lb_default).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_topic_title, "#" + item.getSlogan());
                holder.setText(R.id.tv_description, item.getTitle());
                holder.setText(R.id.tv_date, item.getReleaseTime());
                // The close/select icon shows only while the item's open status is set;
                // onChangeDataCallback sets that status for all rows at once.
                holder.setVisible(R.id.iv_close, item.isOpenStatus());
                if (item.isSelected())
                    holder.setImageResource(R.id.iv_close, R.mipmap.icon_topic_myjoin_selected);
                else
                    holder.setImageResource(R.id.iv_close, R.mipmap.icon_topic_myjoin_normal);
                holder.getView(R.id.ll_item).setOnClickListener(v -> {
                    // The host must be MyJoinTopicActivity or this cast fails. When the host's
                    // status equals EDIT_STATUS, a tap opens the topic detail with the image view
                    // and its url; otherwise the tap toggles the row's selection.
                    if (((MyJoinTopicActivity)getActivity()).currentStatus==MyJoinTopicActivity.EDIT_STATUS) {
                        TopicDetailActivity.startThisActivity(getActivity(), item.getId(), (ImageView) holder.getView(R.id.iv_img), item.getImageUrl());
                    } else {
                        if (item.isSelected()) {
                            holder.setImageResource(R.id.iv_close, R.mipmap.icon_topic_myjoin_normal);

                        } else {
                            holder.setImageResource(R.id.iv_close, R.mipmap.icon_topic_myjoin_selected);
                        }
                        // The icon is updated directly before the flag flips, so the row shows the
                        // new state without a rebind. The whole list, not only this row, is then
                        // handed to the presenter.
                        datas.get(holder.getAdapterPosition()).setSelected(!item.isSelected());
                        mPresenter.getSelectedId(datas);
                    }
                });
            }
        }).openRefresh().setEmptyView(emptyView).openLoadMore(10, new CoreRecyclerView.addDataListener() {
            @Override
            public void addData(int pageCount) {
                // For example, pageCount 1 makes the next getData call use setNewData, while
                // pageCount 3 makes it use addData.
                if (pageCount == 1)
                    isRefresh = true;
                else
                    isRefresh = false;
                mPresenter.getData(pageCount);
            }
        });
        showDialog();
        // This first load relies on isRefresh starting as true, so its result replaces the list.
        mPresenter.getData(1);
    }

    @Override
    public void getData(MyJoinedTopicBean bean) {
        dialogDismiss();
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(bean.getData());

            if (selectListener != null) {
                // setStatus is notified only for refreshes, not for appended pages.
                selectListener.setStatus();
            }
        } else {
            recyclerView.getAdapter().addData(bean.getData());
        }
        // keep the full list shown in the adapter, not only the last loaded page
        datas = (List<MyJoinedTopicBean.DataBean>) recyclerView.getAdapter().getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    public void onChangeDataCallback(boolean isOpenStatus) {
        // Before the first load, datas is null and the call does nothing. After that, every loaded
        // row gets the new open status, and the list is redrawn so that convert re-applies the
        // icon visibility.
        if (datas != null) {
            for (MyJoinedTopicBean.DataBean datum : datas) {
                datum.setOpenStatus(isOpenStatus);
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void getSelectedId(List<Integer> selectedId) {
        // The ids are forwarded only when a listener has been set; otherwise they are dropped.
        if (selectListener != null)
            selectListener.getSelectedId(selectedId);
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }
}
