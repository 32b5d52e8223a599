/*
 * Builds the refund application form. Each of the six required-field labels gets a red asterisk,
 * the reason field opens a bottom sheet of fixed choices, the paid-total row opens a breakdown
 * popup, and submit moves on to the refund detail screen. initSheetData fills the reason options
 * at the end of initView, after the click listeners are set but before any click can arrive. The
 * chosen option is kept in mParamsRefundModel, and callers launch the screen for result through
 * applyRefund.
 */
package com.module.mine.consume_return;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.model.SheetModel;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityRefundApplyBinding;
import com.module.mine.popup.ConsumeRefundPayMingXiPopup;

import java.util.ArrayList;

public class ConsumeRefundApplyActivity extends BaseMVPActivity<ConsumeRefundApplyContract.View, ConsumeRefundApplyPresenter, ActivityRefundApplyBinding> {

    public static final int EXECUTED = 1;  // 已执行
    public static final int EXECUTED_NO = 2; // 未执行

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_refund_apply;
    }


    /**
     * Started for result so that the caller's onActivityResult runs when this screen finishes; the
     * caller supplies the request code.
     */
    public static void applyRefund(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ConsumeRefundApplyActivity.class), requestCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Each label is its text in color_black_303132 followed by an asterisk in
        // color_red_F00A58, which marks a required field; the same builder chain repeats for the
        // five labels below.
        mBinding.labelPayDetail.setText(SpannableStringUtils.getBuilder("已付合计")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_black_303132))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_F00A58))
                .create());

        mBinding.labelRefundReason.setText(SpannableStringUtils.getBuilder("退款原因")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_black_303132))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_F00A58))
                .create());

        mBinding.labelReturnBounds.setText(SpannableStringUtils.getBuilder("退款金额")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_black_303132))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_F00A58))
                .create());

        mBinding.labelAccountName.setText(SpannableStringUtils.getBuilder("账户姓名")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_black_303132))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_F00A58))
                .create());

        mBinding.labelCardName.setText(SpannableStringUtils.getBuilder("银行名称")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_black_303132))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_F00A58))
                .create());

        mBinding.labelCardNumber.setText(SpannableStringUtils.getBuilder("银行卡号")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_black_303132))
                .append("*")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_F00A58))
                .create());

        // 加载顶部的明细挂件
        mBinding.llPayDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the presenter's context rather than this activity directly.
                ConsumeRefundPayMingXiPopup.showPop(mPresenter.getContext());
            }
        });

        mBinding.tvRefundReason.setOnClickListener(v->{
            // Skips showing an empty sheet; the list is normally filled already, since
            // initSheetData runs at the end of initView.
            if (ObjectUtils.isNotEmpty(mRefundReasonSheetModels)) {
                popupUpReason(mRefundReasonSheetModels);
            }
        });


        mBinding.mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only opens the detail screen. It neither finishes this activity nor sets
                // a result, so the caller's RESULT_OK branch is not reached from here.
                startActivity(new Intent(getContext(), ConsumeRefundDetailActivity.class));
            }
        });

        initSheetData();

    }


    // 弹出挂件 - 用于退款时候的，原因弹出
    private final ArrayList<SheetModel> mRefundReasonSheetModels = new ArrayList<>();
    /**
     * The last option picked in the reason sheet; it is null until the user chooses one.
     */
    private SheetModel mParamsRefundModel = null;
    /**
     * Appends four fixed reasons in display order; each call adds all four again.
     */
    private void initSheetData() {
        mRefundReasonSheetModels.add(new SheetModel.Builder()
                .setOptionId(0)
                .setOptionName("我不想要了")
                .build());

        mRefundReasonSheetModels.add(new SheetModel.Builder()
                .setOptionId(1)
                .setOptionName("七天无理由")
                .build());

        mRefundReasonSheetModels.add(new SheetModel.Builder()
                .setOptionId(0)
                .setOptionName("过敏不合适")
                .build());

        mRefundReasonSheetModels.add(new SheetModel.Builder()
                .setOptionId(1)
                .setOptionName("其他")
                .build());
    }

    private void popupUpReason(ArrayList<SheetModel> data) {
        // Each selection writes the option name into the reason field and stores a fresh
        // SheetModel with the same id and name.
        final BottomSheetDialog build = new BottomSheetDialog.Builder()
                .addAction(data)
                .callback(((optionId, optionName) -> {
                    mBinding.tvRefundReason.setText(optionName);
                    mParamsRefundModel = new SheetModel.Builder()
                            .setOptionId(optionId)
                            .setOptionName(optionName)
                            .build();
                }))
                .build(getContext());
        build.create().show();
    }
}
