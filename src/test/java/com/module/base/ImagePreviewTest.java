/*
 * Opens ImagePreviewActivity through its startPreview helper with three picture URLs on the stub
 * server, then checks the page indicator as the pager moves.
 */
package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.ui.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The preview pages through the pictures and shows "current/total". */
public class ImagePreviewTest extends AppTestBase {

    @Test
    public void pagesThroughPictures() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The start index 1 is zero-based, so the indicator first reads "2/3".
        ImagePreviewActivity.startPreview(host, 1,
                new ArrayList<>(Arrays.asList(server.url() + "a.jpg", server.url() + "b.jpg", server.url() + "c.jpg")));
        // Under Robolectric startPreview only records the intent, so the test builds the activity
        // from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        TextView indicator = activity.findViewById(R.id.tvIndicator);
        assertEquals("2/3", indicator.getText().toString());

        ((ViewPager) activity.findViewById(R.id.vpPics)).setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }
}
