/*
 * Read-only profile screen: it builds three rows for avatar, nickname and mobile from
 * AccountManager and shows them through the shared list adapter.
 */
package com.module.mine.profile;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityProfileBinding;
import com.module.ui.recycler.list.ListAdapter;
import com.module.ui.recycler.list.ListBean;
import com.module.ui.recycler.list.ListItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：个人资料 (头像、昵称、手机号)
 */
public class UserProfileActivity extends BaseActivity<ActivityProfileBinding> {

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("个人资料");
        // Values are read once, when the view is created, so changes made elsewhere appear only
        // when the screen is recreated.
        List<ListBean> data = new ArrayList<>();
        // The avatar row uses its own item type, and nickname and mobile share the normal type;
        // ids 1 to 3 let the adapter or its click handling tell the rows apart.
        data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_PROFILE_AVATAR).setId(1).setText("头像")
                .setAvatarUrl(AccountManager.getUserAvatar()).build());
        data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_PROFILE_NORMAL).setId(2).setText("昵称")
                .setValue(AccountManager.getUserNickName()).build());
        data.add(new ListBean.Builder().setItemType(ListItemType.ITEM_PROFILE_NORMAL).setId(3).setText("手机号")
                .setValue(AccountManager.getUserMobile()).build());
        // A plain vertical LinearLayoutManager shows the rows in insertion order: avatar,
        // nickname, mobile.
        mBinding.mProfileRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mProfileRecycler.setAdapter(new ListAdapter(data));
    }

    @Override
    protected void initData() {
    }
}
