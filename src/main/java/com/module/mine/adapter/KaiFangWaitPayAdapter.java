/*
 * Binds one order row for the pending-payment and repayment lists. The header shows a date and a
 * person's name. Five amounts are formatted to two decimals, and the label, price and action
 * button are chosen from the adapter's `type` and the row's `webStatus` or `flowStatus`. The row's
 * `projectItems` are then wrapped into one synthetic group bean, which is written back onto the
 * item's `goodsInfoList`. That list goes to a nested `KaiFangDaiFuKuanTypeNameAdapter` in the
 * row's inner RecyclerView. The same `itemOnclick` callback and the registered child click ids
 * connect these rows to the host screen.
 */
package com.module.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.TimeUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 待付款 和 已经还款等加载数据
 */
public class KaiFangWaitPayAdapter extends BaseQuickAdapter<DaiFuKuanBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Not called here; each nested adapter built in `convert` receives it unchanged.
     */
    private final KaiFangDaiFuKuanTypeNameAdapter.ItemOnclick itemOnclick;
    /**
     * Equal to 2, it selects the `webStatus`-based labels; any other value selects the
     * `flowStatus`-based labels. It is also forwarded to every nested adapter.
     */
    private final int type;


    public KaiFangWaitPayAdapter(List<DaiFuKuanBean.DataBean.ListBean> list, int type, KaiFangDaiFuKuanTypeNameAdapter.ItemOnclick itemOnclick) {
        super(R.layout.item_kaifang_dai_fu_kuan, list);
        this.type = type;
        this.itemOnclick = itemOnclick;
        // Clicks on these four views go to the child-click listener the host sets on this adapter,
        // not to `itemOnclick`.
        addChildClickViewIds(R.id.tv_dai_fu_ming_xi, R.id.tv_fkm, R.id.tv_more, R.id.ll_alllayout);
    }

    /**
     * Runs on every bind of a recycled holder, so each branch below sets the visibility of the pay
     * button and detail row again rather than relying on the previous row's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, DaiFuKuanBean.DataBean.ListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.rv_detail_bottom);
        LinearLayout linearLayout = helper.getView(R.id.lly_bottom);
        TextView mTvTime = helper.getView(R.id.tv_time_and_name);
        TextView tvDaifu = helper.getView(R.id.tv_dai_fu);
        TextView tvPrice = helper.getView(R.id.tv_price);
        RTextView tvfkm = helper.getView(R.id.tv_fkm);
        LinearLayout lly_ming_xi = helper.getView(R.id.lly_ming_xi);

        // With `dataType` 1 the pay button may still be visible, but a disabled view does not fire
        // its registered click.
        if (item.dataType == 1) {
            tvfkm.setEnabled(false);
        } else {
            tvfkm.setEnabled(true);
        }

        // 创建人为空时依次取治疗师、医生
        String name = item.creatorName;
        if (ObjectUtils.isEmpty(item.creatorName)) {
            name = item.therapistName;
            if (ObjectUtils.isEmpty(item.therapistName)) {
                name = item.doctorName;
            }
        }

        // The emptiness check runs before the > 0 comparison. If creator, therapist and doctor
        // names are all empty, only the date is shown.
        if (ObjectUtils.isNotEmpty(item.createDate) && item.createDate > 0) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(MessageFormat.format("{0}  {1}", DateUtil.getFormatDateYarAndTime(item.createDate), ObjectUtils.isEmpty(name) ? "" : name ));
        } else if (item.webStatus == 2 || item.webStatus == 4) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(MessageFormat.format("{0}", DateUtil.getFormatDateYarAndTime(item.placeDate)));
        } else {
            mTvTime.setVisibility(View.GONE);
        }

        String prices;
        String payablePrice;//应付款
        String debtPrice;//欠款
        String paidPrice;//已付
        String totalDebtPrice;//总欠款

        // Missing amounts fall back to "0.00". These strings are compared as text below (payablePrice
        // against paidPrice), so they must share the same two-decimal form.
        if (ObjectUtils.isNotEmpty(item.totalDebtAmount)) {
            totalDebtPrice = BigDecimalUtils.showText(item.totalDebtAmount, 2, false);
        } else {
            totalDebtPrice = "0.00";
        }
        if (ObjectUtils.isNotEmpty(item.payableAmount)) {
            payablePrice = BigDecimalUtils.showText(item.payableAmount, 2, false);
        } else {
            payablePrice = "0.00";
        }
        if (ObjectUtils.isNotEmpty(item.toPayAmount)) {
            prices = BigDecimalUtils.showText(item.toPayAmount, 2, false);
        } else {
            prices = "0.00";
        }
        if (ObjectUtils.isNotEmpty(item.alreadyPayAmount)) {
            paidPrice = BigDecimalUtils.showText(item.alreadyPayAmount, 2, false);
        } else {
            paidPrice = "0.00";
        }
        if (ObjectUtils.isNotEmpty(item.debtAmount)) {
            debtPrice = BigDecimalUtils.showText(item.debtAmount, 2, false);
        } else {
            debtPrice = "0.00";
        }

        // Any webStatus other than 1, 2 or 4 hides the button and detail row and clears the
        // label and price text.
        if (type == 2) {
            if (1 == item.webStatus) {
                // Equal text means fully paid, for example "250.00" and "250.00". In that case the
                // button is hidden and the paid amount is shown under "总计".
                if (payablePrice.equals(paidPrice)) {
                    tvfkm.setVisibility(View.GONE);
                    lly_ming_xi.setVisibility(View.VISIBLE);
                    tvDaifu.setText("总计");
                    tvPrice.setText(MessageFormat.format(" ¥{0}", "" + paidPrice));
                } else {
                    tvfkm.setVisibility(View.VISIBLE);
                    lly_ming_xi.setVisibility(View.VISIBLE);
                    tvDaifu.setText("总欠款");
                    tvfkm.setText("整单还款");
                    if (ObjectUtils.isNotEmpty(item.debtRepaidAmount)) {
                        // Remaining debt is `debtAmount` minus `debtRepaidAmount` at scale 2,
                        // re-formatted to two decimals. For example, 300.00 − 120.50 gives
                        // "179.50".
                        String showText = BigDecimalUtils.showText(BigDecimalUtils.delnew(item.debtAmount, ObjectUtils.isNotEmpty(item.debtRepaidAmount) ? item.debtRepaidAmount : "0.00", 2), 2, false);

                        tvPrice.setText(MessageFormat.format(" ¥{0}", "" + showText));

                    } else {
                        // With no repaid amount recorded, the full `debtAmount` text is shown as
                        // the outstanding debt.
                        tvPrice.setText(MessageFormat.format(" ¥{0}", "" + debtPrice));
                    }
                }
            } else if (2 == item.webStatus || 4 == item.webStatus) {
                tvfkm.setVisibility(View.GONE);
                lly_ming_xi.setVisibility(View.GONE);
                tvDaifu.setText("总还款");
                tvPrice.setText(MessageFormat.format(" ¥{0}", "" + totalDebtPrice));
            } else {
                tvfkm.setVisibility(View.GONE);
                lly_ming_xi.setVisibility(View.GONE);
                tvDaifu.setText("");
                tvPrice.setText("");
            }
        } else {
            // For the other list type, only `flowStatus` 3 can switch the row to repayment mode. A
            // missing or any other `flowStatus` shows "去付款" with `toPayAmount`.
            if (ObjectUtils.isNotEmpty(item.flowStatus)) {
                if (item.flowStatus == 3) {
                    // When `debtRepaidAmount` is empty, "0.00" is subtracted, so the result is the
                    // whole `debtAmount`. For example, 50.00 − 0.00 gives "50.00".
                    String showText = BigDecimalUtils.showText(BigDecimalUtils.delnew(item.debtAmount, ObjectUtils.isNotEmpty(item.debtRepaidAmount) ? item.debtRepaidAmount : "0.00", 2), 2, false);
                    // This relies on the two-decimal text. For example, 80.00 − 80.00 gives
                    // "0.00", so nothing is owed and the row falls back to the to-pay amount with
                    // "去付款".
                    if (showText.equals("0.00")) {
                        tvfkm.setVisibility(View.VISIBLE);
                        lly_ming_xi.setVisibility(View.VISIBLE);
                        tvDaifu.setText("总待付");
                        tvfkm.setText("去付款");
                        tvPrice.setText(MessageFormat.format(" ¥{0}", "" + prices));
                    } else {
                        tvfkm.setVisibility(View.VISIBLE);
                        lly_ming_xi.setVisibility(View.VISIBLE);
                        tvDaifu.setText("总欠款");
                        tvfkm.setText("整单还款");
                        tvPrice.setText(MessageFormat.format(" ¥{0}", "" + showText));
                    }
                } else {
                    tvfkm.setVisibility(View.VISIBLE);
                    lly_ming_xi.setVisibility(View.VISIBLE);
                    tvDaifu.setText("总待付");
                    tvfkm.setText("去付款");
                    tvPrice.setText(MessageFormat.format(" ¥{0}", "" + prices));
                }
            } else {
                tvfkm.setVisibility(View.VISIBLE);
                lly_ming_xi.setVisibility(View.VISIBLE);
                tvDaifu.setText("总待付");
                tvfkm.setText("去付款");
                tvPrice.setText(MessageFormat.format(" ¥{0}", "" + prices));
            }
        }

        // An empty `projectItems` leaves `item.goodsInfoList` as it arrived. Otherwise that list
        // is replaced on the item itself by a one-element list holding a group named "自用".
        if (ObjectUtils.isNotEmpty(item.projectItems)) {
            ArrayList<DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean> goodsInfoLists = new ArrayList<>();
            item.goodsInfoList = goodsInfoLists;
            DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean goodsInfoListBean = new DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean();
            goodsInfoListBean.name = "自用";
            goodsInfoListBean.status = item.status;
            goodsInfoListBean.flowStatus = item.flowStatus;
            goodsInfoListBean.webStatus = item.webStatus;
            // The checks run in order. `status` 10 with `flowStatus` 1, 6 or 3, and `status` 40 or
            // 41, take `payableAmount`. `status` 10 with any other `flowStatus` falls through to
            // the `webStatus` check. If nothing matches, `allToPayAmount` stays unset.
            if ((ObjectUtils.isNotEmpty(item.status) && ObjectUtils.isNotEmpty(item.flowStatus) && item.status == 10 && item.flowStatus == 1)
                    || (ObjectUtils.isNotEmpty(item.status) && ObjectUtils.isNotEmpty(item.flowStatus) && item.status == 10 && item.flowStatus == 6)) {
                goodsInfoListBean.allToPayAmount = item.payableAmount;
            } else if (ObjectUtils.isNotEmpty(item.status) && ObjectUtils.isNotEmpty(item.flowStatus) && item.status == 10 && item.flowStatus == 3) {
                goodsInfoListBean.allToPayAmount = item.payableAmount;
            } else if (ObjectUtils.isNotEmpty(item.status) && item.status == 40) {
                goodsInfoListBean.allToPayAmount = item.payableAmount;
            } else if (ObjectUtils.isNotEmpty(item.status) && item.status == 41) {
                goodsInfoListBean.allToPayAmount = item.payableAmount;
            } else if (ObjectUtils.isNotEmpty(item.webStatus) && (item.webStatus == 2 || item.webStatus == 4)) {
                goodsInfoListBean.allToPayAmount = item.totalDebtAmount;
                if (ObjectUtils.isNotEmpty(item.placeDate)) {
                    mTvTime.setText(TimeUtils.millis2String(item.placeDate, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)) + " ");
                } else {
                    mTvTime.setText("");
                }
            }
            // `status` 10 with `flowStatus` 1 or 6 never gets `allDebtPayAmount`. Every other row
            // copies `nowNeedPayAmount` when it is present.
            if ((ObjectUtils.isNotEmpty(item.status) && ObjectUtils.isNotEmpty(item.flowStatus) && item.status == 10 && item.flowStatus == 1)
                    || (ObjectUtils.isNotEmpty(item.status) && ObjectUtils.isNotEmpty(item.flowStatus) && item.status == 10 && item.flowStatus == 6)) {

            } else {
                if (ObjectUtils.isNotEmpty(item.nowNeedPayAmount)) {
                    goodsInfoListBean.allDebtPayAmount = item.nowNeedPayAmount;
                }
            }
            // The count is stored as text; for example, three project items give "3".
            goodsInfoListBean.listNum = item.projectItems.size() + "";
            goodsInfoListBean.goodsList = item.projectItems;
            goodsInfoLists.add(goodsInfoListBean);
        }

        // Only `status` 40 hides the bottom block; every other or missing status shows it.
        if (ObjectUtils.isNotEmpty(item.status) && item.status == 40) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // A new nested adapter and layout manager are created on each bind. They receive the item
        // itself along with its `goodsInfoList`, `webStatus`, `dataType` and `flowStatus`.
        KaiFangDaiFuKuanTypeNameAdapter adapter = new KaiFangDaiFuKuanTypeNameAdapter(false, type, item.webStatus, item.goodsInfoList, item.dataType, itemOnclick, item.flowStatus,item);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(adapter);
    }
}
