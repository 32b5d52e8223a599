/*
 * Signs in, types text into the feedback screen and fires its save menu item directly with a
 * Robolectric fake item, then waits for the stub's stored feedback list and checks its first
 * entry's content.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;

import com.module.mine.databinding.ActivityFeedbackBinding;
import com.module.mine.feed.FeedBankActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import stub.server.MineHandler;

/** Feedback is stored by the server. */
public class FeedbackTest extends MineTestBase {

    @Test
    public void feedbackIsStored() {
        signIn("13900009991");
        FeedBankActivity a = start(FeedBankActivity.class);
        ActivityFeedbackBinding b = binding(a);
        b.mEditFeed.setText("希望增加夜间模式");
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_item_save));
        waitFor(() -> !MineHandler.list(server, "feedbacks").isEmpty());
        assertEquals("希望增加夜间模式", MineHandler.list(server, "feedbacks").get(0).get("content").getAsString());
    }
}
