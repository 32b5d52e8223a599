/*
 * Shows a non-scrolling grid of picture tiles that can be edited. Pictures can be added from the
 * gallery or camera, removed through a delete icon, and tapped for a full-screen preview.
 * Everything is held in picPathList, where picture entries come first and, in edit mode, a single
 * add tile sits at the end. The add tile is removed whenever the list grows past maxNum, and
 * isFull records that it has been removed. Adding goes through initPermission, which opens the
 * picker with a stored request code. The host Activity must then forward its onActivityResult to
 * setResultPic, which inserts the chosen paths in front of the add tile. Callers read the result
 * back with getLocalPicPathList and getNetPicUrlList.
 */
package module.mivatra.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.picture.GlideEngine;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.PermissionUtils;
import com.module.library.utils.TimeUtils;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.R;
import module.mivatra.common.utils.PreviewImageUtils;
import module.mivatra.common.utils.pictureStyle.PictureSelectorStyle;

public class ActionPhotoRecycleView extends RecyclerView {


    /**
     * Wraps picPathList directly as its data list, so every change to the list must be followed by
     * a notify call.
     */
    private PicRVAdapter picRVAdapter;
    private ArrayList<PicRVBean> picPathList = new ArrayList<>();
    /**
     * True only while the add tile has been removed because the picture count went past maxNum;
     * the delete handler uses it to decide whether to put the tile back.
     */
    private boolean isFull = false;

    // 列数
    private int columnNum;
    // 最大数量
    private int maxNum;
    /**
     * Holds the request code of the latest picker launch, so that setResultPic ignores results
     * belonging to other requests.
     */
    private int chooseRequestCode;
    // 加号资源
    private int defaultAddPic;

    public ActionPhotoRecycleView(Context context) {
        this(context, null, 0);
    }

    public ActionPhotoRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionPhotoRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout attributes are read before initAdapter runs, because the layout manager needs
        // columnNum and the add tile needs defaultAddPic. If no attribute is given, the grid has 3
        // columns, allows 3 pictures and uses the default plus icon.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoActionRecycleView);
        try {
            // 获取列数
            columnNum = mTypedArray.getInt(R.styleable.PhotoActionRecycleView_column_num, 3);
            // 获取最大数量
            maxNum = mTypedArray.getInt(R.styleable.PhotoActionRecycleView_max_num, 3);

            defaultAddPic = mTypedArray.getResourceId(R.styleable.PhotoActionRecycleView_add_pic, R.mipmap.base_icon_photo_add);
        } finally {
            mTypedArray.recycle();
        }

        initAdapter(context);
    }


    /**
     * 在要返回结果的Activity中,调用如下代码处理即可
     */
    public void setResultPic(int requestCode, int resultCode, Intent data) {
        // selectList stays null when the result code is not RESULT_OK or the request code does not
        // match, and in that case the method returns without touching the list.
        List<LocalMedia> selectList = null;
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == chooseRequestCode) {
            selectList = PictureSelector.obtainMultipleResult(data);
        }

        if (selectList == null) {
            return;
        }
        for (int i = 0; i < selectList.size(); i++) {
            // 获取图片路径
            String picPath;
            // The compressed path is used because the picker was opened with compression on.
            // Entries with an empty path are skipped.
            picPath = selectList.get(i).getCompressPath();

            if (!TextUtils.isEmpty(picPath)) {
                PicRVBean picRVBean = new PicRVBean(picPath, false);
                // Inserting at size()-1 puts each new picture just before the add tile, so the
                // tile stays last.
                picPathList.add(picPathList.size() - 1, picRVBean);
            }
        }

        // For example, with maxNum 3 and one existing picture, picking two more gives three
        // pictures plus the tile, a size of 4. That is more than 3, so the tile is dropped and
        // isFull becomes true.
        checkPicFull();
        picRVAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化 url 列表
     *
     * @param picList
     */
    public void initUrlList(List<String> picList) {
        // Edit mode starts again from an empty list with only the add tile, then inserts each URL
        // in front of it as a network picture. If there are more than maxNum URLs, checkPicFull
        // drops only the tile, and all the URLs are kept.
        picPathList.clear();
        addLastPic();
        for (String picUrl : picList) {
            PicRVBean picRVBean = new PicRVBean(picUrl, true);
            picPathList.add(picPathList.size() - 1, picRVBean);
        }
        checkPicFull();
        picRVAdapter.notifyDataSetChanged();
    }

    public void initUrlList(List<String> picList, boolean isEdit) {
        if (isEdit) {
            initUrlList(picList);
        } else {
            // Read-only mode adds no add tile and skips checkPicFull, so the grid shows only the
            // given URLs. Their delete icons are still visible by default until
            // setDeleteIconVisible(false) is called.
            picPathList.clear();
            for (String picUrl : picList) {
                PicRVBean picRVBean = new PicRVBean(picUrl, true);
                picPathList.add(picRVBean);
            }
            picRVAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 得到从相册选择或者拍照获得的本地图片路径
     *
     * @return 列表
     */
    public ArrayList<String> getLocalPicPathList() {
        // Only pictures chosen in the picker are returned, in display order. URL entries and the
        // add tile are skipped.
        ArrayList<String> localPathList = new ArrayList<>();
        for (PicRVBean picRVBean : picPathList) {
            if (!picRVBean.isNetPic && !picRVBean.isAddPic) {
                localPathList.add(picRVBean.picPath);
            }
        }
        return localPathList;
    }

    /**
     * Returns the entries created from initUrlList, in display order, including any whose delete
     * icon is hidden.
     */
    public ArrayList<String> getNetPicUrlList() {
        ArrayList<String> path = new ArrayList<>();
        for (PicRVBean picRVBean : picPathList) {
            if (picRVBean.isNetPic && !picRVBean.isAddPic) {
                path.add(picRVBean.picPath);
            }
        }
        return path;
    }


    /**
     * A true isDeleteIconVisible shows the icon (see convert). The add tile is
     * updated too, but convert always hides the icon on the tile.
     */
    public void setDeleteIconVisible(boolean isVisible) {
        for (int i = 0; i < picPathList.size(); i++) {
            picPathList.get(i).isDeleteIconVisible = isVisible;
        }
        picRVAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化 RecyclerView 的 adapter
     *
     * @param context 上下文
     */
    private void initAdapter(Context context) {
        // Scrolling is turned off in both directions, so the grid never scrolls on its own, and
        // the column count comes from the column_num attribute.
        FullyGridLayoutManager girdLayoutManager = new FullyGridLayoutManager(context, columnNum, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        setLayoutManager(girdLayoutManager);
        addItemDecoration(new GridSpaceItemDecoration(columnNum, DensityUtils.dip2px(Latte.getApplicationContext(), 5f), false));
        addLastPic();
        // set adapter
        picRVAdapter = new PicRVAdapter(R.layout.item_photo_recycleview, picPathList);
        this.setAdapter(picRVAdapter);
        picRVAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the add tile leads to the permission check and then the picker. A tap on
            // any other tile opens the preview.
            if (picPathList.get(position).isAddPic) {
                initPermission(context);
            } else { // 点击图片时, 跳转到全屏ViewPager
                // 传递当前索引和列表
                if (!(context instanceof Activity)) {
                    return;
                }
                // The add tile is always last, so leaving it out does not shift any earlier index,
                // and position still points at the tapped picture inside urllist.
                ArrayList<String> urllist = new ArrayList<>();
                for (PicRVBean picRVBean : picPathList) {
                    if (!picRVBean.isAddPic) {
                        urllist.add(picRVBean.picPath);
                    }
                }
                PreviewImageUtils.skipToBigPic(((Activity) context), position, urllist);
            }
        });

        picRVAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_delete) {
                    // 删除当前
                    picPathList.remove(position);
                    if (isFull) {
                        addLastPic();
                    }
                    adapter.notifyDataSetChanged();
                    isFull = false;
                }
            }
        });


    }

    /**
     * Only the last element is removed. This relies on the add tile being last whenever the size
     * goes past maxNum.
     */
    private void checkPicFull() {
        // 判断是否添加 +
        if (picPathList.size() > maxNum) {
            isFull = true;
            picPathList.remove(picPathList.size() - 1);
        } else {
            isFull = false;
        }
    }

    private void addLastPic() {
        PicRVBean picRVBean = new PicRVBean(defaultAddPic);
        picPathList.add(picRVBean);
    }


    /**
     * 检查文件使用权限
     */
    private void initPermission(Context context) {
        // The context is cast to Activity here, so this view must be hosted directly by an
        // Activity. Without the camera permission group, the permission is requested with code 100
        // and no picker is opened; the user has to tap again after granting it.
        if (PermissionUtils.checkPermissionsGroup(Latte.getApplicationContext(), PermissionUtils.PERMISSION_CAMERA)) {
            // The code is stored so that setResultPic can match the result of this launch.
            chooseRequestCode = TimeUtils.getNowMillsOnly();
            // 进入相册
            PictureSelector.create(((Activity) context))
                    .openGallery(PictureMimeType.ofImage())
                    // 相册主题
                    .setPictureStyle(PictureSelectorStyle.getPictureParameterStyle(context))
                    // 是否开启压缩
                    .isCompress(true)
                    // 是否开启裁剪
                    .isEnableCrop(false)
                    // 是否显示拍照按钮
                    .isCamera(true)
                    // 是否显示gif图片
                    .isGif(false)
                    // 是否显示webp图片
                    .isWebp(false)
                    // glide加载引擎
                    .imageEngine(GlideEngine.createGlideEngine())
                    // 最大选择数量
                    .maxSelectNum(maxNum - picPathList.size() + 1)
                    .forResult(chooseRequestCode);
        } else {//未被允许
            PermissionUtils.requestPermissions(((Activity) context), PermissionUtils.PERMISSION_CAMERA, 100);
        }
    }

    /**
     * RecycleView 的适配器
     */
    private static class PicRVAdapter extends BaseQuickAdapter<PicRVBean, BaseViewHolder> {

        /**
         * Registering iv_delete as a child click view is what routes delete taps to the
         * onItemChildClick handler set in initAdapter.
         */
        private PicRVAdapter(int layoutId, List<PicRVBean> data) {
            super(layoutId, data);
            this.addChildClickViewIds(R.id.iv_delete);
        }

        @Override
        protected void convert(BaseViewHolder holder, PicRVBean item) {
            // The add tile shows its resource id and never a delete icon. Other tiles load
            // picPath, which can be a URL or a local file path, and show the delete icon according
            // to their flag.
            RoundedImageView view = holder.getView(R.id.iv_pic);
            ImageView ivDelete = holder.getView(R.id.iv_delete);
            if (item.isAddPic) {
                ivDelete.setVisibility(View.GONE);
                view.setImageResource(item.picRes);
            } else {
                if (item.isDeleteIconVisible) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                ImageLoader.getInstance().loadImage(item.picPath).into(view);
            }
        }
    }

    /**
     * Each entry is one of two kinds. The add tile uses only picRes. A picture entry uses picPath
     * and isNetPic, and starts with its delete icon visible.
     */
    private static final class PicRVBean {
        // 图片资源
        int picRes;
        // 是否是添加按钮
        boolean isAddPic;
        // 是否是网络图片
        boolean isNetPic;
        // 图片路径
        String picPath;
        // 是否显示删除图标
        boolean isDeleteIconVisible;

        /**
         * 本地图片
         *
         * @param picPath   本地路径
         * @param isNetPic isNetPic
         */
        public PicRVBean(String picPath, boolean isNetPic) {
            this.picPath = picPath;
            this.isNetPic = isNetPic;
            this.isAddPic = false;
            this.isDeleteIconVisible = true;
        }

        /**
         * 资源图片
         *
         * @param picRes 资源路径
         */
        public PicRVBean(int picRes) {
            this.picRes = picRes;
            this.isAddPic = true;
            this.isDeleteIconVisible = false;
        }
    }
}
