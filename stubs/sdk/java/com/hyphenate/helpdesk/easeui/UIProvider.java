// Stand-in for the Hyphenate helpdesk EaseUI UIProvider: holds the new-message notifier.
package com.hyphenate.helpdesk.easeui;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private final Notifier notifier = new Notifier();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /** Counts new-message notifications; reset() clears them when a chat screen is open. */
    public static class Notifier {
        private int notifyCount;

        public void reset() {
            notifyCount = 0;
        }
    }
}
