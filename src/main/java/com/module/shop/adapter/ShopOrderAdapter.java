/*
 * Renders one order per row: date, item count, total, a status label and an action area. The
 * status label, button style and click type depend on orderStatus, afterSaleStatus and, for pickup
 * orders, refund. The express mode fixed in the constructor picks between two status tables. A
 * nested list shows the order's items. Every click goes through one ActionClickTypeListener:
 * action buttons report a ButtonType, and taps on the row or its items report itemClick with the
 * row position captured at bind time.
 */
package com.module.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.StringUtil;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.entity.OrderListResponse;
import com.module.ui.nestfulllistview.NestFullListView;
import com.module.ui.nestfulllistview.NestFullListViewAdapter;
import com.module.ui.nestfulllistview.NestFullViewHolder;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.utils.CommonOrderUtils;

/**
 * 订单列表适配器
 */
public class ShopOrderAdapter extends BaseQuickAdapter<OrderListResponse.DataBean.ListBean, BaseViewHolder>
{
	/**
	 * 1 为快递订单，其他为自提订单
	 */
	private int mExpressWay = 1;
	/**
	 * Null until setActionClickListener is called; each handler checks it at click time, so it may
	 * be set after rows are bound.
	 */
	private ActionClickTypeListener mAClickTypeListener = null;

	public ShopOrderAdapter(int expressWay)
	{
		super(R.layout.adapter_shop_order, new ArrayList<>());
		// Fixed for the adapter's life: 1 selects the express status table, and any other value
		// selects the pickup table.
		mExpressWay = expressWay;
	}

	public void setActionClickListener(ActionClickTypeListener listener)
	{
		mAClickTypeListener = listener;
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderListResponse.DataBean.ListBean item)
	{
		TextView orderDate, orderStatue;
		NestFullListView mActionListView;
		TextView mPayGoodsNumText, mPayBoundsText;
		LinearLayout mActionContainer;
		RTextView mActionBtnLogistics, mActionBtn;

		orderDate = helper.getView(R.id.mTvOrderDate);
		orderStatue = helper.getView(R.id.mOrderStatue);
		mActionListView = helper.getView(R.id.mNestFullListView);

		mPayGoodsNumText = helper.getView(R.id.mPayGoodsNumText);
		mPayBoundsText = helper.getView(R.id.mPayBoundsText);

		mActionContainer = helper.getView(R.id.mActionContainer);
		mActionBtnLogistics = helper.getView(R.id.mActionBtnLogistics);
		mActionBtn = helper.getView(R.id.mActionBtn);

		orderDate.setText(item.createTime);
		// The count is the size of orderItemList, so an order with 3 items passes "3" into
		// order_pay_tip.
		mPayGoodsNumText.setText(getContext().getString(R.string.order_pay_tip, "" + item.orderItemList.size()));
		mPayBoundsText.setText(getContext().getString(R.string.order_pay_bounds, CommonOrderUtils.rvZeroAndDot(item.totalPrice.doubleValue())));
		if (mExpressWay == 1)
		{
			// The logistics button shows only for status 3, the only case that gives it a click
			// listener.
			ViewUtil.setVisibility(mActionBtnLogistics, item.orderStatus == 3);
			// Button text comes from CommonOrderUtils for the status and after-sale pair; the
			// switch below sets only colours, visibility and clicks.
			mActionBtn.setText(CommonOrderUtils.getOrderActionButtonText(item.orderStatus, item.afterSaleStatus));
			// Rows are reused, so each listed case sets the container visibility itself. A status
			// outside these cases leaves the label, colours and container as they already were.
			switch (item.orderStatus)
			{
			case 0://待付款
				orderStatue.setText("待付款");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionContainer.setVisibility(View.VISIBLE);
				mActionBtn.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				mActionBtn.setOnClickListener(v -> {
					if (mAClickTypeListener != null)
					{
						mAClickTypeListener.actionButtonClick(ButtonType.GO_PAY, helper.getLayoutPosition(), item);
					}
				});
				break;
			case 1://待发货
			case 2:
				orderStatue.setText("待发货");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				// With an after-sale record, a bordered red button reports REFUND_GO; without one,
				// the action area is hidden.
				if (item.afterSaleStatus > 0)
				{
					mActionContainer.setVisibility(View.VISIBLE);
					mActionBtn.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
					mActionBtn.getHelper().setBorderWidthNormal(1);
					mActionBtn.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
					mActionBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
					mActionBtn.setOnClickListener(v -> {
						if (mAClickTypeListener != null)
						{
							mAClickTypeListener.actionButtonClick(ButtonType.REFUND_GO, helper.getLayoutPosition(), item);
						}
					});
				}
				else
					mActionContainer.setVisibility(View.GONE);
				break;
			case 3://待收货
				orderStatue.setText("待收货");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionContainer.setVisibility(View.VISIBLE);
				mActionBtn.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
				mActionBtn.getHelper().setBorderWidthNormal(1);
				mActionBtn.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionBtn.setOnClickListener(v -> {
					if (mAClickTypeListener != null)
					{
						// The button type is chosen at click time: REFUND_GO when afterSaleStatus
						// > 0, otherwise CONFIRM_TAKE_GOODS.
						mAClickTypeListener.actionButtonClick(item.afterSaleStatus > 0 ? ButtonType.REFUND_GO : ButtonType.CONFIRM_TAKE_GOODS, helper.getLayoutPosition(), item);
					}
				});
				mActionBtnLogistics.setOnClickListener(v -> {
					if (mAClickTypeListener != null)
					{
						mAClickTypeListener.actionButtonClick(ButtonType.LOOK_LOGISTICS, helper.getLayoutPosition(), item);
					}
				});
				break;
			case 4://交易成功
				orderStatue.setText("交易成功");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
				mActionContainer.setVisibility(View.VISIBLE);
				// The button is styled before the branch, so both outcomes share the bordered
				// look.
				mActionBtn.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
				mActionBtn.getHelper().setBorderWidthNormal(1);
				mActionBtn.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				// Only this branch keeps the action area visible; the else branch hides it and
				// attaches BUY_GAIN to the button.
				if (item.afterSaleStatus > 0)
				{
					mActionContainer.setVisibility(View.VISIBLE);
					mActionBtn.setOnClickListener(v -> {
						if (mAClickTypeListener != null)
						{
							mAClickTypeListener.actionButtonClick(ButtonType.REFUND_GO, helper.getLayoutPosition(), item);
						}
					});
				}
				else
				{
					mActionContainer.setVisibility(View.GONE);
					mActionBtn.setOnClickListener(v -> {
						if (mAClickTypeListener != null)
						{
							mAClickTypeListener.actionButtonClick(ButtonType.BUY_GAIN, helper.getLayoutPosition(), item);
						}
					});
				}
				break;
			// Statuses -1, -2 and -3 all show the same closed label, and none of them has actions.
			case -1:
			case -2:
			case -3:
				orderStatue.setText("已关闭");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
				mActionContainer.setVisibility(View.GONE);
				break;
			case 10:
				orderStatue.setText("已取消");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
				mActionContainer.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
		else
		{
			// In the pickup table the button text is set here per case, and the logistics button
			// is made INVISIBLE, so it keeps its space instead of collapsing.
			switch (item.orderStatus)
			{
			case 0:
				mActionContainer.setVisibility(View.VISIBLE);
				mActionBtnLogistics.setVisibility(View.INVISIBLE);

				orderStatue.setText("待付款");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionBtn.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				mActionBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				mActionBtn.setText("去支付");
				mActionBtn.setOnClickListener(v -> {
					if (mAClickTypeListener != null)
					{
						mAClickTypeListener.actionButtonClick(ButtonType.GO_PAY, helper.getLayoutPosition(), item);
					}
				});
				break;
			case 1:
				// No refund, or a refund with status 3, counts as no active refund and offers the
				// pickup-code button. Otherwise refund status 1 or 2 shows the refunding label and
				// any other status the refund-succeeded label, so status 4 reads as succeeded.
				if (ObjectUtils.isEmpty(item.refund) || item.refund.status == 3)
				{
					orderStatue.setText("待自提");

					mActionBtnLogistics.setVisibility(View.INVISIBLE);
					mActionContainer.setVisibility(View.VISIBLE);

					mActionBtn.setText("查看提取码");
					mActionBtn.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
					mActionBtn.getHelper().setBorderWidthNormal(1);
					mActionBtn.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
					mActionBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
					mActionBtn.setOnClickListener(v -> {
						if (mAClickTypeListener != null)
						{
							mAClickTypeListener.actionButtonClick(ButtonType.TAKE_CODE, helper.getLayoutPosition(), item);
						}
					});
				}
				else
				{
					mActionContainer.setVisibility(View.GONE);
					orderStatue.setText(item.refund.status == 1 || item.refund.status == 2 ? "退款中" : "退款成功");
				}
				// Set after both branches, so the status-1 label is red either way.
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				break;
			case 2:
				// Same refund test as status 1, but without an active refund the order reads as
				// picked up and has no actions.
				if (ObjectUtils.isEmpty(item.refund) || item.refund.status == 3)
				{
					orderStatue.setText("已自提");
					orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
					mActionContainer.setVisibility(View.GONE);
				}
				else
				{
					orderStatue.setText(item.refund.status == 1 || item.refund.status == 2 ? "退款中" : "退款成功");
					mActionContainer.setVisibility(View.GONE);
					orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b));
				}
				break;
			case -1:
				orderStatue.setText("已取消");
				orderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
				mActionContainer.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
		// One listener per bind, shared by the row and every nested item row, so both report the
		// same position and order.
		ItemClickListener clickListener = new ItemClickListener(helper.getLayoutPosition(), item);
		mActionListView.setAdapter(OrderBodyGoodsAdapter.create(item.orderItemList, clickListener));
		helper.itemView.setOnClickListener(clickListener);
	}

	/**
	 * Static, so it cannot reach the outer adapter; it receives the row's ItemClickListener and
	 * uses the application context for strings.
	 */
	private static class OrderBodyGoodsAdapter extends NestFullListViewAdapter<OrderListResponse.DataBean.ListBean.OrderItemListBean>
	{
		private final ItemClickListener clickListener;

		public OrderBodyGoodsAdapter(List<OrderListResponse.DataBean.ListBean.OrderItemListBean> mDataset, ItemClickListener clickListener)
		{
			super(R.layout.adapter_order_body_layout, mDataset);
			this.clickListener = clickListener;
		}

		public static OrderBodyGoodsAdapter create(List<OrderListResponse.DataBean.ListBean.OrderItemListBean> mDataset, ItemClickListener clickListener)
		{
			return new OrderBodyGoodsAdapter(mDataset, clickListener);
		}

		@Override
		public void onBind(int pos, OrderListResponse.DataBean.ListBean.OrderItemListBean vm, NestFullViewHolder holder)
		{
			RImageView mGoodImage;
			mGoodImage = holder.getView(R.id.iv_goods);
			// The stored cover path is expanded by ImageUtil.getFullHttpUri before loading.
			ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(vm.goodsCoverImg)).into(mGoodImage);
			holder.setText(R.id.good_name, vm.goodsName);
			holder.setText(R.id.mAttributesName, vm.specs);
			holder.setText(R.id.goods_price_text, Latte.getApplicationContext().getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(vm.sellingPrice + "")));
			holder.setText(R.id.goods_num_text, MessageFormat.format("x{0}", vm.goodsCount));
			// An empty string when there is no after-sale record clears text left from a recycled
			// item view.
			holder.setText(R.id.mAfterServiceStatus, vm.afterSaleStatus > 0 ? CommonOrderUtils.getOrderRefundString(vm.refStatus) : "");
			// Tapping the image opens the goods detail page directly and bypasses the action
			// listener; taps elsewhere on the item go to clickListener.
			mGoodImage.setOnClickListener(v -> IntentUtil.getInstance().toGoodsDetailNewPage(vm.goodsId, vm.goodsType));
			holder.getView(R.id.mItemConvert).setOnClickListener(clickListener);
		}
	}

	/**
	 * Non-static, so onClick reads the adapter's current mAClickTypeListener and not a copy taken
	 * at bind time.
	 */
	private final class ItemClickListener implements View.OnClickListener
	{
		private final int clickPosition;
		private final OrderListResponse.DataBean.ListBean clickBean;

		public ItemClickListener(int clickPosition, OrderListResponse.DataBean.ListBean clickBean)
		{
			this.clickPosition = clickPosition;
			this.clickBean = clickBean;
		}

		@Override
		public void onClick(View v)
		{
			if (mAClickTypeListener != null)
			{
				mAClickTypeListener.itemClick(clickPosition, clickBean);
			}
		}
	}

	public interface ActionClickTypeListener
	{
		/**
		 * Receives the button type, the layout position captured when the listener was attached,
		 * and the row's order.
		 */
		void actionButtonClick(ButtonType type, int pos, OrderListResponse.DataBean.ListBean vm);

		void itemClick(int pos, OrderListResponse.DataBean.ListBean vm);
	}

	public enum ButtonType
	{
		REFUND_GO, LOOK_LOGISTICS, CONFIRM_TAKE_GOODS, GO_PAY, BUY_GAIN, REMIND_SEND, DELETE_ORDER, TAKE_CODE
	}
}
