/*
 * Shows the app version, lets the user start an update check, and lists two rows that open the
 * user agreement or the privacy policy as web pages.
 */
package com.module.mine.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseActivity;
import com.module.base.ui.webview.WebViewOpenUtils;
import com.module.base.upgrade.UpgradeUtil;
import com.module.base.upgrade.VersionUtil;
import com.module.mine.R;
import com.module.mine.databinding.ActivityAboutUsBinding;
import com.module.ui.recycler.list.ListAdapter;
import com.module.ui.recycler.list.ListBean;
import com.module.ui.recycler.list.ListItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：关于我们 (版本号、检查更新、用户协议、隐私政策)
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    /**
     * Starts the screen with a plain intent and adds no new-task flag, so callers pass an Activity
     * context.
     */
    public static void openAboutUs(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("关于我们");
        // The same version name, prefixed with "V", fills both the header and the update row.
        String version = "V" + VersionUtil.getVersionName(mContext);
        mBinding.mCurrentTextVersion.setText(version);
        mBinding.mKeyVersion.setText("检查更新");
        mBinding.mValueVersion.setText(version);
        // A new UpgradeUtil is created on every tap, using this activity's fragment manager.
        mBinding.mUpgradeLayout.setOnClickListener(v -> new UpgradeUtil(mContext, getSupportFragmentManager()).checkVersion());

        List<ListBean> data = new ArrayList<>();
        data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_MENU).setId(1).setText("用户协议")
                .setArrowRes(R.mipmap.arrow_right_grey).build());
        data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_MENU).setId(2).setText("隐私政策")
                .setArrowRes(R.mipmap.arrow_right_grey).build());
        ListAdapter adapter = new ListAdapter(data);
        mBinding.mAboutRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mAboutRecycler.setAdapter(adapter);
        // Branches on the row id rather than the position. Id 1 opens the user agreement and any
        // other id opens the privacy policy, so any further row would also open the privacy
        // policy.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (adapter.getItem(position).getmId() == 1) {
                WebViewOpenUtils.openProfileAgreement(mContext);
            } else {
                WebViewOpenUtils.openPrivacyAgreement(mContext);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
