/*
 * Binds encyclopedia rows: big title, view count, praise count, cover image and a hot icon that is
 * removed or toggled from the item's hot value.
 */
package com.module.circle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.circle.R;
import com.module.circle.entity.newbeans.WiKiBean;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ViewUtil;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

public class CircleEncyclopediasAdapter extends BaseQuickAdapter<WiKiBean, BaseViewHolder> {

    public CircleEncyclopediasAdapter(List<WiKiBean> listData) {
        super(R.layout.adapter_encyclopedias_circle, listData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WiKiBean item) {
        RoundedImageView iv_label = helper.getView(R.id.iv_label);
        TextView tv_circle_content = helper.getView(R.id.tv_circle_content);
        TextView view_num = helper.getView(R.id.view_num);
        TextView like_num = helper.getView(R.id.like_num);

        tv_circle_content.setText(item.bigTitle);
        // Concatenating with "" passes a string, because setText with a plain int would be treated
        // as a resource id.
        view_num.setText("" + item.browseNum);
        like_num.setText("" + item.praiseNum);

        ImageLoader.getInstance().loadImage(item.getImageUrl().url).into(iv_label);
        // An empty hot value removes the icon from layout; otherwise the icon is visible only when
        // hot is 1.
        if (CheckUtil.isEmpty(item.hot)) {
            helper.setGone(R.id.icon_hot, true);
        } else {
            final ImageView icon_hot = helper.getView(R.id.icon_hot);
            ViewUtil.setVisibility(icon_hot, item.hot == 1);
        }
    }
}
