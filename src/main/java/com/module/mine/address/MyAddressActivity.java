/*
 * Shows the user's saved addresses in a list wrapped by loading, empty and error layouts, and
 * loads them through MyAddressPresenter. Tapping a child view of a row opens
 * CreateNewAddressActivity in edit mode for that address, and the add button or the empty-layout
 * click opens it in create mode. The list reloads whenever a launched screen returns. When started
 * with the selectable extra, tapping a row instead returns that address as the result and closes.
 */
package com.module.mine.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MyAddressAdapter;
import com.module.mine.databinding.ActivityUserAddressBinding;

import java.util.List;

import module.mivatra.common.ui.model.UserAddressBean;

/**
 * 地址列表
 */
public class MyAddressActivity extends BaseMVPActivity<MyAddressContract.MyAddressView, MyAddressPresenter, ActivityUserAddressBinding> implements MyAddressContract.MyAddressView {
    private MyAddressAdapter myAddressAdapter;
    /**
     * Injected in initView. When true, each successful load installs a row click that hands the
     * chosen address back to the caller.
     */
    @Autowired(name = "selectable")
    public boolean isSelectAddress = false;

    /**
     * Child-view clicks open the editor in edit mode with that row's bean; the returning request
     * code 10002 is not checked in onActivityResult.
     */
    private final OnItemChildClickListener ITEM_CLICK = (adapter, view, position) -> {
        Intent intent = new Intent(getContext(), CreateNewAddressActivity.class);
        intent.putExtra(CreateNewAddressActivity.EXTRA_EDIT, true);
        intent.putExtra(CreateNewAddressActivity.EXTRA_ADDRESS, myAddressAdapter.getItem(position));
        startActivityForResult(intent, 10002);
    };

    public static void startAddress(Context context) {
        context.startActivity(new Intent(context, MyAddressActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any load result arrives, because loadAddressListSuccess reads
        // isSelectAddress.
        ARouter.getInstance().inject(this);
        mBinding.mAddressRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        myAddressAdapter = MyAddressAdapter.create();
        mBinding.mAddressRecycler.setAdapter(myAddressAdapter);
        myAddressAdapter.setOnItemChildClickListener(ITEM_CLICK);
        bindStatusView(mBinding.mContentView, R.mipmap.default_image_address,
                "目前还没有添加收获地址哦~",
                true, "添加地址");
        mBinding.mButtonAdd.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CreateNewAddressActivity.class);
            intent.putExtra(CreateNewAddressActivity.EXTRA_EDIT, false);
            startActivityForResult(intent, 10002);
        });
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();
        mPresenter.loadAddressList();
    }

    @Override
    public void loadAddressListSuccess(List<UserAddressBean> data) {
        // Only a non-empty list replaces the adapter data; a null or empty one just switches to
        // the empty layout.
        if (CheckUtil.isEmpty(data)) {
            getStatusView().showEmptyLayout();
        } else {
            getStatusView().showSuccessLayout();
            myAddressAdapter.setNewInstance(data);
        }
        // The row-click listener is set again on every successful load, replacing the previous
        // one, even when the list came back empty.
        if (isSelectAddress) {
            myAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
                UserAddressBean address = myAddressAdapter.getItem(position);
                Intent intent = new Intent();
                // The address is returned under the editor's own key, so callers read
                // EXTRA_ADDRESS from the result intent.
                intent.putExtra(CreateNewAddressActivity.EXTRA_ADDRESS, address);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void loadNetFailed(int code, String error) {
        super.loadNetFailed(code, error);
        // A failure shows the error layout, whose click reloads the list.
        getStatusView().showErrorLayout();
    }

    @Override
    protected void onEmptyClick() {
        Intent intent = new Intent(getContext(), CreateNewAddressActivity.class);
        intent.putExtra(CreateNewAddressActivity.EXTRA_EDIT, false);
        startActivityForResult(intent, 10002);
    }

    @Override
    protected void onErrorClick() {
        super.onErrorClick();
        // Retrying shows the loading layout again before the request, which matches initData.
        getStatusView().showLoadingLayout();
        mPresenter.loadAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, so a cancelled edit also refreshes the list.
        initData();
    }
}
