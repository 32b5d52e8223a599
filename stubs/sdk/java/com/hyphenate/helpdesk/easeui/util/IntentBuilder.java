// Stand-in for the Hyphenate helpdesk EaseUI IntentBuilder: the intent that opens a chat screen.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {
    public static final String EXTRA_SERVICE_IM_NUMBER = "extra_service_im_number";
    public static final String EXTRA_TITLE_NAME = "extra_title_name";
    public static final String EXTRA_SHOW_NICK = "extra_show_nick";
    public static final String EXTRA_VISITOR_INFO = "extra_visitor_info";
    public static final String EXTRA_QUEUE = "extra_queue_identity";

    private final Context context;
    private final Intent intent = new Intent();

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> target) {
        intent.setClass(context, target);
        return this;
    }

    public IntentBuilder setServiceIMNumber(String number) {
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, number);
        return this;
    }

    public IntentBuilder setTitleName(String title) {
        intent.putExtra(EXTRA_TITLE_NAME, title);
        return this;
    }

    public IntentBuilder setShowUserNick(boolean show) {
        intent.putExtra(EXTRA_SHOW_NICK, show);
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo info) {
        intent.putExtra(EXTRA_VISITOR_INFO, info);
        return this;
    }

    public IntentBuilder setScheduleQueue(QueueIdentityInfo queue) {
        intent.putExtra(EXTRA_QUEUE, queue);
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        intent.putExtras(bundle);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
