/*
 * Base for the older screens' fragments. onCreate hands non-null arguments to getBundle.
 * onCreateView inflates getLayoutId, binds ButterKnife to the view, then calls initPresenter,
 * initUI and initData in that order. View bindings and the dialog are released in onDestroyView,
 * but event subscriptions last until onDestroy, so they survive a view that is rebuilt.
 */
package cn.evrevex.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.evrevex.core.RxManager;
import cn.evrevex.core.utils.ToastUtils;

/** Base fragment of the older screens: arguments to getBundle, layout, ButterKnife, initUI, initData. */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    public RxManager mRxManager = new RxManager();
    private ProgressDialog mDialog;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) getBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initPresenter();
        initUI(view, savedInstanceState);
        initData();
        return view;
    }

    protected void getBundle(Bundle bundle) {
    }

    public abstract int getLayoutId();

    protected abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected void initPresenter() {
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
        // The dialog is built once with the activity of the first call and reused after that.
        if (!mDialog.isShowing()) mDialog.show();
    }

    public void dialogDismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void showToast(String msg) {
        // mContext is set only in onCreateView, so a toast requested before the view exists is
        // dropped.
        if (mContext != null) ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        dialogDismiss();
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }
}
