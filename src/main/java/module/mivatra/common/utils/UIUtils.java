package module.mivatra.common.utils;

import com.module.library.config.Latte;

/**
 * Size conversions against the application's display metrics.
 */
public class UIUtils {

    public static int dip2px(float dip) {
        float density = Latte.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
