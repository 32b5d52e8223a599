package cn.evrevex.core.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.evrevex.core.AppManager;
import cn.evrevex.core.RxManager;
import cn.evrevex.core.utils.ToastUtils;

/** Base of the older screens: layout from getLayoutId, ButterKnife views, then initView. */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    public RxManager mRxManager = new RxManager();
    public int screenWidth;
    public int screenHeight;
    private ProgressDialog mDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setContentLayout();
        mUnbinder = ButterKnife.bind(this);
        setStatusBar();
        initPresenter();
        initView(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    protected void setContentLayout() {
        setContentView(getLayoutId());
    }

    protected void initPresenter() {
    }

    protected void setStatusBar() {
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !mDialog.isShowing()) mDialog.show();
    }

    public void dialogDismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showToastCenter(String msg) {
        ToastUtils.showToastCenter(this, msg, android.widget.Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        dialogDismiss();
        mRxManager.clear();
        if (mUnbinder != null) mUnbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
