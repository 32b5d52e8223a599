/*
 * Looks up an ad banner item's avatar image and title text once, at construction, so an adapter
 * can bind them on each reuse without calling findViewById again.
 */
package com.module.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.home.R;
import com.module.ui.roundedimage.RoundedImageView;

public class HomeAdBannerHolder extends RecyclerView.ViewHolder {

    public RoundedImageView avatar;
    public TextView newsTitle;

    public HomeAdBannerHolder(@NonNull View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.ad_user_avatar);
        newsTitle = itemView.findViewById(R.id.tv_news_title);

    }
}
