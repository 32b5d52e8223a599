/*
 * Shows a bottom sheet for choosing a coupon. It has a title, a close icon, a two-tab strip above
 * a list of coupon rows, and a fixed height of four fifths of the window. The factory creates and
 * shows the sheet. onCreate then wires the title, fills the tab strip through initTabData and
 * attaches the list adapter. The tab entities live in an instance list that initTabData fills
 * before passing it to the tab layout.
 */
package module.mivatra.common.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.module.library.config.Latte;
import com.module.library.tablayout.CommonTabLayout;
import com.module.library.tablayout.listener.CustomTabEntity;
import com.module.library.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.R;

/**
 * 底部信息提示对话框
 */
public class BottomCouponsSelectPopupWindow extends BottomPopupView {
    private final Context context;
    private final String popupTitle;
    private TextView mTvPopupTitle;
    private CommonTabLayout mTabLayout;
    //优惠卷列表
    private RecyclerView mCouponRecyclerView;

    /**
     * The constructor is public, unlike the coin sheet's, so a caller can also build the view
     * without showing it.
     */
    public BottomCouponsSelectPopupWindow(Context context, String popupTitle) {
        super(context);
        this.context = context;
        this.popupTitle = popupTitle;
    }


    /**
     * Back press, outside touches and dragging are disabled, so only the close icon dismisses the
     * sheet. The cast holds because asCustom is given this class.
     */
    public static BottomCouponsSelectPopupWindow newInstance(Context context, String popupTitle) {
        return (BottomCouponsSelectPopupWindow) new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new BottomCouponsSelectPopupWindow(context, popupTitle)).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.icon_close).setOnClickListener(view -> dismiss());
        mTvPopupTitle = findViewById(R.id.mTvPopupTitle);
        mTvPopupTitle.setText(popupTitle);

        mTabLayout = findViewById(R.id.mTabLayout);
        // initTabData reads mTabLayout, so it has to run after the lookup just above; called
        // earlier, it would throw a NullPointerException.
        initTabData();

        mCouponRecyclerView = findViewById(R.id.mCouponRecycler);
        mCouponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Three equal strings give three rows. The same adapter and rows are kept whichever tab is
        // selected.
        List<String> list = new ArrayList<>();
        list.add("000");
        list.add("000");
        list.add("000");
        CouponsAdapter adapter = new CouponsAdapter(list);
        mCouponRecyclerView.setAdapter(adapter);
    }


    /**
     * Filled only by initTabData, which appends entries. Its two-entry shape therefore depends on
     * initTabData running once per instance.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * A tab entity that carries only a title; its icon getters return 0 rather than a drawable
     * resource ID.
     */
    private static final class CouponTabEntity implements CustomTabEntity {
        private final String tabTitle;

        public CouponTabEntity(String tabTitle) {
            this.tabTitle = tabTitle;
        }

        @Override
        public String getTabTitle() {
            return tabTitle;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * The titles are added in a fixed order, so the first title sits at index 0. The data must be
     * set before setCurrentTab(0), so that index 0 exists when it is selected.
     */
    private void initTabData() {
        mTabEntities.add(new CouponTabEntity("可使用优惠券"));
        mTabEntities.add(new CouponTabEntity("不可使用优惠券"));

        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setCurrentTab(0);
        // Both callbacks are empty, so selecting or reselecting a tab changes nothing else in the
        // sheet.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_coupons_select;
    }

    @Override
    protected int getPopupHeight() {
        // Sets a fixed height, not a cap. The division runs first, so a 1921-pixel window gives
        // 384 * 4 = 1536 pixels.
        return (XPopupUtils.getWindowHeight(Latte.getApplicationContext()) / 5) * 4;
    }

    private static final class CouponsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CouponsAdapter(List<String> data) {
            super(R.layout.item_popup_coupon_get, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
