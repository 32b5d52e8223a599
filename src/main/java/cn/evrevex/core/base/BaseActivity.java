/*
 * Sets up the older screens in a fixed order in onCreate: layout factory, AppManager registration,
 * screen size, content layout, ButterKnife binding, status bar, presenter, and last the subclass's
 * initView. Subclasses change single steps by overriding setContentLayout, setStatusBar or
 * initPresenter. onDestroy releases the dialog, event subscriptions, view bindings and stack
 * entry.
 */
package cn.evrevex.core.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.evrevex.core.AppManager;
import cn.evrevex.core.RxManager;
import cn.evrevex.core.utils.ToastUtils;

/** Base of the older screens: layout from getLayoutId, ButterKnife views, then initView. */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /** The network when the screen opened: -1 none, 1 connected. */
    public int netMobile;
    public RxManager mRxManager = new RxManager();
    public int screenWidth;
    public int screenHeight;
    private ProgressDialog mDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppCompat frame layouts (abc_screen_*) exist once for both AppCompat libraries and name the
        // AndroidX classes: this (support) AppCompat gets its own classes of the same names.
        getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Any view not under androidx.appcompat goes to the AppCompat delegate, which is
                // what AppCompatActivity uses, so the usual widget replacement still happens.
                if (!name.startsWith("androidx.appcompat.")) return getDelegate().createView(parent, name, context, attrs);
                try {
                    // Maps the name by prefix, e.g. androidx.appcompat.widget.Toolbar becomes
                    // android.support.v7.widget.Toolbar, and calls its (Context, AttributeSet)
                    // constructor. A missing class or constructor stops inflation, with the view
                    // name in the exception.
                    return (View) Class.forName(name.replace("androidx.appcompat.", "android.support.v7."))
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
        // The factory is set before super.onCreate because a LayoutInflater accepts only one
        // factory, and AppCompat would otherwise install its own during onCreate.
        super.onCreate(savedInstanceState);
        mContext = this;
        // Sampled once, so netMobile does not follow later network changes.
        netMobile = cn.evrevex.core.utils.NetUtils.isConnected(this) ? 1 : -1;
        AppManager.getAppManager().addActivity(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The layout has to exist before ButterKnife binds to it. initView runs last, so it sees
        // bound views and a ready presenter.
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
        // Does not show the dialog on an activity that is already finishing, since its window is
        // going away.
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
