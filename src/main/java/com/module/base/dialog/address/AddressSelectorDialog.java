/*
 * A bottom popup that inflates the region picker layout. Once created, it seeds the picker with
 * the stored type and the three earlier region names. Picking a region passes the three names to
 * the listener and closes the popup, while the close control closes it without notifying anyone.
 */
package com.module.base.dialog.address;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.module.base.R;
import com.module.base.dialog.address.type.OnSelectorListener;

/**
 * @describe：地址选择器封装
 */
public class AddressSelectorDialog extends BottomPopupView {

    private final int mType;
    private final String province;
    private final String city;
    private final String area;
    private final OnSelectorListener onSelectorListener;

    public AddressSelectorDialog(@NonNull Context context, int type, String region1, String region2, String region3, final OnSelectorListener onSelectorListener) {
        super(context);
        mType = type;
        province = region1;
        city = region2;
        area = region3;
        this.onSelectorListener = onSelectorListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // regionPpw comes from the layout returned by getImplLayoutId. The listener is only called
        // on a pick, so it must not be null by then.
        RegionPopupWindow ppwRegion = (RegionPopupWindow) findViewById(R.id.regionPpw);
        ppwRegion.setHistory(mType, province, city, area);
        ppwRegion.setOnForkClickListener(this::dismiss);
        ppwRegion.setOnRpwItemClickListener((region1Name, region2Name, region3Name) -> {
            onSelectorListener.onSelector(region1Name, region2Name, region3Name);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_region;
    }

}
