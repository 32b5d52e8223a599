/*
 * Binds a list of image source strings to square rounded image views, one per item_photo_layout
 * row. The constructor sets a size cap of one third of the real screen width. convert applies that
 * cap to each view and passes the string to the shared ImageLoader.
 */
package module.mivatra.common.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.ScreenUtils;
import com.module.ui.roundedimage.SquareRoundedImageView;

import java.util.List;

import module.mivatra.common.R;

public class CommonPhotoRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This is computed once, at construction, from the screen width and is never updated. For
     * example, a 1080-pixel-wide screen gives 360.
     */
    private final int mImageMaxWidth;

    public static CommonPhotoRecyclerAdapter create(List<String> data) {
        return new CommonPhotoRecyclerAdapter(data);
    }

    public CommonPhotoRecyclerAdapter(List<String> data) {
        super(R.layout.item_photo_layout, data);
        mImageMaxWidth = ScreenUtils.getRealWidth(Latte.getApplicationContext()) / 3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        SquareRoundedImageView photoImage = holder.getView(R.id.photo_image);
        // Width and height get the same cap, so each image stays within a square of mImageMaxWidth
        // on each side.
        photoImage.setMaxWidth(mImageMaxWidth);
        photoImage.setMaxHeight(mImageMaxWidth);
        ImageLoader.getInstance().loadImage(item).into(photoImage);
    }
}
