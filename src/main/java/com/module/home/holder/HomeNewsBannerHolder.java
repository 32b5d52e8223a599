package com.module.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.home.R;

/**
 * Holds the two title text views of a news banner item, resolved by id once at construction so the
 * adapter can fill both lines on every bind.
 */
public class HomeNewsBannerHolder extends RecyclerView.ViewHolder {

    public TextView bannerTitle1;
    public TextView bannerTitle2;

    public HomeNewsBannerHolder(@NonNull View itemView) {
        super(itemView);

        bannerTitle1 = itemView.findViewById(R.id.tv_news_title1);
        bannerTitle2 = itemView.findViewById(R.id.tv_news_title2);

    }
}
