/*
 * Binds collected wiki entries into rows that show an image, a title, browse and praise counts,
 * and a hot badge whose visibility follows the entry's hot value.
 */
package com.module.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.module.ui.roundedimage.RoundedImageView;

public class CollectionWikipediaAdapter extends BaseQuickAdapter<MyWikipediaDataBean.DataBean, BaseViewHolder> {
    public CollectionWikipediaAdapter() {
        super(R.layout.adapter_collection_wikipedia);
    }

    public static CollectionWikipediaAdapter create() {
        return new CollectionWikipediaAdapter();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWikipediaDataBean.DataBean item) {
        RoundedImageView imageView = helper.getView(R.id.image);
        ImageLoader.getInstance().loadImage(item.getImageUrl().url).into(imageView);
        helper.setText(R.id.tv_title, item.bigTitle);
        // Counts are turned into strings first, because the int overload of setText treats its
        // argument as a string resource id.
        helper.setText(R.id.tv_look, item.browseNum + "");
        helper.setText(R.id.tv_like, item.praiseNum + "");
        // When CheckUtil reports hot as empty, the badge is removed from the layout; otherwise it
        // is visible only when hot equals 1.
        if (CheckUtil.isEmpty(item.hot)) {
            helper.setGone(R.id.icon_hot, true);
        } else {
            View icon_hot = helper.getView(R.id.icon_hot);
            ViewUtil.setVisibility(icon_hot, item.hot == 1);
        }
    }
}
