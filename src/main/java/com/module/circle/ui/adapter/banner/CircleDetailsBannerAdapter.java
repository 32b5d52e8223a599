/*
 * Shows a banner of media URL strings: each entry ending in ".mp4" becomes a video page, and every
 * other entry becomes an image page. getItemViewType picks the type from the data, and
 * onCreateHolder inflates the matching holder from its layout. onBindView then casts the holder
 * back by that same type before loading into it.
 */
package com.module.circle.ui.adapter.banner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.module.circle.R;
import com.module.circle.ui.adapter.banner.holder.VideoBannerHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.ImageUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class CircleDetailsBannerAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor and reused on every image bind; it asks the loader to skip
     * both the memory cache and the disk cache.
     */
    final ImageLoaderOptions option;

    private final int TYPE_IMAGE = 1;
    private final int TYPE_VIDEO = 2;

    public static CircleDetailsBannerAdapter create(List<String> list) {
        return new CircleDetailsBannerAdapter(list);
    }

    public CircleDetailsBannerAdapter(List<String> datas) {
        super(datas);
        option = new ImageLoaderOptions.Builder().asBitmap().centerCrop().placeholder(R.mipmap.image_placeholder)
                .error(R.mipmap.image_placeholder).skipMemoryCache().skipDiskCacheCache().build();
    }

    public void updateBannerData(List<String> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 返回原数据
     */
    public List<String> getBannerData() {
        // Returns the adapter's own list, not a copy. Passing it to updateBannerData therefore
        // clears it before addAll runs, which leaves the banner empty.
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_IMAGE:
                return new BannerImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case TYPE_VIDEO:
                return new VideoBannerHolder(BannerUtils.getView(parent, R.layout.banner_video));
        }
        // Any view type other than the two above falls back to an image holder.
        return new BannerImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
    }

    //返回视图类型
    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's adapter position to an index into the data list before
        // the check. The suffix test is case-sensitive: "a.mp4" gives TYPE_VIDEO, while "a.MP4" or
        // "a.jpg" gives TYPE_IMAGE.
        boolean isVideo = getData(getRealPosition(position)).endsWith(".mp4");
        if (isVideo) {
            return TYPE_VIDEO;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        switch (holder.getItemViewType()) {
            case TYPE_IMAGE:
                BannerImageHolder imageHolder = (BannerImageHolder) holder;
                ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(data), option).into(imageHolder.imageView);
                break;
            case TYPE_VIDEO:
                VideoBannerHolder videoHolder = (VideoBannerHolder) holder;
                // The player settings are applied on every bind, so a recycled holder gets them
                // too. The poster is loaded from the same converted URL as the video itself.
                videoHolder.player.isShowSeekBar(true);
                videoHolder.player.isCanTouchChangePosition(true);
                videoHolder.player.isShowTotalTime(true);
                videoHolder.player.isShowCurrentTime(true);

                ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(data), LoaderOptions.OPTION_VIDEO_POSTER).into(videoHolder.player.posterImageView);
                videoHolder.player.setUp(ImageUtil.getFullHttpUri(data), "", 0);
                break;
            default:
                break;
        }
    }

}
