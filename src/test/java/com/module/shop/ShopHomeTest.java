package com.module.shop;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;

/** S1: the shop home (route /shop/ShopFragment) shows the tag tabs, the flash sale and the group-buy goods. */
public class ShopHomeTest extends ShopTestBase {

    @Test
    public void shopHomeShowsTagsFlashSaleAndGroupBuy() {
        Fragment f = fragment("/shop/ShopFragment");
        waitFor(() -> shown(f.getView()).contains("祛痘精华"));
        String s = shown(f.getView());
        assertTrue(s, s.contains("祛痘") && s.contains("修护面膜") && s.contains("祛痘精华"));
        assertTrue(s, s.contains("60%") && s.contains("已有1人拼团")); // 30 of 50 sold; the one member of its team
    }
}
