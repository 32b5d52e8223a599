package com.module.shop;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;

/** The shop home (route /shop/ShopFragment) shows the tag tabs, the flash sale and the group-buy goods. */
public class ShopHomeTest extends ShopTestBase {

    @Test
    public void shopHomeShowsTagsFlashSaleAndGroupBuy() {
        Fragment f = fragment("/shop/ShopFragment");
        // the tags, the flash sale and the group-buy lists answer separately: wait for all three
        waitFor(() -> findText(f.getView(), "祛痘") != null && shown(f.getView()).contains("60%") // 30 of 50 sold
                && shown(f.getView()).contains("已有1人拼团")); // the one member of its team
        String s = shown(f.getView());
        assertTrue(s, s.contains("修护面膜") && s.contains("祛痘精华"));
    }
}
