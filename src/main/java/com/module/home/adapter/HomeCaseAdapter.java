/*
 * Drives a banner of case entries: each page inflates adapter_case_header into a
 * HomeCaseBannerHolder, and onBindView loads the entry's image URL as a thumbnail and shows its
 * label as the title. updateBannerData replaces the list contents and redraws all pages.
 */
package com.module.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.home.R;
import com.module.home.entity.DouFriendCaseResponse;
import com.module.home.holder.HomeCaseBannerHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeCaseAdapter extends BannerAdapter<DouFriendCaseResponse.DataBean, HomeCaseBannerHolder> {
    public HomeCaseAdapter(List<DouFriendCaseResponse.DataBean> datas) {
        super(datas);
    }

    public void updateBannerData(List<DouFriendCaseResponse.DataBean> list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public static HomeCaseAdapter create(List<DouFriendCaseResponse.DataBean> datas) {
        return new HomeCaseAdapter(datas);
    }

    @Override
    public HomeCaseBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the banner attach the page itself while the
        // parent's layout params still apply.
        return new HomeCaseBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_case_header, parent, false));
    }

    @Override
    public void onBindView(HomeCaseBannerHolder holder, DouFriendCaseResponse.DataBean data, int position, int size) {
        // getImageUrl() must return non-null for every entry, because its url field is read
        // directly.
        ImageLoader.getInstance().loadImage(data.getImageUrl().url, LoaderOptions.OPTION_THUMBNAIL_).into(holder.imageView);
        String bannerTitle = data.labelName;
        // A null or empty label makes the title INVISIBLE, which keeps its space so the page does
        // not shift. Both branches set the visibility, because holders are reused across entries.
        if (bannerTitle != null && !"".equals(bannerTitle)) {
            holder.bannerTitle.setText(bannerTitle);
            holder.bannerTitle.setVisibility(View.VISIBLE);
        } else {
            holder.bannerTitle.setVisibility(View.INVISIBLE);
        }
    }

}
