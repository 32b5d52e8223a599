/*
 * Binds praised encyclopedia entries. Each row shows the title, browse and praise counts, a cover
 * loaded from `getImageUrl().url`, and a hot icon. The icon is gone when `hot` is empty and
 * visible only when `hot` is 1.
 */
package com.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MinePraiseWikipediaAdapter extends BaseQuickAdapter<MyWikipediaDataBean.DataBean, BaseViewHolder> {
    public MinePraiseWikipediaAdapter(List<MyWikipediaDataBean.DataBean> data) {
        super(R.layout.adapter_praise_wikipedia, data);

    }

    /**
     * Starts with an empty list; rows appear once data is set or added later.
     */
    public static MinePraiseWikipediaAdapter create() {
        return new MinePraiseWikipediaAdapter(new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, MyWikipediaDataBean.DataBean item) {
        RoundedImageView mIvWiki = holder.getView(R.id.image);
        holder.setText(R.id.tv_title, item.bigTitle);
        // Counts are concatenated with "" so they are set as text, not read as resource ids.
        holder.setText(R.id.tv_look, item.browseNum + "");
        holder.setText(R.id.tv_like, item.praiseNum + "");
        ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(item.getImageUrl().url)).into(mIvWiki);

        // An empty `hot` hides the icon. Otherwise only a value of 1 shows it.
        if (CheckUtil.isEmpty(item.hot)) {
            holder.setGone(R.id.icon_hot, true);
        } else {
            ViewUtil.setVisibility(holder.getView(R.id.icon_hot), item.hot == 1);
        }

    }
}
