/*
 * Shows a swipeable full-screen preview of the image URLs passed in the intent, with one
 * ImagePreviewFragment per URL and an "n/total" indicator. mCurrentPosition, updated on each page
 * change, decides which URL the save button acts on. Saving first checks storage permission. If it
 * is already held, Glide loads the bitmap and LocalGalleryWriter writes it. If it had to be
 * requested and every permission was granted, a background task downloads the original file,
 * copies it into the app's folder and triggers a media scan. mDownloadingFlagMap keeps that
 * download path to one task per page at a time.
 */
package com.module.base.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.R;
import com.module.base.databinding.ActivityImagePreviewBinding;
import com.module.base.ui.BaseActivity;
import com.module.library.config.Latte;
import com.module.library.glide.GlideApp;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.LatteLogger;
import com.module.library.utils.PermissionUtils;
import com.module.library.utils.file.FileUtil;
import com.module.library.utils.file.LocalGalleryWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片预览
 */

public class ImagePreviewActivity extends BaseActivity<ActivityImagePreviewBinding> implements ViewPager.OnPageChangeListener {

    private final static String TAG = "ImagePreviewActivity";

    private static final int PERMISSION_REQUEST_CODE = 1001;

    /**
     * The intent extra keys. startPreview and startPreviewSingle write them, and initData reads
     * them.
     */
    public static final String IMG_URLS = "mImageUrls";
    public static final String POSITION = "position";

    /**
     * Replaced in initData by the list read from the intent. It must hold at least one URL after
     * that, or the activity finishes.
     */
    private List<String> mImageUrls = new ArrayList<>();

    private final List<ImagePreviewFragment> mFragments = new ArrayList<>();
    private int mCurrentPosition;
    /**
     * Maps a page index to whether a download for that page is running. initData seeds an entry
     * for every index, so the unboxing in downloadImg never sees a missing key.
     */
    private final Map<Integer, Boolean> mDownloadingFlagMap = new HashMap<>();

    private LocalGalleryWriter galleryWriter;

    /**
     * The cast means the caller must pass an actual ArrayList. Any other List implementation fails
     * here with a ClassCastException.
     */
    public static void startPreview(Context context, int currentPosition, List<String> imageUrls) {

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(POSITION, currentPosition);
        intent.putStringArrayListExtra(IMG_URLS, (ArrayList<String>) imageUrls);

        context.startActivity(intent);
    }

    /**
     * The list holds exactly one URL, so 0 is the only position that the save paths can index.
     */
    public static void startPreviewSingle(Context context, int currentPosition, String imageUrl) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(POSITION, currentPosition);
        intent.putStringArrayListExtra(IMG_URLS, buildImageUrls(imageUrl));
        context.startActivity(intent);
    }

    public static ArrayList<String> buildImageUrls(String imgUrl) {

        ArrayList<String> imageUrls = new ArrayList<>();

        imageUrls.add(imgUrl);
        return imageUrls;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        galleryWriter = new LocalGalleryWriter();

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDownLoadPermissions();
            }
        });
    }

    @Override
    public void initData() {

        Intent intent = getIntent();

        // A missing extra gives null. Empty and null lists both end in finish() below before any
        // page is built.
        mImageUrls = intent.getStringArrayListExtra(IMG_URLS);
        mCurrentPosition = intent.getIntExtra(POSITION, 0);

        if (CheckUtil.isEmpty(mImageUrls)) {
            finish();
            AlertUtil.showShort("图片地址不能为空");
            // The return is needed because finish() does not stop this method. Without it, the
            // code would go on to build fragments from an empty or null list.
            return;
        }

        // Fragments and download flags share the URL indices, so page i, mImageUrls.get(i) and
        // flag i always refer to the same image.
        for (int i = 0; i < mImageUrls.size(); i++) {
            String imgUrl = mImageUrls.get(i);
            mFragments.add(ImagePreviewFragment.newInstance(imgUrl));
            mDownloadingFlagMap.put(i, false);
        }

        // Setting the limit to the page count keeps every page's fragment attached, so swiping
        // back does not tear its view down.
        mBinding.vpPics.setOffscreenPageLimit(mFragments.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume. Since
        // each fragment loads its image in onResume, an image is fetched the first time its page
        // is shown.
        mBinding.vpPics.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments));
        mBinding.vpPics.addOnPageChangeListener(this);
        mBinding.vpPics.setCurrentItem(mCurrentPosition);

        // Sets the starting page's indicator directly, without depending on a page-selected
        // callback.
        setIndicator(mCurrentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The save and download paths read mImageUrls at this index, so it must follow the visible
        // page.
        mCurrentPosition = position;
        setIndicator(position);

    }

    private void setIndicator(int position) {

        // A single image hides the indicator. With 5 URLs at position 2, the text is "3/5".
        if (mImageUrls.size() == 1) {
            mBinding.tvIndicator.setVisibility(View.GONE);
        } else {
            mBinding.tvIndicator.setVisibility(View.VISIBLE);
            mBinding.tvIndicator.setText((position + 1) + "/" + mImageUrls.size());
        }
    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    /**
     * 写入到相册
     *
     */
    protected void writeImageToGallery() {

        // This is the path taken when permission is already held. It loads the original-size
        // bitmap, skipping the memory cache, and hands it to the gallery writer with the
        // application context. No download flag is set and no result toast is shown here.
        String url = mImageUrls.get(mCurrentPosition);
        GlideApp.with(this).asBitmap()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .skipMemoryCache(true) // 不缓存到内存
                .load(ImageUtil.getFullHttpUri(url))
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        galleryWriter.writeFileToGallery(resource, Latte.getApplicationContext());

                    }
                });
    }

    private void downloadImg() {

        // Reads the URL before the guard. If the flag for this page is already true, the call does
        // nothing, so repeated taps during a download start no second task.
        String imgUrl = mImageUrls.get(mCurrentPosition);

        if (!mDownloadingFlagMap.get(mCurrentPosition)) { //图片没有正在下载

            mDownloadingFlagMap.put(mCurrentPosition, true);

            new DownloadImgTask(mCurrentPosition).execute(imgUrl);
        }
    }

    /**
     * Description: 检查是否有下载图片的权限
     */
    private void checkDownLoadPermissions() {
        // If any storage permission is missing, it asks for them, and the answer arrives in
        // onRequestPermissionsResult, which takes the download path. Otherwise it writes the
        // bitmap straight away.
        if (!PermissionUtils.checkPermissionsGroup(this, PermissionUtils.PERMISSION_STORAGE)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PERMISSION_REQUEST_CODE);
        } else {
            writeImageToGallery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //申请权限的返回码
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {

            List<String> noPermissons = new ArrayList<>();

            // Collects every permission the user did not grant. One refusal is enough to show the
            // storage tip at index 4 of NO_PERMISSION_TIP instead of downloading.
            for (int i = 0; i < grantResults.length; i++) {

                int grantResult = grantResults[i];
                String permisson = permissions[i];

                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    noPermissons.add(permisson);
                }
            }

            if (noPermissons.isEmpty()) {
                downloadImg();
            } else {
                AlertUtil.showShort(PermissionUtils.NO_PERMISSION_TIP[4]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the prebuilt fragment list. getItem returns the same instances that initData created,
     * one for each URL index.
     */
    static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<ImagePreviewFragment> fragments = null;

        public MyPagerAdapter(FragmentManager fm, int behavior, List<ImagePreviewFragment> fragments) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * An inner, non-static class, because it uses the activity's flag map, Glide context and
     * sendBroadcast. mPosition is captured at start, so the flag is reset for the page that began
     * the download even if the user has since swiped.
     */
    class DownloadImgTask extends AsyncTask<String, Integer, Void> {

        private final int mPosition;

        private boolean mSaved;

        DownloadImgTask(int position) {
            mPosition = position;
        }

        @Override
        protected Void doInBackground(String... params) {

            //外部传递过来的参数
            String imgUrl = params[0];
            try {

                //下载图片
                File imageFile = GlideApp.with(ImagePreviewActivity.this).load(imgUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

                //将缓存地址转化为本地图片路径
                String fromPath = imageFile.getAbsolutePath();

                // The name is the current time in milliseconds followed by the extension that
                // FileUtil derives from the cached file's path. That keeps each save's name
                // distinct.
                String toImgName = System.currentTimeMillis() + FileUtil.getImageFileExt(fromPath);
                File toImgFile = new File(FileUtil.getDir(""), toImgName);

                //开始复制图片到指定路径
                FileUtil.copy(imageFile, toImgFile);

                //通知相册刷新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(toImgFile.getPath()))));

                // Set only after the copy and the broadcast both return. Any exception leaves it
                // false, and the catch only logs the message.
                mSaved = true;

            } catch (Exception e) {
                LatteLogger.e(TAG, e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread, whether or not the save worked, so the page can be saved
            // again and the toast is shown from the UI thread.
            mDownloadingFlagMap.put(mPosition, false);

            if (mSaved) {
                AlertUtil.showShort("保存成功，图片所在文件夹:SD卡根路径/mivatra");
            } else {
                AlertUtil.showShort("保存失败");
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            LatteLogger.i(TAG, "progress: " + values[0]);
        }
    }
}
