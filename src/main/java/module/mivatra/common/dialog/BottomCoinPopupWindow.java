/*
 * Shows a bottom sheet with a close icon, a title from the caller, and a vertical list of coin
 * item rows. The static factory builds the view, applies the XPopup settings and shows it at once.
 * XPopup then calls onCreate, which looks up and fills the views. The sheet's height is fixed at
 * half the window.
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
public class BottomCoinPopupWindow extends BottomPopupView {
    private final Context context;
    private final String popupTitle;
    private TextView mTvPopupTitle;
    //优惠卷列表
    private RecyclerView mCouponRecyclerView;

    /**
     * Back press, outside touches and dragging are all turned off, so the close icon is the only
     * way to dismiss the sheet. show() returns the base popup type, and the cast holds because
     * asCustom is given an instance of this class.
     */
    public static BottomCoinPopupWindow newInstance(Context context, String popupTitle) {
        return (BottomCoinPopupWindow) new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new BottomCoinPopupWindow(context, popupTitle)).show();
    }

    /**
     * The constructor is private, so every instance comes from newInstance, which also shows it.
     */
    private BottomCoinPopupWindow(Context context, String popupTitle) {
        super(context);
        this.context = context;
        this.popupTitle = popupTitle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.icon_close).setOnClickListener(view -> dismiss());
        mTvPopupTitle = findViewById(R.id.mTvPopupTitle);
        mTvPopupTitle.setText(popupTitle);

        mCouponRecyclerView = findViewById(R.id.mCouponRecycler);
        mCouponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Three equal strings give three rows. convert sets no views, so each row shows the item
        // layout as inflated.
        List<String> list = new ArrayList<>();
        list.add("000");
        list.add("000");
        list.add("000");
        CoinsAdapter adapter = new CoinsAdapter(list);
        mCouponRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_coin;
    }

    @Override
    protected int getPopupHeight() {
        // Uses the application context, not the popup's own. For example, a 1920-pixel window
        // gives a 960-pixel sheet, and an odd height rounds down.
        return (XPopupUtils.getWindowHeight(Latte.getApplicationContext()) / 2);
    }

    private static final class CoinsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CoinsAdapter(List<String> data) {
            super(R.layout.item_popup_coin, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
