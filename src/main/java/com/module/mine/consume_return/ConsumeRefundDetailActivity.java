/*
 * Shows refund details and puts a single cancel-refund action in the app bar, identified by the
 * EXECUTED_NO id.
 */
package com.module.mine.consume_return;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.module.base.ui.BaseMVPActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityConsumeRefundDetailBinding;

public class ConsumeRefundDetailActivity extends BaseMVPActivity<ConsumeRefundDetailContract.View, ConsumeRefundDetailPresenter, ActivityConsumeRefundDetailBinding> {

    public static final int EXECUTED = 1;  // 已执行
    public static final int EXECUTED_NO = 2; // 未执行

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_consume_refund_detail;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps the action from being added again each time the menu is
        // re-prepared; the action is always shown in the bar rather than in the overflow.
        menu.clear();
        MenuItem add = menu.add(0, EXECUTED_NO, 0, R.string.menu_cancel_refund);
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // 点击的item
        switch (item.getItemId()) {
            // Selecting the cancel action takes no step here; every item, this one included, is
            // then passed to super.
            case EXECUTED_NO:

                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
