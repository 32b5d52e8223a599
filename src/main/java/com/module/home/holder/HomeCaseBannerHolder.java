package com.module.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.home.R;

/**
 * Holds one case banner item's image and title views, found by id once in the constructor so the
 * adapter can set them directly each time the item is reused.
 */
public class HomeCaseBannerHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView bannerTitle;

    public HomeCaseBannerHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.case_image);
        bannerTitle = itemView.findViewById(R.id.tv_banner_title);

    }
}
