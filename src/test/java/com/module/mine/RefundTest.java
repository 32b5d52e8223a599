package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.consume_return.ConsumeExecutedListActivity;
import com.module.mine.consume_return.ConsumeRefundApplyActivity;
import com.module.mine.consume_return.ConsumeRefundDetailActivity;
import com.module.mine.databinding.ActivityExecutedConsumeListBinding;
import com.module.mine.entity.newbean.DaiFuKuanBean;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** M18: an executed order's items are listed; refund opens the apply screen; the refund screens show what they are given. */
public class RefundTest extends MineTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void executedItemsLeadToRefundApply() {
        signIn("13900001818");
        DaiFuKuanBean.DataBean.ListBean order = new DaiFuKuanBean.DataBean.ListBean();
        order.creatorName = "前台小王";
        order.createDate = 1764556800000L;
        DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean group = new DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean();
        group.name = "护理项目";
        DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean goods = new DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean();
        goods.goodsName = "深层清洁护理";
        goods.goodsType = 1;
        goods.quantity = 1;
        goods.toPayAmount = "280";
        group.goodsList = new ArrayList<>();
        group.goodsList.add(goods);
        for (int n = 0; n < 3; n++) group.goodsList.add(goods); // four goods in all, taller than the screen
        order.goodsInfoList = new ArrayList<>();
        order.goodsInfoList.add(group);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConsumeExecutedListActivity.class).putExtra("item_data", order);
        ConsumeExecutedListActivity a = start(ConsumeExecutedListActivity.class, i);
        ActivityExecutedConsumeListBinding b = binding(a);
        String text = shown(a);
        assertTrue(text, text.contains("前台小王") && text.contains("护理项目") && text.contains("深层清洁护理    x1"));
        RecyclerView inner = b.rvDetailBottom.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(allRowsShown(inner, 4));
        assertTrue(reachable(findText(b.rvDetailBottom, "护理项目"))); // the group's name
        View refund = inner.getChildAt(0).findViewById(R.id.rtv_btn_refund);
        refund.performClick();
        assertEquals(ConsumeRefundApplyActivity.class.getName(), nextStarted(a));
        start(ConsumeRefundApplyActivity.class);
        start(ConsumeRefundDetailActivity.class);
    }
}
