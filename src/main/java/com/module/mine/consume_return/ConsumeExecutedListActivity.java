/*
 * Shows one order passed in by the caller: a header line with its creation time and a practitioner
 * name, and a list of its goods. Tapping a goods item opens the refund application screen. start
 * serializes the bean under "item_data" and initView reads it back under the same key. The refund
 * screen is opened for result with request code 1101.
 */
package com.module.mine.consume_return;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseMVPActivity;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.consume_return.adapter.ConsumeRefundGoodsAdapter;
import com.module.mine.databinding.ActivityExecutedConsumeListBinding;
import com.module.mine.entity.newbean.DaiFuKuanBean;

import java.text.MessageFormat;

public class ConsumeExecutedListActivity extends BaseMVPActivity<ConsumeExecutedListContract.View, ConsumeExecutedListPresenter, ActivityExecutedConsumeListBinding> {

    private DaiFuKuanBean.DataBean.ListBean mItemBean = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_executed_consume_list;
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context, DaiFuKuanBean.DataBean.ListBean bean) {
        final Intent starter = new Intent(context, ConsumeExecutedListActivity.class);
        starter.putExtra("item_data", bean);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra shows a toast and returns early, leaving the header and list unbound
        // while the activity stays open.
        mItemBean = (DaiFuKuanBean.DataBean.ListBean) getIntent().getSerializableExtra("item_data");
        if (mItemBean == null) {
            AlertUtil.showShort("数据传送为NULL");
            return;
        }
        // 1、先获取医师的名称
        String name = mItemBean.creatorName;
        // The name falls back in the order creator, then therapist, then doctor. For example, with
        // creatorName empty and therapistName set, the therapist's name is shown; doctorName is
        // used even if it is empty too.
        if (ObjectUtils.isEmpty(mItemBean.creatorName)) {
            name = mItemBean.therapistName;
            if (ObjectUtils.isEmpty(mItemBean.therapistName)) {
                name = mItemBean.doctorName;
            }
        }
        // 时间赋值
        if (ObjectUtils.isNotEmpty(mItemBean.createDate) && mItemBean.createDate > 0) {
            mBinding.tvTimeAndName.setText(MessageFormat.format("{0}  {1}", DateUtil.getFormatDateYarAndTime(mItemBean.createDate), name));
        } else {
            mBinding.tvTimeAndName.setVisibility(View.GONE);
        }
        mBinding.rvDetailBottom.setLayoutManager(new LinearLayoutManager(getContext()));
        final ConsumeRefundGoodsAdapter goodsAdapter = new ConsumeRefundGoodsAdapter(mItemBean.goodsInfoList, new ConsumeRefundGoodsAdapter.ItemChildClickListener() {
            @Override
            public void itemViewClick(DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean goodsInfoListBean, DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean goodsBean) {
                ConsumeRefundApplyActivity.applyRefund(ConsumeExecutedListActivity.this, 1101);
            }
        });
        mBinding.rvDetailBottom.setAdapter(goodsAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers initData, whichever request code returned.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }
}
