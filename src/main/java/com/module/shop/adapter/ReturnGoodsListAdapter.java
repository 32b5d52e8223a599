/*
 * Lists order goods for after-sale handling. Each row shows the image, name, spec, price with
 * trailing zeros trimmed by subZeroAndDot, and an after-sale button. The button's label and border
 * depend on refStatus. Taps on the button reach the adapter's child-click listener.
 */
package com.module.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.StringUtil;
import com.module.shop.R;
import com.module.shop.entity.ReturnGoodsListResponse;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public class ReturnGoodsListAdapter extends BaseQuickAdapter<ReturnGoodsListResponse.DataBean, BaseViewHolder> {
    public ReturnGoodsListAdapter() {
        super(R.layout.adapter_return_goods);
        // Registers the after-sale button so its taps go to the child-click listener instead of
        // the row click.
        addChildClickViewIds(R.id.button_sale_after);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsListResponse.DataBean item) {
        RImageView mApplyAfter = helper.getView(R.id.iv_goods);
        ImageLoader.getInstance().loadImage(item.goodsCoverImg).into(mApplyAfter);
        helper.setText(R.id.good_name, item.goodsName + "");
        helper.setText(R.id.mAttributesName, item.specs + "");
        helper.setText(R.id.goods_price_text, getContext().getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(item.sellingPrice)));
        RTextView afterSaleButton = helper.getView(R.id.button_sale_after);
        // On a holder's first bind, the button's layout text and normal border width are saved in
        // a tag keyed by the button's id. Later binds read them back from that tag.
        Object[] initialState = (Object[]) afterSaleButton.getTag(R.id.button_sale_after);
        if (initialState == null) {
            initialState = new Object[]{afterSaleButton.getText(), afterSaleButton.getHelper().getBorderWidthNormal()};
            afterSaleButton.setTag(R.id.button_sale_after, initialState);
        }
        // Restoring the saved state before the switch makes unlisted codes show the layout
        // defaults. It also stops a label or zero border from an earlier item carrying over to a
        // reused row.
        afterSaleButton.setText((CharSequence) initialState[0]);
        afterSaleButton.getHelper().setBorderWidthNormal((Integer) initialState[1]);

        // Maps refStatus to the button label. Any code not listed keeps the layout's original text
        // and border.
        switch (item.refStatus) {
            case 22:
                afterSaleButton.setText("退款中");
                break;
            case 23:
                afterSaleButton.setText("售后中");
                break;
            case 24:
                afterSaleButton.setText("退款成功");
                break;
            case 25:
                afterSaleButton.setText("退款拒绝");
                // Codes 25, 26 and 27 also drop the border to 0. For any other code, the restore
                // above brings the saved width back.
                afterSaleButton.getHelper().setBorderWidthNormal(0);
                break;
            case 26:
                afterSaleButton.setText("已取消售后");
                afterSaleButton.getHelper().setBorderWidthNormal(0);
                break;
            case 27:
                afterSaleButton.setText("退款失败");
                afterSaleButton.getHelper().setBorderWidthNormal(0);
                break;
            case 0:
                afterSaleButton.setText("申请售后");
                break;
            default:
                break;
        }
    }
}
