package com.module.home.adapter;

import android.view.ViewGroup;

import com.module.home.R;
import com.module.home.holder.HomeNewsBannerHolder;
import com.module.library.utils.CheckUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Each banner page holds a list of strings, and up to two of them appear as the page's two title
 * lines.
 */
public class HomeTopNewsAdapter extends BannerAdapter<List<String>, HomeNewsBannerHolder> {
    public HomeTopNewsAdapter(List<List<String>> datas) {
        super(datas);
    }

    /**
     * Replaces the page lists in place and redraws every page.
     */
    public void updateBannerData(List<List<String>> list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public static HomeTopNewsAdapter create(List<List<String>> datas) {
        return new HomeTopNewsAdapter(datas);
    }

    @Override
    public HomeNewsBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates adapter_news_header with parent as its container.
        return new HomeNewsBannerHolder(BannerUtils.getView(parent, R.layout.adapter_news_header));
    }


    @Override
    public void onBindView(HomeNewsBannerHolder holder, List<String> data, int position, int size) {
        // An empty list reaches neither branch below, so a reused holder keeps the titles of its
        // previous page.
        if (!CheckUtil.isEmpty(data.size())) {
            // The first two items are bound. With one item bannerTitle1 is set and
            // bannerTitle2 is cleared.
            if (data.size() >= 2) {
                holder.bannerTitle2.setText(data.get(1));
                holder.bannerTitle1.setText(data.get(0));
            } else if (data.size() == 1) {
                holder.bannerTitle1.setText(data.get(0));
                holder.bannerTitle2.setText("");
            }
        }

    }

}
