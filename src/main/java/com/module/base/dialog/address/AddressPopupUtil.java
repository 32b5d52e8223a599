/*
 * Two ways to show the same region picker layout at the bottom of the screen: a plain Dialog, or
 * an XPopup bottom popup. Both fill the picker with the given type and the three earlier region
 * names. Both close when the picker's close control is pressed. After a region is picked, both
 * pass the three chosen names to the listener and then close.
 */
package com.module.base.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.XPopup;
import com.module.base.R;
import com.module.base.dialog.address.type.OnSelectorListener;
import com.module.library.utils.ScreenUtils;

/**
 * @describe：地址选择器
 */
public class AddressPopupUtil {

    /**
     * 地址选择（自定义布局）
     */
    public static Dialog showRegionView(Context context, int type, String region1, String region2, String region3, final OnSelectorListener onSelectorListener) {
        final Dialog dlg = new Dialog(context, R.style.dialog);
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.layout_region);
        RegionPopupWindow ppwRegion = (RegionPopupWindow) window.findViewById(R.id.regionPpw);
        ppwRegion.setHistory(type, region1, region2, region3);
        ppwRegion.setOnForkClickListener(() -> dlg.dismiss());
        // onSelectorListener must not be null, or choosing a region throws before the dialog is
        // dismissed.
        ppwRegion.setOnRpwItemClickListener((region1Name, region2Name, region3Name) -> {
            onSelectorListener.onSelector(region1Name, region2Name, region3Name);
            dlg.dismiss();
        });
        // Tapping outside closes the dialog without calling the listener.
        dlg.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getWidth(context);
        // Three fifths of the screen height, multiplied first and then divided. For example, 2400
        // gives 2400 * 3 / 5 = 1440.
        wl.height = ScreenUtils.getHeight(context) * 3 / 5;

        window.setBackgroundDrawableResource(R.color.white);
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.BottomGradeDialogAnimation);

        dlg.show();
        return dlg;
    }

    /**
     * 地址选择
     */
    public static AddressSelectorDialog showAddressSelector(Context context, int type, String region1, String region2, String region3, final OnSelectorListener onSelectorListener) {
        // Outside taps and dragging do not close this popup. Its height is capped at three fifths
        // of the screen, as in the plain Dialog version.
        AddressSelectorDialog dialog = (AddressSelectorDialog) new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .maxHeight(ScreenUtils.getHeight(context) * 3 / 5)
                .asCustom(new AddressSelectorDialog(context, type, region1, region2, region3, onSelectorListener));
        dialog.show();
        return dialog;
    }

}
