/*
 * Holds a video banner page and finds its player by the goods_player id. The inflated layout must
 * contain that id, or player stays null.
 */
package com.module.circle.ui.adapter.banner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.module.circle.R;
import com.module.ui.player.GoodsDetailBannerPlayer;

public class VideoBannerHolder extends RecyclerView.ViewHolder {

    public GoodsDetailBannerPlayer player;

    public VideoBannerHolder(View view) {
        super(view);
        player = view.findViewById(R.id.goods_player);
    }

}
