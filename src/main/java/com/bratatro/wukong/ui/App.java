/*
 * Runs the app-wide setup once at process start. It stores static references to itself and its
 * context, configures the network layer with API host, interceptor, version type and flavor, and
 * starts ARouter and the image loader. It then sets default pull-to-refresh header and footer
 * factories and starts the online service client. Other screens read and write session values
 * through its static fields.
 */
package com.bratatro.wukong.ui;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.BuildConfig;
import com.module.base.intercepter.AcneInterceptor;
import com.module.base.url.UrisServerDefine;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.online.OnLineConstants;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.config.OnlineInitOption;

/**
 * The application: sets going what the modules' start pieces need.
 */
public class App extends Application {
    private static App instance;
    /**
     * Assigned in onCreate and null before then, so getAppContext returns null if called earlier,
     * for example from a static initializer.
     */
    public static Context applicationContext;
    /** 友盟推送的设备 token，登录时上报 */
    public static String umDeviceToken = "";
    /** 环信登录用的当前用户昵称 */
    public static String currentUserNick = "";
    /**
     * Starts false; nothing in this class changes it.
     */
    public static boolean isLivenessRandom = false;
    /** The liveness actions the older skin test asks for (SkinPresenter fills it). */
    public static java.util.List<com.baidu.idl.face.platform.LivenessTypeEnum> livenessList = new java.util.ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below run, so code they call can already reach getInstance
        // and getAppContext.
        instance = this;
        applicationContext = getApplicationContext();
        // 接口地址：设置 app.host 时所有接口指向该地址（如本机的模拟服务），否则为线上环境
        Latte.init(this)
                .withApiHost(System.getProperty("app.host", UrisServerDefine.BASE_URL_ONLINE))
                .withInterceptor(new AcneInterceptor())
                .withWeChatAppId("YOUR_WECHAT_APP_ID")
                .withWeChatAppSecret("YOUR_WECHAT_APP_SECRET")
                .withVersionType(BuildConfig.VERSION_TYPE)
                .withFlavorName(BuildConfig.FLAVOR)
                .configure();
        // Router logging only in builds with LOG_DEBUG set. It is switched on before init, so it
        // covers initialization as well.
        if (BuildConfig.LOG_DEBUG) {
            ARouter.openLog();
        }
        ARouter.init(this);
        // Image loader set up once here, before any screen can load images.
        ImageLoader.getInstance().init(this);
        // 下拉刷新头部（没有头部时 SmartRefreshLayout 的下拉/自动刷新不会回调刷新）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new android.view.View(context)));
        // 上拉加载尾部（没有尾部时 finishLoadMoreWithNoMoreData 反复调用自身直到栈溢出；尾部到底显示“没有更多数据了”）
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Starts the online service client last, with the enterprise id, access id and access
        // secret from OnLineConstants.
        OnlineServiceClient.init(this, new OnlineInitOption(OnLineConstants.ENTERPRISE_ID, OnLineConstants.ACCESS_ID, OnLineConstants.ACCESS_SECRET));
    }
}
