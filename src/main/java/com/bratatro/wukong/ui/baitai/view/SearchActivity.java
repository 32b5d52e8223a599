/*
 * initView fills frags in tab order and hands them to the adapter, so a page index from the
 * ViewPager is also an index into frags. search relies on that to pick the fragment and to pass
 * the same index on as its flag.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.adapter.BaiTaiAdapter;
import com.bratatro.wukong.ui.baitai.view.frag.DQFragment;

import java.util.ArrayList;
import java.util.List;

/** Host of the three search tabs (0 cases, 1 encyclopedia, 2 notes): the key in et_search searches the shown tab. */
public class SearchActivity extends BaseActivity {
    public EditText et_search;
    private ViewPager viewPager;
    private final List<Fragment> frags = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dq_search_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        et_search = findViewById(R.id.et_search);
        viewPager = findViewById(R.id.viewPager);
        // Fragment i is created with index i, which matches the title at the same position in the
        // array below.
        for (int i = 0; i < 3; i++) frags.add(DQFragment.getDQFrag(i));
        viewPager.setAdapter(new BaiTaiAdapter(getSupportFragmentManager(), frags, new String[]{"案例", "百科", "笔记"}));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // The && calls search only for IME_ACTION_SEARCH; for any other action the listener
        // returns false and the editor's default handling runs.
        et_search.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH && search());
    }

    private boolean search() {
        // The text is trimmed but still passed on when it is empty, so any check for a blank query
        // is left to DQFragment.search.
        int flag = viewPager.getCurrentItem();
        ((DQFragment) frags.get(flag)).search(et_search.getText().toString().trim(), flag);
        return true;
    }
}
