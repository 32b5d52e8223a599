// Stand-in for the support library's old android.support.v7.app.NotificationCompat (gone from 28.0.0): its
// Builder is the support-v4 NotificationCompat.Builder.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {
    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {
        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            super(context);
        }
    }
}
