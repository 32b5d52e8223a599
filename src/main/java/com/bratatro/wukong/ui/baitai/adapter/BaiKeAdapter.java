/*
 * Lists image-and-text entries, showing each entry's title, content and image and hiding whichever
 * of the three is empty. For the image it first loads the bitmap to learn its aspect ratio. It
 * then loads the same URL again into the row's ImageView, sized to the screen width with a
 * matching height. Each ViewHolder records the position it was last bound to, so a bitmap that
 * arrives after its row was recycled is discarded.
 */
package com.bratatro.wukong.ui.baitai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailBean;
import com.bratatro.wukong.utils.ScreenUtils;

import java.util.List;

public class BaiKeAdapter extends BaseAdapter {
    private final Context mContext;
    private List<ImageTextDetailBean.DataBean.ListBean> data;

    public BaiKeAdapter(Context context, List<ImageTextDetailBean.DataBean.ListBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, and the holder is cached in the view tag so reused rows
            // skip the id lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.image_text_detail_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_title.setVisibility(TextUtils.isEmpty(data.get(position).getTitle())?View.GONE:View.VISIBLE);
        viewHolder.tv_content.setVisibility(TextUtils.isEmpty(data.get(position).getContent())?View.GONE:View.VISIBLE);
        viewHolder.image.setVisibility(TextUtils.isEmpty(data.get(position).getImageUrl())?View.GONE:View.VISIBLE);
        viewHolder.tv_title.setText(data.get(position).getTitle());
        viewHolder.tv_content.setText(data.get(position).getContent());
        // Set before the asynchronous load, so the callback can compare it with the position the
        // load was started for.
        viewHolder.bindPosition = position;
        Glide.with(mContext).asBitmap().load(data.get(position).getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A recycled row now bound to a different entry must not receive this entry's
                // image.
                if (viewHolder.bindPosition != position) {
                    return;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();
                //类型转换操作
                float scale = (float) height / (float) width;
                int setHeight = (int) (scale * ScreenUtils.getScreenWidth(mContext));
                // The second load shows the default note icon while loading and on error, and its
                // size is forced to the screen width by the computed height.
                Glide.with(mContext).load(data.get(position).getImageUrl())
                        .error(R.mipmap.icon_note_default)
                        .placeholder(R.mipmap.icon_note_default)
                        .override(ScreenUtils.getScreenWidth(mContext),setHeight)
                        .into(viewHolder.image);
            }
        });


        return convertView;
    }

    class ViewHolder {
        private TextView tv_title, tv_content;

        private ImageView image;

        private int bindPosition;

    }
}
