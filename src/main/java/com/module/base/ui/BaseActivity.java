/*
 * Base for data-bound activities: onCreate inflates the subclass layout into mBinding, sets up an
 * optional toolbar and styles the status bar, then calls initView, initListener, bindEventBus and
 * initData in that order. Most toolbar helpers act only when the layout has a view with id toolbar
 * and do nothing otherwise; getMenuText and setToolbarBackground need their views present. The
 * logo and the title share one slot: setLogoTitleRes hides the title, setLogoWithTitleRes shows
 * both, and setTitle hides the logo again. Subscriptions added to mCompositeDisposable are cleared
 * in onDestroy.
 */
package com.module.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.R;
import com.module.base.ui.permission.PermissionCoreActivity;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ViewUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 普通的 {@link androidx.appcompat.app.AppCompatActivity}
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends PermissionCoreActivity {

    protected T mBinding;
    protected Context mContext;
    private Toolbar mToolBar;//导航头部
    private AppCompatTextView mTitleView;//标题
    private AppCompatImageView mBackButton;//返回按钮
    private AppCompatTextView mBackTitle;//返回标题
    private AppCompatImageView mLogoView;//logo

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();//解除订阅管理器

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        //初始化数据绑定
        mBinding = DataBindingUtil.setContentView(BaseActivity.this, setContentLayoutId());
        // With the activity as lifecycle owner, LiveData used in binding expressions updates the
        // views while the activity is active.
        mBinding.setLifecycleOwner(this);

        initToolBar();
        initImmersionBarStatue();

        // Subclasses can rely on mBinding and the toolbar views being ready in initView; initData
        // runs last, after listeners and event-bus binding.
        initView(savedInstanceState);

        initListener();

        bindEventBus();

        initData();
    }

    /**
     * 状态栏处理
     */
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                //适配系统窗口
                .fitsSystemWindows(true)
                //状态栏颜色
                .statusBarColor(R.color.white)
                //状态栏深色字体
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    private void initToolBar() {
        mToolBar = mBinding.getRoot().findViewById(R.id.toolbar);
        // Layouts without a toolbar skip all of this setup and leave the title, back, back-title
        // and logo fields null, which is why the setters below check them.
        if (mToolBar == null) return;

        // These ids are searched across the whole activity, so they do not have to sit inside the
        // toolbar view.
        mTitleView = findViewById(R.id.mTitle);
        mBackButton = findViewById(R.id.mBackButton);
        mBackTitle = findViewById(R.id.mBackTitle);
        mLogoView = findViewById(R.id.mLogo);

        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hides the ActionBar's own title and up arrow so that only the custom title and back
            // views show.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        //返回键
        if (mBackButton != null) mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackButtonClicked();
            }
        });

        if (mTitleView != null) {
            // Copies the activity's current title into the custom view, so a title set before this
            // point still appears.
            mTitleView.setText(getTitle());
        }
    }

    public Toolbar getToolBar() {
        if (mToolBar != null) {
            return mToolBar;
        }
        return null;
    }

    public void setToolbarBackground(int colorRes) {
        // Needs a layout with a toolbar: getToolBar returns null otherwise, and this call then
        // throws NullPointerException.
        getToolBar().setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
    }

    public AppCompatTextView getMenuText() {
        // Needs a view with id menuText in the layout, and makes it visible on every call.
        AppCompatTextView menuText = findViewById(R.id.menuText);
        menuText.setVisibility(View.VISIBLE);
        return menuText;
    }

    /**
     * Called when the back button is clicked in toolbar.
     */
    public void onBackButtonClicked() {
        // Subclasses override this to intercept the toolbar back button; by default it finishes
        // the activity.
        finish();
    }


    public void setBackButtonVisible(boolean isVisible) {
        if (mToolBar != null && mBackButton != null) {
            ViewUtil.setVisibility(mBackButton, isVisible);
        }
    }

    public void setBackButtonRes(int res) {
        if (mToolBar != null && mBackButton != null) {
            mBackButton.setImageResource(res);
        }
    }

    public void setBackButtonTitle(final CharSequence title) {
        if (mToolBar != null && mBackTitle != null) {
            // An empty title hides the back-title view and a non-empty one shows it, so clearing
            // the text also hides the view.
            ViewUtil.setVisibility(mBackTitle, !CheckUtil.isEmpty(title));
            mBackTitle.setText(title);
        }
    }

    public void setLogoTitleRes(int res) {
        if (mToolBar != null && mLogoView != null) {
            ViewUtil.setVisibility(mLogoView, true);
            // The logo replaces the title in the toolbar; a later setTitle swaps them back.
            ViewUtil.setVisibility(mTitleView, false);
            mLogoView.setImageResource(res);
        }
    }

    public void setLogoWithTitleRes(int res) {
        if (mToolBar != null && mLogoView != null) {
            ViewUtil.setVisibility(mLogoView, true);
            ViewUtil.setVisibility(mTitleView, true);
            mLogoView.setImageResource(res);
        }
    }

    public void setLogoViewClick(View.OnClickListener click) {
        // The listener is attached only while the logo is not GONE; a listener passed while it is
        // GONE is dropped and is not applied when the logo is shown later.
        if (mToolBar == null || mLogoView == null || mLogoView.getVisibility() == View.GONE) {
            return;
        }

        mLogoView.setOnClickListener(click);
    }

    /**
     * Set the activity title.
     *
     * @param title the title
     */
    @Override
    public void setTitle(final CharSequence title) {
        // super updates the activity's own title, and the custom title view is then shown in place
        // of the logo.
        super.setTitle(title);
        if (mToolBar != null && mTitleView != null) {
            ViewUtil.setVisibility(mLogoView, false);
            ViewUtil.setVisibility(mTitleView, true);
            mTitleView.setText(title);
        }
    }

    /**
     * Set the activity title.
     */
    @Override
    public void setTitle(int id) {
        super.setTitle(id);
        if (mToolBar != null && mTitleView != null) {
            ViewUtil.setVisibility(mLogoView, false);
            ViewUtil.setVisibility(mTitleView, true);
            mTitleView.setText(id);
        }
    }

    @Override
    public void setTitleColor(int color) {
        // Colors only the custom title view and does not call super.
        if (mToolBar != null && mTitleView != null) {
            mTitleView.setTextColor(color);
        }
    }

    protected void toolBarVisibility(boolean visibility) {
        if (mToolBar != null) {
            ViewUtil.setVisibility(mToolBar, visibility);
        }
    }

    protected void enableLogo(boolean isEnable) {
        if (mToolBar != null) {
            mToolBar.getVisibility();
        }
    }

    /**
     * View被销毁时调用
     */
    @Override
    protected void onDestroy() {
        // clear, rather than dispose, cancels every subscription added by this page while leaving
        // the container usable.
        super.onDestroy();
        //保证当前解除订阅管理器在当前页面销毁后直接全部解除
        mCompositeDisposable.clear();
    }

    /**
     * 初始化视图
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 监听
     */
    protected void initListener(){}

    /**
     * 数据加载
     */
    protected abstract void initData();


    /**
     * 设置内容布局
     *
     * @return 布局id
     */
    protected abstract int setContentLayoutId();

}
