/*
 * Holder for a video banner page; it finds the player by its id in the inflated layout so the
 * adapter can configure and start it when binding.
 */
package com.module.ui.common.banner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.module.ui.R;
import com.module.ui.player.GoodsDetailBannerPlayer;

public class VideoBannerHolder extends RecyclerView.ViewHolder {
    public GoodsDetailBannerPlayer player;
    public VideoBannerHolder(View view) {
        super(view);
        this.player = view.findViewById(R.id.goods_player);
    }
}
