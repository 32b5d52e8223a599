/*
 * Shows a list of past skin-test results and lets the user open one. initView sets up the header,
 * an empty-state view that links to skin detection, and a one-line-per-result adapter. It then
 * shows a loading dialog and asks the presenter for page 1. The presenter answers through getData,
 * which replaces the list, or through showError, which shows a toast; both close the dialog opened
 * here.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.skindetect.view.SkinDetectMainActivity;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.SkinTestHistoryBean;
import com.bratatro.wukong.ui.usercenter.model.SkinTestHistoryModel;
import com.bratatro.wukong.ui.usercenter.presenter.SkinTestHistoryPresenter;
import com.bratatro.wukong.utils.Utils;

public class SkinTestHistoryActivity extends CoreBaseActivity<SkinTestHistoryPresenter, SkinTestHistoryModel> implements UserCenter.SkinTestHistoryView {
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.headBar)
    HeadBar headBar;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
        EmptyView emptyView = new EmptyView(SkinTestHistoryActivity.this);
        emptyView.setImageView(R.mipmap.icon_cefu_empty);
        emptyView.setTextView("你的美有我们来展现，快去测肤吧~",12,14);
        emptyView.setTextOnClickListener(() -> startActivity(new Intent(mContext, SkinDetectMainActivity.class)));
        recyclerView.init(new LinearLayoutManager(SkinTestHistoryActivity.this,LinearLayoutManager.VERTICAL,false),
                new BaseQuickAdapter<SkinTestHistoryBean.DataBean, BaseViewHolder>(R.layout.skin_test_history_item_legacy_layout) {
                    @Override
                    protected void convert(BaseViewHolder holder, SkinTestHistoryBean.DataBean item) {
                        // Each row's time text is the creation time, then two spaces, then the
                        // weekday text that Utils.num2week builds from the week value.
                        holder.setText(R.id.tv_time,item.getCreateTime()+"  "+Utils.num2week(item.getWeek()));
                        // Appending an empty string hands setText a String, so the score is shown
                        // as text whatever its numeric type.
                        holder.setText(R.id.tv_score,item.getScore()+"");
                    }
                }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is raw here, so the row object is cast back to its bean type. The
                // detail screen receives the row's id under the "id" extra key.
                SkinTestHistoryBean.DataBean data = (SkinTestHistoryBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, SkinTestDetailActivity.class);
                intent.putExtra("id",data.getId());
                startActivity(intent);
            }
        }).setEmptyView(emptyView);
        // The dialog opened here stays up until getData or showError closes it.
        showDialog();
        mPresenter.getData(1);
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void getData(SkinTestHistoryBean bean) {
        dialogDismiss();
        // This class only ever requests page 1, so each result replaces the whole list rather than
        // being appended to it.
        recyclerView.getAdapter().setNewData(bean.getData());
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.skin_test_history_layout;
    }
}
