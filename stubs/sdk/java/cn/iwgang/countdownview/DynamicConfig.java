// Stand-in for CountdownView's DynamicConfig: which fields the countdown shows.
package cn.iwgang.countdownview;

/**
 * Only day/hour flags and day suffix; CountdownView's config holds many more settings.
 */
public class DynamicConfig {
    final boolean showDay, showHour;
    final String suffixDay;

    private DynamicConfig(Builder b) {
        showDay = b.showDay;
        showHour = b.showHour;
        suffixDay = b.suffixDay;
    }

    public static class Builder {
        private boolean showDay, showHour = true;
        private String suffixDay;

        public Builder setShowDay(boolean show) { showDay = show; return this; }
        public Builder setShowHour(boolean show) { showHour = show; return this; }
        public Builder setSuffixDay(String suffix) { suffixDay = suffix; return this; }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
