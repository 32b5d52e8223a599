/*
 * Shows a list of picked LocalMedia as grid cells, each with a thumbnail, a marker for mp4 videos
 * and a delete button. The list arrives through setList and is held as the same object, and the
 * adapter never notifies itself, so callers must call the notify methods after changing it. Cell
 * taps and delete taps go to one OnItemClickListener with the position read at tap time. Actually
 * removing an item is left to that listener.
 */
package com.module.circle.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.module.circle.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * getItemViewType returns TYPE_CAMERA for the slot just past the last media item and
     * TYPE_PICTURE otherwise; onCreateViewHolder inflates the same layout for both.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Can become null through setList(null); getData and getItemCount both handle that case.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Stores the caller's list object itself, so later edits to it show up here once the caller
     * notifies the adapter.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }


    /**
     * Returns the live list, not a copy, so changes made through it change the adapter's data;
     * only a null list yields a fresh empty one.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }

    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * 是否为添加图片的位置
     */
    private boolean isShowAddItem(int position) {
        // True only for the index equal to the list size, one past the last media item.
        return position == this.list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Set on every bind because recycled holders may carry any earlier visibility.
        viewHolder.ll_del.setVisibility(View.VISIBLE);
        viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time; RecyclerView reports NO_POSITION while the
                // holder is being removed or its data has changed but layout has not yet run.
                int index = viewHolder.getPosition();
                // 这里有时会返回-1,需要判断
                if (index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemDelClick(index);
                    // Logged after the listener returns, so the size reflects any removal the
                    // listener made.
                    Log.i("delete position:", index + "--->remove after:" + list.size());
                }
            }
        });
        LocalMedia media = list.get(i);

        String mimeType = media.getMimeType();
        Log.i("mimeType", mimeType);

        String path = "";
        // Cut but not compressed uses the cut path; compressed, with or without a cut, uses the
        // compressed path; otherwise the original path is loaded.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }

        if (media.isCompressed()) {
            // Integer division turns bytes into whole kilobytes, e.g. 153,600 bytes logs as 150k.
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }

        Log.i("原图地址::", media.getPath());

        if (media.isCut()) {
            Log.i("裁剪地址::", media.getCutPath());
        }

        // The match is exact, so only "video/mp4" shows the video marker.
        viewHolder.iv_video.setVisibility(mimeType.equals("video/mp4")
                ? View.VISIBLE : View.GONE);


        // centerCrop fills the cell, the colour placeholder shows while loading, and ALL caches
        // both the source and the transformed image on disk.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.picture_color_20c064)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(viewHolder.itemView.getContext())
                .load(path)
                .apply(mRequestOptions)
                .into(viewHolder.mImg);

        // itemView 的点击事件
        if (mItemClickListener != null) {
            // Attached only when a listener is already set at bind time; rows bound before
            // setOnItemClickListener get no cell click until they are rebound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The adapter position is read at tap time, so the reported index matches the
                    // data after any changes that have been notified.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                }
            });
        }

    }


    /**
     * Needed before any delete tap, because the delete handler calls this listener without
     * checking it; the cell handler is attached only if it is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemDelClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg, iv_video;
        LinearLayout ll_del;


        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            iv_video = view.findViewById(R.id.iv_video);

        }
    }
}
