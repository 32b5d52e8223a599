/*
 * Builds its whole view in code: a close mark, three level tabs and one list fed from
 * AddressBeanUtil.getJsonData. mLevel, the chosen province and city, and the three names in mNames
 * are shared by every step; showLevel refills the list and the tabs, onChoose stores a pick and
 * goes one level deeper, and report hands the names out. setHistory rebuilds that state from
 * stored names, so call it after construction.
 */
package com.module.base.dialog.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker over the area data file: the tabs show what is chosen so far
 * (a tap goes back to that level), the list shows the choices of the current level. Choosing the
 * district (or a city without districts) reports the three names.
 */
public class RegionPopupWindow extends LinearLayout {

    /**
     * Fired by the close mark; nothing is reset here.
     */
    public interface OnForkClickListener {
        void onForkClick();
    }

    public interface OnRpwItemClickListener {
        /**
         * Names not reached are empty strings, e.g. a city without districts gives region3Name as
         * "".
         */
        void onRpwItemClick(String region1Name, String region2Name, String region3Name);
    }

    /**
     * Assumed non-null; the constructor and setHistory iterate it directly.
     */
    private final List<AreaData> mProvinces;
    private final TextView[] mTabs = new TextView[3];
    /**
     * Index is the level: 0 province, 1 city, 2 district; a deeper entry is cleared whenever a
     * shallower one changes.
     */
    private final String[] mNames = {"", "", ""};
    private final ArrayAdapter<String> mAdapter;
    private final ListView mListView;
    /**
     * Level whose choices the list shows; the tabs up to and including it are visible.
     */
    private int mLevel = 0;
    private AreaData mProvince;
    private CityBean mCity;
    private OnForkClickListener mForkListener;
    private OnRpwItemClickListener mItemListener;

    public RegionPopupWindow(Context context) {
        this(context, null);
    }

    public RegionPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mProvinces = AddressBeanUtil.getJsonData(context);
        // 12 dp in pixels, e.g. 36 px at density 3.0, used as padding on every side of the close
        // mark and each tab.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView fork = new TextView(context);
        fork.setText("×");
        fork.setGravity(Gravity.END);
        fork.setPadding(pad, pad, pad, pad);
        fork.setOnClickListener(v -> {
            if (mForkListener != null) mForkListener.onForkClick();
        });
        addView(fork);
        LinearLayout tabs = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setPadding(pad, pad, pad, pad);
            // A tap on a tab reloads that level's list; showLevel ignores it when the level above
            // has no choice.
            mTabs[i].setOnClickListener(v -> showLevel(level));
            tabs.addView(mTabs[i]);
        }
        addView(tabs);
        mListView = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        mListView.setAdapter(mAdapter);
        // The list position doubles as an index into mProvinces or the city list, which holds
        // because showLevel adds names in the same order.
        mListView.setOnItemClickListener((parent, view, position, id) -> onChoose(position));
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts on the province list with only the first tab shown, carrying the prompt text.
        showLevel(0);
    }

    /** Preselects the given names (when editing an address) and opens the deepest level found. */
    public void setHistory(int type, String region1, String region2, String region3) {
        mProvince = null;
        mCity = null;
        mNames[0] = mNames[1] = mNames[2] = "";
        for (AreaData p : mProvinces) {
            // The loop does not stop at a match, so if two provinces share a name the last one
            // wins; the city loop below behaves the same.
            if (p.getName().equals(region1)) mProvince = p;
        }
        if (mProvince == null) {
            showLevel(0);
            return;
        }
        mNames[0] = region1;
        for (CityBean c : mProvince.getCity_arr()) {
            if (c.getName().equals(region2)) mCity = c;
        }
        if (mCity == null) {
            showLevel(1);
            return;
        }
        mNames[1] = region2;
        // region3 is taken as given, not checked against the districts; null becomes an empty
        // name.
        mNames[2] = region3 == null ? "" : region3;
        showLevel(2);
    }

    public void setOnForkClickListener(OnForkClickListener listener) {
        mForkListener = listener;
    }

    public void setOnRpwItemClickListener(OnRpwItemClickListener listener) {
        mItemListener = listener;
    }

    private void onChoose(int position) {
        String name = mAdapter.getItem(position);
        // Written before the level changes, so updateTabs in showLevel already sees the new name.
        mNames[mLevel] = name;
        if (mLevel == 0) {
            mProvince = mProvinces.get(position);
            // A new province invalidates the earlier city and district names.
            mNames[1] = mNames[2] = "";
            showLevel(1);
        } else if (mLevel == 1) {
            mCity = mProvince.getCity_arr().get(position);
            mNames[2] = "";
            // A city with a null or empty district list finishes the pick at two levels instead of
            // opening an empty third list.
            if (mCity.getDist_arr() == null || mCity.getDist_arr().isEmpty()) {
                report();
            } else {
                showLevel(2);
            }
        } else {
            report();
        }
    }

    private void report() {
        updateTabs();
        if (mItemListener != null) mItemListener.onRpwItemClick(mNames[0], mNames[1], mNames[2]);
    }

    private void showLevel(int level) {
        // Refuses to open a level whose parent is not chosen, e.g. a tap on the city tab before
        // any province leaves the state unchanged.
        if ((level >= 1 && mProvince == null) || (level == 2 && mCity == null)) return;
        mLevel = level;
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (AreaData p : mProvinces) names.add(p.getName());
        } else if (level == 1) {
            for (CityBean c : mProvince.getCity_arr()) names.add(c.getName());
        } else if (mCity.getDist_arr() != null) {
            for (DistBean d : mCity.getDist_arr()) names.add(d.getName());
        }
        mAdapter.clear();
        mAdapter.addAll(names);
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < 3; i++) {
            boolean shown = i <= mLevel;
            // Only the tab of the current level falls back to the prompt text when empty; tabs
            // above it keep their names, and tabs below are hidden.
            mTabs[i].setText(i == mLevel && mNames[i].isEmpty() ? "请选择" : mNames[i]);
            mTabs[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
