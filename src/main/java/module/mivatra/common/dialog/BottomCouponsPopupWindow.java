/*
 * Shows a bottom sheet of coupon rows with a caller-supplied title and a close icon. The outer
 * class holds only the factory and the row adapter, and the nested view fills its layout in
 * onCreate. Unlike the coin sheet, this one sets a height cap through getMaxHeight rather than a
 * fixed height.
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

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.R;

/**
 * 底部信息提示对话框
 */
public class BottomCouponsPopupWindow {

    /**
     * Back press, outside touches and dragging are disabled, so only the close icon dismisses the
     * sheet. The cast holds because asCustom is given a BottomCommentView.
     */
    public static BottomCommentView newInstance(Context context, String title) {
        return (BottomCommentView) new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new BottomCommentView(context, title)).show();
    }

    public static final class BottomCommentView extends BottomPopupView {
        private final Context context;
        private final String title;

        public BottomCommentView(Context context, String title) {
            super(context);
            this.context = context;
            this.title = title;
        }

        @Override
        protected void onCreate() {
            // The ids icon_close, mTvPopupTitle and mCouponRecycler must exist in
            // popup_bottom_coupons. If one is missing, findViewById returns null and the call
            // chained on it throws.
            super.onCreate();
            findViewById(R.id.icon_close).setOnClickListener(view -> dismiss());
            ((TextView)findViewById(R.id.mTvPopupTitle)).setText(title);

            RecyclerView mCouponRecyclerView = findViewById(R.id.mCouponRecycler);
            mCouponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Three equal strings give three rows of item_popup_coupon_get. convert sets nothing,
            // so each row shows the layout as inflated.
            List<String> list = new ArrayList<>();
            list.add("000");
            list.add("000");
            list.add("000");
            CouponsAdapter adapter = new CouponsAdapter(list);
            mCouponRecyclerView.setAdapter(adapter);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_coupons;
        }

        @Override
        protected int getMaxHeight() {
            // The division runs before the multiplication. A 1921-pixel window gives 1921 / 5 =
            // 384, then 384 * 4 = 1536 pixels: four fifths of the window, rounded down to a
            // multiple of four.
            return (XPopupUtils.getWindowHeight(Latte.getApplicationContext()) / 5) * 4;
        }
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
