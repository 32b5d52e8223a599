/*
 * Binds essay items into two-column waterfall cards: publisher name and avatar, text, praise
 * count, a hot badge, and a cover image whose height follows the first illustration's aspect
 * ratio. Every card shares one pixel width that is computed once. On each bind, convert resizes
 * the recycled cover view's layout params before loading the thumbnail, so cards of different
 * heights line up in equal-width columns.
 */
package com.module.circle.ui.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.circle.R;
import com.module.circle.entity.newbeans.EssayListBean;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.ViewUtil;
import com.module.ui.roundedimage.RoundedImageView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class CircleInformalEssayWaterfallAdapter extends BaseQuickAdapter<EssayListBean.ListBean, BaseViewHolder> {
   /**
    * Half the screen width minus 18dp converted to pixels, fixed when the adapter is built; for
    * example, a 1080-pixel screen where 18dp is 54 px gives 540 − 54 = 486.
    */
   private final int itemWidth = ScreenUtils.getWidth(Latte.getApplicationContext()) / 2 - DensityUtils.dip2px(Latte.getApplicationContext(),18);
    public CircleInformalEssayWaterfallAdapter(List<EssayListBean.ListBean> data) {
        super(R.layout.adapter_waterfall_circle,data);
    }
    public static CircleInformalEssayWaterfallAdapter create(List<EssayListBean.ListBean> data){
        return new CircleInformalEssayWaterfallAdapter(data);
    }
    @Override
    protected void convert(BaseViewHolder helper, EssayListBean.ListBean item) {

        RoundedImageView mImageView =  helper.getView(R.id.iv_user);
        ImageView iv_hot = helper.getView(R.id.icon_hot);
        TextView tv_content =  helper.getView(R.id.tv_circle_content);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        RoundedImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);      //用户头像
        TextView mComment_number = helper.getView(R.id.tv_comment_number);      //文章点赞数

        //1:官方
        if (item.publisherType==1){
            iv_user_avatar.setImageResource(R.mipmap.official_head);
            tv_user_name.setText("星云官方");
            tv_user_name.setTextColor(Color.parseColor("#C30F23"));
        }else{
            tv_user_name.setText(item.userName);
            tv_user_name.setTextColor(Color.parseColor("#303132"));
            //头像
            CaptureImageLoader.displayUserCapture(item.headPortrait,iv_user_avatar);
        }
        // 文章内容
        tv_content.setText(item.content);
       // 文章点赞数
        mComment_number.setText(MessageFormat.format("{0}", item.praiseNum));
        //热门标识
        ViewUtil.setVisibility(iv_hot,item.hot==1);
        List<UploadResultBean> illustrations = item.getIllustrationInfo();
        UploadResultBean illustration=null;
        // Only the first illustration decides the cover; a null or empty list leaves illustration
        // null.
        if (illustrations != null && illustrations.size() > 0) {
            illustration = illustrations.get(0);
        }
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = itemWidth;
        // With no illustration, the cover is cleared and the 4:3 height is used.
        if (illustration == null) {
            layoutParams.height = (int) (itemWidth  / (4 / 3f));
            mImageView.setLayoutParams(layoutParams);
            mImageView.setImageDrawable(null);
            return;
        }
        try {
            // Cover height is the shared width divided by width/height: an 800×600 image gives
            // 1.333 and 486 / 1.333 → 364, while a 600×1200 image gives 0.5 and 972.
            float scale =1.0f*illustration.width / illustration.height;
            layoutParams.height = (int) (itemWidth*1.0f / scale) ;
            // An illustration height of 0 makes the scale infinite, and 0×0 gives NaN. Both cast
            // to 0 here, while a width of 0 gives a scale of 0. Either way a 4:3 ratio is used
            // instead: 486 / (4/3) → 364.
            if (layoutParams.height==0 || scale == 0){
                layoutParams.height = (int) (itemWidth  / (4 / 3f));
            }
            mImageView.setLayoutParams(layoutParams);
            ImageLoader.getInstance()
                    .loadImage(ImageUtil.getFullHttpUri(illustration.url), LoaderOptions.OPTION_THUMBNAIL_)
                    .into(mImageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
