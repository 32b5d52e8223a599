package com.bratatro.wukong.testing;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * ARouter's "already initialised" flag is static and survives from test to test in one Robolectric sandbox,
 * while each test gets a new Application: without this, the 2nd test's ARouter.init is ignored and ARouter keeps
 * starting activities from the 1st test's Application. Re-run the real init for every Application.
 */
@Implements(value = ARouter.class, isInAndroidSdk = false)
public class ShadowARouter {
    @Implementation
    public static void init(Application application) {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        Shadow.directlyOn(ARouter.class, "init", ClassParameter.from(Application.class, application));
    }
}
