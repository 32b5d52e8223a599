/*
 * Shows one image full screen in a zoomable PhotoView and closes when the user taps outside the
 * picture. The image comes from either a "path" string extra or a "source" int extra, and each
 * static starter puts exactly one of them. Whichever load runs dismisses the loading dialog
 * through its Glide listener, on success or on failure, and a failure also shows a toast.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.utils.StatusBarUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.bratatro.wukong.R;

/**
 * 描述：查看大图
 */

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    protected void setStatusBar() {
        // Paints the status bar opaque black to match the full-screen image viewer.
        StatusBarUtil.setColor(this, 0xFF000000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view_layout;
    }

    @Override
    public void initView(Bundle b) {
        // Both starters always attach a Bundle, so getExtras() has one when the activity is opened
        // through them.
        String path = getIntent().getExtras().getString("path");
        // The dialog is shown before any load starts; only the Glide listeners below dismiss it.
        showDialog();
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            dialogDismiss();
                            showToast("图片加载失败");
                            // Returning false lets Glide carry on with its default handling, so on
                            // success the drawable is still set into photoView.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            dialogDismiss();
                            return false;
                        }
                    })
                    .into(photoView);
        }
        // getInt gives 0 when the key is absent, so a launch by path skips this block; a resource
        // id of 0 is treated as "no image".
        int source = getIntent().getExtras().getInt("source");
        if(source != 0){
            Glide.with(this)
                    .load(source)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            dialogDismiss();
                            showToast("图片加载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            dialogDismiss();
                            return false;
                        }
                    })
                    .into(photoView);
        }
        // A tap outside the drawn image bounds closes the viewer.
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                finish();
            }
        });
    }

    public static void startActivityWithPath(Context context, String path) {
        Intent intent = new Intent(context,PhotoViewActivity.class);
        Bundle b = new Bundle();
        b.putString("path",path);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * This int overload is the one that carries a drawable resource id rather than a path.
     */
    public static void startActivityWithPath(Context context, int source){
        Intent intent = new Intent(context,PhotoViewActivity.class);
        Bundle b = new Bundle();
        b.putInt("source", source);
        intent.putExtras(b);
        context.startActivity(intent);
    }

}
