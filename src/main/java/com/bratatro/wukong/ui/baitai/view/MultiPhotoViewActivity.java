/*
 * Shows the images listed in the "path" extra in a full-screen pager, opening at "position". A
 * counter like "3/5" is updated as pages change. Each page is a PhotoView that Glide loads, and
 * tapping outside the photo closes the screen. startActivityWithPath builds the intent with the
 * extra keys that initView reads.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.utils.StatusBarUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.bratatro.wukong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张照片点击预览界面
 */

public class MultiPhotoViewActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_count)
    TextView tv_count;

    List<String> paths;

    @Override
    protected void setStatusBar() {
        // Black status bar to match the full-screen viewer.
        StatusBarUtil.setColor(this, Color.BLACK);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The caller must supply "path". Without it paths is null and the size check below throws.
        paths = getIntent().getStringArrayListExtra("path");
        int position=getIntent().getIntExtra("position",0);
        // The counter is 1-based, so position 2 in a list of 5 shows "3/5". An empty list leaves
        // it unset.
        if(paths.size()>0){
            tv_count.setText((position+1)+"/"+paths.size());
        }

        viewPager.setAdapter(new MyPageAdapter(paths));
        // Set after the adapter, so the page exists when it is selected.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is the 0-based page index.
                tv_count.setText((i+1)+"/"+paths.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    /**
     * Stores the list and start index under the same keys initView reads.
     */
    public static void startActivityWithPath(Context context, ArrayList<String> path,int position) {
        Intent intent = new Intent(context, MultiPhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("path",path);
        bundle.putInt("position",position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view_layout2;
    }

    /**
     * Each page is a new PhotoView, and the view itself is returned as the page key.
     * isViewFromObject compares by identity, and destroyItem removes that same view.
     */
    class MyPageAdapter extends PagerAdapter {
        private List<String> path;

        public MyPageAdapter(List<String> path) {
            this.path = path;
        }

        @Override
        public int getCount() {
            return path.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String file = path.get(position);
            PhotoView imageView = new PhotoView(mContext);
            // DiskCacheStrategy.DATA keeps the original image data in the disk cache.
            Glide.with(mContext).load(file).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            container.addView(imageView);
            // A tap outside the image bounds closes the viewer.
            imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    finish();
                }
            });
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
