/*
 * Displays one image whose drawable resource id arrives through the fragment arguments.
 * getInstance stores the id, getBundle reads it back into bgResource, and initUI puts it on the
 * image view.
 */
package com.bratatro.wukong.ui.main.view.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.evrevex.core.base.BaseFragment;

import com.bratatro.wukong.R;

public class LoadFragment extends BaseFragment {

    private int bgResource;

    /**
     * Passing the id as an argument rather than a field lets it survive when the system recreates
     * the fragment.
     */
    public static BaseFragment getInstance(int bgResource) {
        BaseFragment frag = new LoadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bgResource", bgResource);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        bgResource = bundle.getInt("bgResource");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading1_layout;
    }

    @Override
    protected void initUI(View contentView, @Nullable Bundle savedInstanceState) {
        ImageView img = contentView.findViewById(R.id.frag);
        img.setImageResource(bgResource);
    }

    @Override
    protected void initData() {

    }

}
