// Stand-in for ImagePicker's ImageGridActivity: lists the device's images (MediaStore) with thumbnails drawn by
// the picker's ImageLoader; a tap picks one (or, in multi mode, marks up to the limit and "完成" returns them)
// as ImagePicker.RESULT_CODE_ITEMS with the items under EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.BaseAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub: one flat grid of every image, with no folder choice, preview, camera or crop step. A pick
 * beyond the select limit is silently ignored, and a chosen cell is marked only by a blue
 * background.
 */
public class ImageGridActivity extends Activity {
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] cols = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = c.getString(0);
                item.name = c.getString(1);
                images.add(item);
            }
        } catch (RuntimeException e) {
            // No readable media store: the grid stays empty.
        }
        final ImagePicker picker = ImagePicker.getInstance();
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() { return images.size(); }
            public Object getItem(int i) { return images.get(i); }
            public long getItemId(int i) { return i; }

            public View getView(int i, View convert, ViewGroup parent) {
                ImageView v = convert != null ? (ImageView) convert : new ImageView(ImageGridActivity.this);
                v.setLayoutParams(new GridView.LayoutParams(size, size));
                v.setBackgroundColor(picked.contains(images.get(i)) ? Color.BLUE : Color.TRANSPARENT);
                if (picker.getImageLoader() != null) picker.getImageLoader().displayImage(ImageGridActivity.this, images.get(i).path, v, size, size);
                return v;
            }
        });
        grid.setOnItemClickListener((parent, view, i, id) -> {
            ImageItem item = images.get(i);
            if (!picker.isMultiMode()) {
                picked.clear();
                picked.add(item);
                finishWithResult();
            } else if (!picked.remove(item) && picked.size() < picker.getSelectLimit()) {
                picked.add(item);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithResult());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(grid);
        setContentView(root);
    }

    private void finishWithResult() {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        finish();
    }
}
