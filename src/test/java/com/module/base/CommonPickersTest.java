/*
 * Drives three shared UI pieces under Robolectric: the coupon list fetched from the stub server,
 * the cascading address picker and the grade bottom sheet. The coupon test polls the list's texts
 * because the data arrives over the network. The dialog tests take the shown dialog from
 * ShadowDialog, act on its views and then check what the callbacks received.
 */
package com.module.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.dialog.address.type.CYJAdSelector;
import com.module.ui.dialog.BottomGradeDialog;

import module.mivatra.common.ui.activity.MineCouponListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** The coupon list shows the user's coupons; the address picker walks province, city, district; the grade sheet reports its scores. */
public class CommonPickersTest extends AppTestBase {

    @Test
    public void couponListShowsCoupons() {
        MineCouponListActivity activity = Robolectric.buildActivity(MineCouponListActivity.class).setup().get();
        View list = activity.findViewById(module.mivatra.common.R.id.mCouponRecycler);
        // waitFor runs the looper while the stub server's answer comes in; the second coupon is
        // checked once the first is shown.
        waitFor(() -> texts(list).contains("新人满100减20"));
        assertTrue(texts(list).contains("护肤项目9折券"));
    }

    @Test
    public void addressPickerReturnsTheChosenNames() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] chosen = new String[3];
        CYJAdSelector.showAddressSelector(host, 0, "", "", "", (p, c, d) -> {
            chosen[0] = p;
            chosen[1] = c;
            chosen[2] = d;
        });
        // pick looks up the dialog's list afresh for each level, so a list that is refilled or
        // replaced after a choice is still found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, "广东省");
        pick(dialog, "深圳市");
        pick(dialog, "南山区");
        assertArrayEquals(new String[]{"广东省", "深圳市", "南山区"}, chosen);
    }

    @Test
    public void gradeSheetReportsScores() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] scores = new int[4];
        // The four types and four star values pair up by position, and the callback gets the stars
        // as ints in the same order, so "5","4","3","5" should come back as 5, 4, 3, 5.
        new BottomGradeDialog.Builder()
                .setTitle("服务评价").setPositive("提交")
                .setTypes(new String[]{"服务态度", "专业技术", "服务效果", "环境卫生"})
                .setStars(new String[]{"5", "4", "3", "5"})
                .callback((a, b, c, d) -> {
                    scores[0] = a;
                    scores[1] = b;
                    scores[2] = c;
                    scores[3] = d;
                })
                .build(host).create().show();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("专业技术"));
        // Pressing the positive button without touching any star submits the preset scores.
        sheet.findViewById(com.module.ui.R.id.btn_positive).performClick();
        assertArrayEquals(new int[]{5, 4, 3, 5}, scores);
    }

    private static void pick(Dialog dialog, String name) {
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // A null view is enough here: performItemClick passes position i and id i to the
                // list's item click listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /**
     * Depth-first search that returns the first ListView under v, or null.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
