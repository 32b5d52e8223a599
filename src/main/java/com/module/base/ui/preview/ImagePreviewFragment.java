/*
 * Shows one image in a zoomable photo view inside the preview pager. It takes the URL from its
 * arguments and loads it in onResume until a load succeeds. isLoaded is set only when the resource
 * is ready, so a failed page tries again on its next resume. A successful load chooses a crop or
 * fit scale by comparing the image's height with the screen's and hides the progress view. A tap
 * finishes the current activity, and onDestroyView detaches the load listener.
 */
package com.module.base.ui.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.module.base.R;
import com.module.base.app.AppManagerUtil;
import com.module.base.databinding.FragmentImagePreviewBinding;
import com.module.base.ui.BaseFragment;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.library.glide.option.ImageLoaderRequestListener;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ScreenUtils;

/**
 * 图片加载
 */

public class ImagePreviewFragment extends BaseFragment<FragmentImagePreviewBinding> implements ImageLoaderRequestListener<Drawable> {

    private static final String IMG_URL = "imgUrl";
    private String imgUrl;
    private boolean isLoaded;

    private ImageLoader imageLoader = null;

    /**
     * Keeps the URL in the arguments Bundle, so it survives when the fragment is recreated.
     * onBindView reads it back.
     */
    public static ImagePreviewFragment newInstance(String imgUrl) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString(IMG_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_image_preview;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View v) {
        imgUrl = getArguments().getString(IMG_URL);

        // A tap anywhere on the photo finishes whichever activity AppManagerUtil reports as
        // current, which closes the preview.
        mBinding.pvPic.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(ImageView view, float x, float y) {

                mContext = null;
                AppManagerUtil.getInstance().currentActivity().finish();
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();

        //在onResume中加载，已加载过则不再加载
        if(!isLoaded) {
            loadImageForUrl(imgUrl);
        }
    }

    private void loadImageForUrl(String imgUrl) {

        // The cast narrows loadImage's return so listener() and into() can be chained. The options
        // set a dark placeholder and skip both the disk cache and the memory cache.
        imageLoader = (ImageLoader) ImageLoader.getInstance().loadImage(imgUrl, new ImageLoaderOptions.Builder()
                .placeholder(R.color.black_80)
                .skipDiskCacheCache()
                .skipMemoryCache()
                .build());
        imageLoader.listener(this).into(mBinding.pvPic);

    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {

        // Clears the listener before the view goes away, so a late result no longer calls
        // onResourceReady or onLoadFailed, both of which touch mBinding.
        if (imageLoader != null) {
            imageLoader.listener(null);
            imageLoader = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onLoadFailed(String errorMsg, boolean isFirstResource) {

        AlertUtil.showShort(R.string.load_image_failed);
        // Hides the progress view on failure as well as on success, so the spinner never stays up.
        // isLoaded is left unchanged.
        mBinding.progressView.setVisibility(View.GONE);

        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, boolean isFirstResource) {

        // Compares the drawable's intrinsic height with the screen's real height. An image 4000 px
        // tall on a 2340 px screen gets CENTER_CROP, and one 1200 px tall gets FIT_CENTER.
        if (resource.getIntrinsicHeight() > ScreenUtils.getRealHeight(mContext)) { //图片太长了 就做成居中剪裁（不会把图片完全填充 只截取中间）
            mBinding.pvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mBinding.pvPic.setScaleType(ImageView.ScaleType.FIT_CENTER); //否则就是fit中心 把图片完全填充进去
        }

        mBinding.progressView.setVisibility(View.GONE);

        // Set only here, so it becomes true only after a successful load. That stops onResume from
        // loading the image again.
        isLoaded = true;

        return false;
    }
}
