/*
 * Shows one after-sale refund request for an order item and lets the user cancel it, enter return
 * shipping details, or open customer service chat. initView fills mOrderId and mGoodsId from the
 * intent, and initData sends both to the presenter, so the injection has to happen first. The
 * presenter answers through loadReturnDataSuccess, which stores the result in mDetailModel and
 * fills every section of the layout from it; the three button listeners later read that same
 * field. A RESULT_OK from a started screen reloads the detail, and a successful cancel hands
 * RESULT_OK to the caller and closes.
 */
package com.module.shop.order.after;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.StringUtil;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.databinding.ActivityReturnDetailBinding;
import com.module.shop.entity.ReturnGoodsDetailResponse;

import java.util.Arrays;

import module.mivatra.common.type.KeFuCommonHelper;
import module.mivatra.common.utils.UrlSplitUtils;

/**
 * 退货/退款详情页
 */

public class ReturnGoodsDetailActivity extends BaseMVPActivity<ReturnGoodsDetailContract.ReturnGoodsView,
    ReturnGoodsDetailPresenter,ActivityReturnDetailBinding>implements ReturnGoodsDetailContract.ReturnGoodsView{

  /**
   * 订单商品id
   */
  public String mGoodsId;

  /**
   * 订单id
   */
  public String mOrderId;

  /**
   * Holds the last loaded detail and is set only in loadReturnDataSuccess. The click listeners are
   * attached there only after it has been checked for null, so they read it without a null check.
   */
  private ReturnGoodsDetailResponse.DataBean mDetailModel = null;

  /**
   * Request code used when opening the shipping form; onActivityResult does not check it and
   * reloads on any RESULT_OK.
   */
  private final int REQ_WRITE_SHIP = 274;

  @Override
  protected int setContentLayoutId() {
    return R.layout.activity_return_detail;
  }

  @Override
  protected void initView(Bundle bundle) {
    // Must come before initData sends the request, because it fills mOrderId and mGoodsId from the
    // intent extras.
    ARouter.getInstance().inject(this);
    initToolBarView();
  }

  @Override
  public void
  initStatusBar() {
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.color_red_fb363b)
        .statusBarDarkFont(false, 0.2f)
        .init();
  }

  private void
  initToolBarView() {
    //设置ToolBar相关颜色
    getToolBar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
    setTitleColor(
        ContextCompat.getColor(getContext(), R.color.white));
    setBackButtonRes(R.mipmap.arrow_left_white);
  }

  @Override
  protected void initData() {
    popLoading();
    // The answer arrives on the main thread in loadReturnDataSuccess or loadNetFailed, and both
    // hide the loading shown above.
    mPresenter.loadReturnDataFromServer(mOrderId,mGoodsId);
  }

  @Override
  public void loadReturnDataSuccess(ReturnGoodsDetailResponse response) {
    hideLoading();
    mDetailModel = response.data;
    // A response without data shows a short notice and closes the screen, so nothing below runs
    // against a null model.
    if (mDetailModel == null) {
      AlertUtil.showShort(R.string.bs_data_not_found);
      finish();
      return;
    }

    // refStatus selects the header text, icon and bottom line: 22 and 23 both mean a refund in
    // progress, and any other unlisted value leaves these views as the layout defines them.
    switch (mDetailModel.refStatus) {
      //退款中
      case 22:
      case 23:
        mBinding.mTextOrderStatus.setText("退款中");
        AfterServiceUtils.getRefundStatusText(mBinding.mTvOrderStatusBottom,
            mDetailModel.retStatus, mDetailModel.retType);
        // Cancel is offered only while retStatus is below 12. For example, 11 shows the button and
        // 12 hides it.
        ViewUtil.setVisibility(mBinding.mBottomCancelReturn,mDetailModel.retStatus < 12);
        mBinding.mOrderStatusImg.setImageResource(R.mipmap.order_status_refunded);
        break;
      case 24:
        //退款成功
        mBinding.mTextOrderStatus.setText("退款成功");
        mBinding.mTvOrderStatusBottom.setVisibility(View.GONE);
        mBinding.mOrderStatusImg.setImageResource(R.mipmap.order_status_refund_finished);
        break;
      case 25:
        //拒绝退款
        mBinding.mTextOrderStatus.setText("拒绝退款");
        // For a rejected refund, the bottom line shows the server's rejection reason instead of
        // being hidden.
        mBinding.mTvOrderStatusBottom.setText(mDetailModel.refuseReason);
        mBinding.mOrderStatusImg.setImageResource(R.mipmap.order_status_refund_fail);
        break;

      case 26:
        //已取消
        mBinding.mTextOrderStatus.setText("已取消");
        mBinding.mTvOrderStatusBottom.setVisibility(View.GONE);
        mBinding.mOrderStatusImg.setImageResource(R.mipmap.order_status_refund_fail);
        break;
      case 27:
        //退款失败
        mBinding.mTextOrderStatus.setText("退款失败");
        mBinding.mTvOrderStatusBottom.setVisibility(View.GONE);
        mBinding.mOrderStatusImg.setImageResource(R.mipmap.order_status_refund_fail);
        break;
      default:
        break;
    }

    // 初始化订单商品内容
    ImageLoader.getInstance()
        .loadImage(mDetailModel.goodsCoverImg)
        .into(mBinding.ivGoods);

    mBinding.goodName.setText(mDetailModel.goodsName);
    mBinding.mAttributesName.setText(mDetailModel.specs);
    mBinding.goodsPriceText.setText(
        getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(mDetailModel.goodsPrice)));
    mBinding.goodsPriceTextOld.setVisibility(View.GONE);
    mBinding.goodsNumText.setText("x" + mDetailModel.goodsCount);
    //收货状态
    mBinding.mTvGoodsStatus.setText(mDetailModel.logisticsStatus == 0 ? "没有收到货" : "已收到货");
    mBinding.mTvReturnBounds.setText(getString(R.string.goods_price,mDetailModel.refundAmount));
    mBinding.mTvReturnReason.setText(mDetailModel.retReason);
    ViewUtil.setVisibility(mBinding.mTvReturnReasonDetail,ObjectUtils.isNotEmpty(mDetailModel.remark));
    mBinding.mTvReturnReasonDetail.setText(""+mDetailModel.remark);
    mBinding.mTextOrderNumber.setText(mDetailModel.retOrderNo);
    mBinding.mTextPlaceOrderDate.setText(mDetailModel.retApplyTime);

    // illustrationInfo is a comma-separated list of image URLs. The photo view shows them
    // read-only, with the delete icons hidden.
    if (ObjectUtils.isEmpty(mDetailModel.illustrationInfo)) {
      mBinding.mPhotoView.setVisibility(View.GONE);
    } else {
      mBinding.mPhotoView.setVisibility(View.VISIBLE);
      String[] urls = UrlSplitUtils.splitUrl(mDetailModel.illustrationInfo, ",");
      mBinding.mPhotoView.initUrlList(Arrays.asList(urls), false);
      mBinding.mPhotoView.setDeleteIconVisible(false);
    }

    // Shipping company and waybill number appear only once retStatus is above 12. At exactly 12
    // this block stays hidden, and that is the state in which the right button can offer to enter
    // them.
    if (mDetailModel.retStatus > 12) {
      mBinding.mShipLL.setVisibility(View.VISIBLE);
      mBinding.mTvShipName.setText(mDetailModel.expCompany);
      mBinding.mTvShipNumber.setText(mDetailModel.waybillNo);
    } else {
      mBinding.mShipLL.setVisibility(View.GONE);
    }

    // Because the listeners are attached here, a click cannot reach mDetailModel before it has
    // been set.
    mBinding.mBottomLeftButton.setOnClickListener(mButtonLeftClickListener);
    mBinding.mBottomRightButton.setOnClickListener(mButtonRightClickListener);
    mBinding.mBottomCancelReturn.setOnClickListener(mButtonCancelReturnClickListener);
    // The right button opens the shipping form and appears only when retType is 1 and retStatus is
    // exactly 12. For example, retType 1 with retStatus 13 hides it and shows the shipping block
    // instead.
    mBinding.mBottomRightButton
        .setVisibility(mDetailModel.retType == 1 && mDetailModel.retStatus == 12 ? View.VISIBLE : View.GONE);

  }

  private final View.OnClickListener mButtonLeftClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      KeFuCommonHelper.openKeFuChat(ReturnGoodsDetailActivity.this);
    }
  };

  private final View.OnClickListener mButtonRightClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Passes the whole loaded model to the shipping form. A RESULT_OK from that form comes back
      // through onActivityResult, which reloads this screen.
      ReturnGoodsWriteShipActivity.startActivity(ReturnGoodsDetailActivity.this,
          mDetailModel, REQ_WRITE_SHIP);
    }
  };

  private final View.OnClickListener mButtonCancelReturnClickListener
      = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // The cancel request is sent only after the user confirms in the dialog. It is keyed by the
      // return order number rather than the order id.
      PromptAlertDialog.alertWithCancel(
          getSupportFragmentManager(), new PromptAlertDialog.DialogCallback() {
            @Override
            public void onButtonClicked() {
              mPresenter.cancelOrderReturn(mDetailModel.retOrderNo);
            }
          }, "确认取消此次退款?");
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any RESULT_OK, whatever the request code, shows loading again and fetches the detail with
    // the same two ids.
    if (resultCode == RESULT_OK) {
      popLoading();
      mPresenter.loadReturnDataFromServer(mOrderId,mGoodsId);
    }
  }

  @Override
  public void loadNetFailed(int errorCode, String error) {
    super.loadNetFailed(errorCode, error);
    hideLoading();
    // Closing on failure means the screen never stays open without a loaded mDetailModel.
    finish();
  }

  @Override
  public void cancelReturnBoundsSuccess(boolean success) {
    // On false nothing happens here and the screen stays open. On true the caller receives
    // RESULT_OK, which makes the goods list reload.
    if(success){
      AlertUtil.showShort("取消退款成功");
      setResult(RESULT_OK);
      finish();
    }
  }
}
