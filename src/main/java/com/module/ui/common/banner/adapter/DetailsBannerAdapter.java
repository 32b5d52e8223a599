/*
 * Feeds a banner with URL strings, rendering each as either an image page or a video page.
 * getItemViewType picks the layout from the URL suffix, onCreateHolder inflates the matching
 * holder, and onBindView either loads the image or configures the player, using the shared load
 * options. Positions go through getRealPosition because the banner's adapter positions can differ
 * from data positions when it loops.
 */
package com.module.ui.common.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.library.utils.ImageUtil;
import com.module.ui.R;
import com.module.ui.common.banner.holder.VideoBannerHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class DetailsBannerAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {
    private final int TYPE_IMAGE = 1;
    private final int TYPE_VIDEO = 2;

    /**
     * Bitmap, centre-cropped load options, built once and reused for every image and video poster.
     */
    final ImageLoaderOptions option;

    public DetailsBannerAdapter(List<String> mDatas) {
        super(mDatas);

        option = new ImageLoaderOptions.Builder().
                asBitmap().
                centerCrop().
                build();

    }

    public static DetailsBannerAdapter create(List<String> mDatas) {
        return new DetailsBannerAdapter(mDatas);
    }

    /**
     * Replaces the contents of the adapter's own list in place, then rebinds every page.
     */
    public void updateBannerData(List<String> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_IMAGE:
                return new BannerImageHolder(BannerUtils.getView(parent, com.module.ui.R.layout.banner_image));
            case TYPE_VIDEO:
                return new VideoBannerHolder(BannerUtils.getView(parent, R.layout.banner_video));
        }
        // Any unexpected view type falls back to an image page.
        return new BannerImageHolder(BannerUtils.getView(parent, com.module.ui.R.layout.banner_image));
    }

    @Override
    public int getItemViewType(int position) {
        String url = getData(getRealPosition(position));

        // The suffix test is case-sensitive: "clip.mp4" gives video type 2, while "clip.MP4" or
        // "a.jpg" give image type 1; the literals match TYPE_VIDEO and TYPE_IMAGE.
        if (url.endsWith(".mp4")) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String url, int position, int size) {

        switch (holder.getItemViewType()) {
            case TYPE_IMAGE:
                BannerImageHolder bannerImageHolder = (BannerImageHolder) holder;
                ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(url), option).into(bannerImageHolder.imageView);
                break;
            case TYPE_VIDEO:
                VideoBannerHolder bannerVideHolder = (VideoBannerHolder) holder;

                bannerVideHolder.player.isShowSeekBar(true);
                bannerVideHolder.player.isCanTouchChangePosition(true);
                bannerVideHolder.player.isShowTotalTime(true);
                bannerVideHolder.player.isShowCurrentTime(true);

                // The video URL itself is given to the image loader as the poster, before setUp
                // hands the same full URI to the player.
                ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(url), option).into(bannerVideHolder.player.posterImageView);
                bannerVideHolder.player.setUp(ImageUtil.getFullHttpUri(url), "", 0);
                break;
        }


    }

}
