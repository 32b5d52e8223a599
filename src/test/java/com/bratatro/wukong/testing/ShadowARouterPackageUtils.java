package com.bratatro.wukong.testing;

import android.content.Context;
import com.alibaba.android.arouter.utils.PackageUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Without an APK Robolectric's package has versionName == null, which PackageUtils.isNewVersion dereferences
 * (ARouter.init then throws HandlerException). Always rebuild the route map, as a debug build would.
 */
@Implements(value = PackageUtils.class, isInAndroidSdk = false)
public class ShadowARouterPackageUtils {
    @Implementation
    public static boolean isNewVersion(Context context) {
        return true;
    }
}
