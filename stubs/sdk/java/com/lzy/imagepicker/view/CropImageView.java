// Stand-in for ImagePicker's CropImageView: only the crop frame shapes (the stand-in picker does not crop).
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE }
}
