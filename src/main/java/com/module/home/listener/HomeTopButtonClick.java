/*
 * Routes taps on the home screen's top button grid to feature screens, choosing the target by the
 * tapped item's id rather than its position. The context is held weakly so this listener cannot
 * keep a closed screen alive. A tap is dropped when it follows the previous one too quickly or
 * when the context has already been collected.
 */
package com.module.home.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.account.AccountManager;
import com.module.home.ui.face.FaceTestSelectActivity;
import com.module.home.ui.radio.RadioActivity;
import com.module.home.ui.skin.SkinCareActivity;
import com.module.library.utils.FastClickUtil;
import com.module.ui.recycler.list.ListBean;

import java.lang.ref.WeakReference;

public class HomeTopButtonClick implements OnItemClickListener {
    /**
     * Weak so that this adapter listener does not pin the screen that created it; a null referent
     * means that screen is gone and taps are ignored.
     */
    private final WeakReference<Context> mContextWeakReference;

    public HomeTopButtonClick(Context context) {
        this.mContextWeakReference = new WeakReference<>(context);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        if (FastClickUtil.isFastClick()) return;
        if (mContextWeakReference.get() == null) return;
        // Ids 1 to 3 open the skin care, radio and face test screens. Id 4 routes to the sign-in
        // screen only for a logged-in account. Any other id falls through the switch and does
        // nothing.
        switch (((ListBean)adapter.getItem(i)).getmId()) {
            case 1:
                mContextWeakReference.get()
                        .startActivity(new Intent(mContextWeakReference.get(), SkinCareActivity.class));
                break;
            case 2:
                if (mContextWeakReference.get() != null)
                    mContextWeakReference.get()
                            .startActivity(new Intent(mContextWeakReference.get(), RadioActivity.class));
                break;
            case 3:
                if (mContextWeakReference.get() != null)
                    mContextWeakReference.get()
                            .startActivity(new Intent(mContextWeakReference.get(), FaceTestSelectActivity.class));
                break;
            case 4:
                if (AccountManager.isLogin()) {
                    ARouter.getInstance().build("/mine/SignInActivity").navigation();
                }
                break;
        }
    }
}
