/*
 * Shows collected cases as cards in a two-column grid. Each card gets a cover image as wide as
 * half the screen with the picture's own aspect ratio, plus a label badge, title, hot icon, author
 * avatar, name and like count. The card width is computed once per adapter and reused for every
 * row.
 */
package com.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

/**
 * 收藏列表 之案例
 */
public class CollectionCaseAdapter extends BaseQuickAdapter<MyCaseBean.DataBean, BaseViewHolder> {

    /**
     * Half the screen width minus 16dp: 1080px at density 3 gives 540 - 48 = 492px. It is read
     * from the application context when the adapter is built.
     */
    private final int itemWidth = (ScreenUtils.getWidth(Latte.getApplicationContext()) / 2) - DensityUtils.dip2px(Latte.getApplicationContext(), 16);

    public CollectionCaseAdapter(List<MyCaseBean.DataBean> list) {
        super(R.layout.adapter_collect_case, list);
    }

    public static CollectionCaseAdapter create(List<MyCaseBean.DataBean> listMemberApply) {
        return new CollectionCaseAdapter(listMemberApply);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCaseBean.DataBean item) {
        RoundedImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageView icon_hot = helper.getView(R.id.icon_hot);
        RTextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_circle_content = helper.getView(R.id.tv_circle_content);

        List<UploadResultBean> bean = item.getIllustrationInfo();
        UploadResultBean newbean = new UploadResultBean();
        // Prefers the first illustration. An empty or null list leaves a newly created bean, and
        // any bean without a url falls back to item.getImageUrl().
        if (bean != null && bean.size() > 0) {
            newbean = bean.get(0);
        }

        if (newbean == null || newbean.url == null) {
            newbean = item.getImageUrl();
        }

        final ViewGroup.LayoutParams lp = iv_photo.getLayoutParams();
        lp.width = itemWidth;

        try {
            // Float math does not throw here. Width 600 and height 800 give ratio 0.75, so a 492px
            // card gets height 656. Height 0 makes the ratio infinite and the height 0; width 0
            // makes the ratio 0; 0/0 gives NaN and height 0. All of these end in the 4:3 fallback
            // below.
            float ratio = 1.0f * newbean.width / newbean.height;
            lp.height = (int) (1.0f * itemWidth / ratio);  // 向下取整

            //防0值
            if (lp.height == 0 || ratio == 0) {
                // The fallback height is three quarters of the width, so 492px gives 369px.
                lp.height = (int) (1.0f * itemWidth / (4.0f / 3.0f));
            }

            iv_photo.setLayoutParams(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!CheckUtil.isEmpty(newbean.url)) {
            CaptureImageLoader.displayShopCapture(ImageUtil.getFullHttpUri(newbean.url),iv_photo);
        }

        tv_tag.setText(item.labelName);
        String badge = item.labelName;
        // With no label, INVISIBLE hides the badge while keeping its space in the card layout.
        if (badge == null || "".equals(badge)) {
            tv_tag.setVisibility(View.INVISIBLE);
        } else {
            tv_tag.setText(badge);
            tv_tag.setVisibility(View.VISIBLE);
        }

        tv_circle_content.setText(item.title);

        // A missing hot value hides the icon; otherwise the icon shows only when hot equals 1.
        if (CheckUtil.isEmpty(item.hot)) {
            helper.setGone(R.id.icon_hot, true);
        } else {
            ViewUtil.setVisibility(helper.getView(R.id.icon_hot), item.hot == 1);
        }

        RoundedImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        CaptureImageLoader.displayUserCapture(ImageUtil.getFullHttpUri(item.img),iv_user_avatar);
        helper.setText(R.id.tv_user_name, item.eName);
        helper.setText(R.id.tv_like_number, "" + item.praiseNum);
    }
}
