/*
 * Screen shown after an exchange, with a red status bar and toolbar, white title and back arrow,
 * and two buttons. The remind button only shows a toast, and the cancel button opens a
 * confirmation dialog whose confirm callback is empty. Callers build the launch intent with
 * getIntent, passing the exchange type that initView reads back, with online as the default.
 */
package com.module.mine.signin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityExchangecompleteBinding;

/**
 * <pre>
 * desc   : 兑换完成页面
 * </pre>
 */
public class ExchangeCompleteActivity extends BaseActivity<ActivityExchangecompleteBinding> {


    /**
     * Extra key shared by getIntent, which writes it, and initView, which reads it.
     */
    private static final String EXTRA_EXCHANGE_TYPE = "extra_exchange_type";

    /**
     * Taken from the launch intent in initView; it is EXCHANGE_ON_LINE when the extra is absent.
     */
    private int mExchangeType;

    public static final int EXCHANGE_ON_LINE = 1;
    public static final int EXCHANGE_OFF_LINE = 2;

    /**
     * Builds the intent for this screen; the exchange type is passed through as given, with no
     * check against the two constants.
     */
    public static Intent getIntent(Context context, int exchangeType) {
        Intent intent = new Intent(context, ExchangeCompleteActivity.class);
        intent.putExtra(EXTRA_EXCHANGE_TYPE, exchangeType);
        return intent;
    }


    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_exchangecomplete;
    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_red_fb363b)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //页面设置
        this.getToolBar().setBackgroundColor(getResources().getColor(R.color.color_red_fb363b));
        this.setBackButtonRes(R.mipmap.arrow_left_white);
        this.setTitleColor(Color.parseColor("#FFFFFF"));

        mExchangeType = getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, EXCHANGE_ON_LINE);
    }

    @Override
    protected void initListener() {
        mBinding.btnRemindDeliverGoods.setOnClickListener(BtnClick);
        mBinding.btnCancel.setOnClickListener(BtnClick);
    }

    @Override
    protected void initData() {

    }

    private final View.OnClickListener BtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the remind and cancel buttons use this listener, so the else branch handles the
            // cancel button.
            if (v.getId() == R.id.btn_remind_deliver_goods) {
                Toast.makeText(ExchangeCompleteActivity.this, "已帮您提示发货！", Toast.LENGTH_SHORT).show();
            } else {
                // Asks the user to confirm cancelling the booking; the confirm callback is empty,
                // so confirming takes no action in this class.
                PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), new PromptAlertDialog.DialogCallback() {
                    @Override
                    public void onButtonClicked() {
                    }
                }, "确定取消预约吗？");
            }
        }
    };

}
