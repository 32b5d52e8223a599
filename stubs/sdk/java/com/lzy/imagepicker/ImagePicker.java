// Stand-in for ImagePicker (com.lzy.imagepicker): the picker's settings, read by ImageGridActivity.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * Stub: showCamera, crop, saveRectangle, style and the focus and output sizes are stored but never
 * read, so there is no camera entry and no cropping as in the real picker.
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean showCamera, crop, saveRectangle, multiMode = true;
    private int selectLimit = 9, focusWidth, focusHeight, outPutX, outPutY;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() { return imageLoader; }
    public boolean isMultiMode() { return multiMode; }
    public int getSelectLimit() { return selectLimit; }

    public void setImageLoader(ImageLoader loader) { imageLoader = loader; }
    public void setShowCamera(boolean show) { showCamera = show; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public void setSaveRectangle(boolean rect) { saveRectangle = rect; }
    public void setMultiMode(boolean multi) { multiMode = multi; }
    public void setSelectLimit(int limit) { selectLimit = limit; }
    public void setStyle(CropImageView.Style style) { this.style = style; }
    public void setFocusWidth(int w) { focusWidth = w; }
    public void setFocusHeight(int h) { focusHeight = h; }
    public void setOutPutX(int x) { outPutX = x; }
    public void setOutPutY(int y) { outPutY = y; }
}
