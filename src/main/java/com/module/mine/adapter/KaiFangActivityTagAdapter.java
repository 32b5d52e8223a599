/*
 * Turns each string into a single-line tag view for a TagFlowLayout, inflating adapter_tag_kaifang
 * for every position.
 */
package com.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.module.mine.R;
import com.module.ui.flowlayout.TagAdapter;
import com.module.ui.flowlayout.TagFlowLayout;

import java.util.List;

public class KaiFangActivityTagAdapter extends TagAdapter<String> {
    public KaiFangActivityTagAdapter(Context context, List<String> list) {
        super(list);
    }

    @Override
    public View getView(TagFlowLayout parent, int position, String s) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tag_kaifang, null, false);
        TextView view = inflate.findViewById(R.id.tv_tag);
        view.setText(s);
        view.setSingleLine();
        // The tv_tag TextView found inside the inflated layout is returned rather than the
        // inflated root.
        return view;
    }
}
