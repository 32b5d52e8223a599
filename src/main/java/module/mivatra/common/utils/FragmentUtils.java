/*
 * Looks up each main-screen Fragment by its ARouter path and casts the navigation result to
 * Fragment. A route bound to any other type would fail that cast with ClassCastException.
 */
package module.mivatra.common.utils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentUtils {

    public static Fragment getHomeFragment() {
       return (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
    }
    public static Fragment getOrderFragment() {
        // The order getter resolves the appointment route.
        return (Fragment) ARouter.getInstance().build("/appointment/AppointmentFragment").navigation();
    }
    public static Fragment getShopFragment() {
        return (Fragment) ARouter.getInstance().build("/shop/ShopFragment").navigation();
    }
    public static Fragment getCircleFragment() {
        return (Fragment) ARouter.getInstance().build("/circle/CircleFragment").navigation();
    }
    public static Fragment getMineFragment() {
        return (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
    }

}
