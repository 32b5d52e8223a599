/*
 * Shows at most three images from a list of image strings, each capped at a third of the real
 * screen width. When the list holds more than three, the third cell overlays a count of the images
 * that are not shown.
 */
package module.mivatra.common.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ScreenUtils;
import com.module.ui.roundedimage.SquareRoundedImageView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.R;

public class PhotoThreeRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int mImageMaxWidth;

    public static PhotoThreeRecyclerAdapter create(List<String> data) {
        return new PhotoThreeRecyclerAdapter(data);
    }

    public PhotoThreeRecyclerAdapter(List<String> data) {
        super(R.layout.item_photo_three_layout, data);
        mImageMaxWidth = ScreenUtils.getRealWidth(Latte.getApplicationContext()) / 3;
    }

    @Override
    public int getItemCount() {
        // Caps the count at three, so only the first three items are ever bound. An empty list
        // gives 0.
        return CheckUtil.isEmpty(getData()) ? 0 : Math.min(getData().size(), 3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        SquareRoundedImageView photoImage = holder.getView(R.id.photo_image);
        TextView morePhotoImage = holder.getView(R.id.text_more_photo);

        photoImage.setMaxWidth(mImageMaxWidth);
        photoImage.setMaxHeight(mImageMaxWidth);
        ImageLoader.getInstance().loadImage(item).into(photoImage);

        // Layout position 2 is the third and last visible cell. For example, with 5 images
        // getItemCount returns 3 and this cell shows +2; with exactly 3 images the overlay stays
        // hidden.
        if (getData().size() > 3 && holder.getLayoutPosition() == 2) {
            morePhotoImage.setVisibility(View.VISIBLE);
            // MessageFormat applies locale number formatting, so a hidden count of 1000 appears
            // with a grouping separator, such as +1,000.
            morePhotoImage.setText(MessageFormat.format("+{0}", getData().size() - 3));
        } else {
            morePhotoImage.setVisibility(View.GONE);
        }
    }
}
