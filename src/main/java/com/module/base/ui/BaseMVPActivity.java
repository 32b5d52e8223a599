/*
 * Base activity for screens that use data binding and a model-view-presenter split. onCreate binds
 * the layout, builds the presenter by reflection from the second generic type argument and
 * attaches the activity to it. It then sets up an optional toolbar and the status bar, and calls
 * the subclass hooks in a fixed order. The toolbar setters check mToolBar and the looked-up views,
 * so on a layout without a toolbar they do nothing. onDestroy clears the activity's disposables
 * and detaches the presenter.
 */
package com.module.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.R;
import com.module.base.ui.permission.PermissionCoreActivity;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ViewUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

/**
 * mvp activity
 * Title: BaseMVPActivity<br>
 *
 * @param <V> View
 * @param <P> Presenter
 * @param <T> ViewDataBinding
 */
public abstract class BaseMVPActivity<V extends BaseView,
        P extends BasePresenterImpl<V>, T extends ViewDataBinding>
        extends PermissionCoreActivity implements BaseView {
    /**
     * Holds subscriptions owned by the activity; onDestroy clears it.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Null until onCreate builds it from the second type argument, and stays null if reflection
     * fails.
     */
    protected P mPresenter;
    /**
     * Binding for the layout from setContentLayoutId, assigned before any subclass hook runs.
     */
    public T mBinding;

    /**
     * Null when the bound layout has no view with id toolbar; every toolbar setter checks it
     * first.
     */
    private Toolbar mToolBar;
    private AppCompatTextView mTitleView;
    private AppCompatImageView mBackButton;
    private AppCompatTextView mBackTitle;
    private AppCompatImageView mLogoView;

    protected abstract void initData();

    /**
     * Layout resource handed to DataBindingUtil; initToolBar reads the root of the resulting
     * binding right away.
     */
    protected abstract int setContentLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void setUpViewListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist first, because initToolBar searches its root for the toolbar.
        mBinding = DataBindingUtil.setContentView(this, setContentLayoutId());
        // Index 1 selects P in <V, P, T>: a class declared as extending BaseMVPActivity<LoginView,
        // LoginPresenter, LoginBinding> gets a new LoginPresenter from its no-argument
        // constructor. The next line needs a non-null result.
        mPresenter = (P) getPresenter(this, 1);
        // The cast assumes the subclass itself implements V.
        mPresenter.attachView((V) this);
        // The toolbar is ready before initView, so a setTitle call in initView reaches mTitleView;
        // listeners, event bus binding and initData follow once the views exist.
        initToolBar();
        initStatusBar();
        initView(savedInstanceState);
        setUpViewListener();
        bindEventBus();
        initData();
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        // Gives a white status bar with dark icons, and fits the content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        // The search covers only the bound root; when it finds nothing, the method returns and all
        // toolbar fields stay null.
        this.mToolBar = mBinding.getRoot().findViewById(R.id.toolbar);
        if (this.mToolBar == null) {
            return;
        }
        // Any of these views may be absent on its own; each later use checks for null.
        this.mTitleView = findViewById(R.id.mTitle);
        this.mBackButton = findViewById(R.id.mBackButton);
        this.mBackTitle = findViewById(R.id.mBackTitle);
        this.mLogoView = findViewById(R.id.mLogo);

        setSupportActionBar(this.mToolBar);
        ActionBar actionBar = getSupportActionBar();
        // Turns off the action bar's own title and up arrow so that the custom title and back
        // button replace them.
        if (actionBar != null) {
            // 去掉默认的标题
            actionBar.setDisplayShowTitleEnabled(false);
            // 设置返回栏
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // 返回键
        if (this.mBackButton != null) {
            this.mBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the overridable onBackButtonClicked, so a subclass can
                    // intercept the back press.
                    onBackButtonClicked();
                }
            });
        }

        if (this.mTitleView != null) {
            // Starts with the activity's current title.
            this.mTitleView.setText(getTitle());
        }
    }

    /**
     * 获取ToolBar
     *
     * @return ToolBar
     */
    public Toolbar getToolBar() {
        // Gives null when the layout has no toolbar.
        if (this.mToolBar != null) {
            return this.mToolBar;
        }
        return null;
    }

    /**
     * 获取menu文字
     *
     * @return AppCompatTextView
     */
    public AppCompatTextView getMenuText() {
        // Not null-checked, so the layout must contain menuText; each call also makes it visible.
        AppCompatTextView tv = findViewById(R.id.menuText);
        tv.setVisibility(View.VISIBLE);
        return tv;
    }

    /**
     * 返回键点击
     */
    public void onBackButtonClicked() {
        // By default a back press only finishes this activity.
        finish();
    }

    /**
     * 设置返回键是否显示
     */
    public void setBackButtonVisible(boolean isVisible) {
        if (this.mToolBar != null && this.mBackButton != null) {
            ViewUtil.setVisibility(this.mBackButton, isVisible);
        }
    }

    /**
     * 设置返回键图案
     */
    public void setBackButtonRes(int backButtonRes) {
        if (this.mToolBar != null && this.mBackButton != null) {
            this.mBackButton.setImageResource(backButtonRes);
        }
    }

    /**
     * 设置返回键标题（右边一个TextView）
     */
    public void setBackButtonTitle(CharSequence title) {
        if (this.mToolBar != null && this.mBackTitle != null) {
            // Hides the back title for null or empty text and shows it otherwise.
            ViewUtil.setVisibility(this.mBackTitle, !CheckUtil.isEmpty(title));
            this.mBackTitle.setText(title);
        }
    }

    /**
     * 为app创建logo
     */
    public void setLogoTitleRes(int logoRes) {
        if (this.mToolBar != null && this.mLogoView != null) {
            // Logo and text title are exclusive: showing the logo hides the title, and setTitle
            // reverses this.
            ViewUtil.setVisibility(this.mLogoView, true);
            ViewUtil.setVisibility(this.mTitleView, false);
            this.mLogoView.setImageResource(logoRes);
        }
    }

    /**
     * 创建标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // Keeps the activity's own title in sync even when there is no custom title view.
        super.setTitle(title);
        if (this.mToolBar != null && this.mTitleView != null) {
            ViewUtil.setVisibility(this.mLogoView, false);
            ViewUtil.setVisibility(this.mTitleView, true);
            this.mTitleView.setText(title);
        }
    }

    /**
     * 创建标题
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (this.mToolBar != null && this.mTitleView != null) {
            ViewUtil.setVisibility(this.mLogoView, false);
            ViewUtil.setVisibility(this.mTitleView, true);
            this.mTitleView.setText(titleId);
        }
    }

    /**
     * 设置标题颜色
     */
    @Override
    public void setTitleColor(int color) {
        // Colours only the custom title view and does not call super.
        if (this.mToolBar != null && this.mTitleView != null) {
            this.mTitleView.setTextColor(color);
        }
    }

    /**
     * 设置ToolBar是否可见
     */
    protected void toolBarVisibility(boolean visibility) {
        if (this.mToolBar != null) {
            ViewUtil.setVisibility(this.mToolBar, visibility);
        }
    }

    protected void enableLogo(boolean enable) {
        if (this.mToolBar != null) {
            this.mToolBar.getVisibility();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every pending subscription.
        mCompositeDisposable.clear();

        // Guarded because getPresenter can leave mPresenter null.
        if (this.mPresenter != null) {
            this.mPresenter.detachView();
        }
    }


    /**
     * 通过class的类对象创建实例
     *
     * @param obj   当前对象
     * @param index 第N个泛型
     * @param <P>   Presenter
     * @return P
     */
    public <P> P getPresenter(Object obj, int index) {
        try {
            // Reads the type arguments of the direct generic superclass, so the subclass must
            // extend this class directly with concrete types; otherwise the cast fails.
            return ((Class<P>) ((ParameterizedType) (obj.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[index]).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            // On any caught reflection failure the method returns null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showPopupLoading(String content) {
        // Null or empty content falls back to the default loading text.
        if (CheckUtil.isEmpty(content)) {
            popLoading();
        } else {
            popLoading(content);
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle failures that the presenter
     * reports through loadError.
     */
    @Override
    public void loadNetFailed(int code, String msg) {

    }

    @Override
    public void hidePopupLoading() {
        hideLoading();
    }

    @Override
    public Context getContext() {
        // The presenter's getContext reaches the context through this method.
        return this;
    }

}
