/*
 * Base fragment that pairs a data-bound view with a presenter built by reflection. onCreateView
 * inflates or binds the layout chosen by onCreateLayout. onViewCreated then creates the presenter,
 * attaches it and calls the subclass hooks in order. The event bus is bound in onActivityCreated.
 * onDestroyView clears disposables and detaches the presenter, so a recreated view gets a fresh
 * presenter.
 */
package com.module.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.module.base.ui.permission.PermissionCoreFragment;
import com.module.library.utils.CheckUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

/**
 * mvp Fragment
 * Title: BaseMVPFragment<br>
 *
 * @param <V> View
 * @param <P> Presenter
 * @param <T> ViewDataBinding
 */
public abstract class BaseMVPFragment<V extends BaseView, P extends BasePresenterImpl<V>, T extends ViewDataBinding>
        extends PermissionCoreFragment implements BaseView {
    /**
     * Inflater saved from onCreateView.
     */
    protected LayoutInflater mInflater = null;
    protected T mBinding;
    protected P mPresenter;

    /**
     * Host activity set in onAttach; null before attach.
     */
    protected FragmentActivity mContext = null;

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be hosted by a FragmentActivity.
        mContext = (FragmentActivity) context;
    }

    /**
     * 传入setting layout xml布局
     * 只能是int（layoutRes）和 View
     */
    protected abstract Object onCreateLayout();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View mViewContent = null;

        // onCreateLayout is called up to three times here, so it must return the same kind of
        // value on each call.
        if (onCreateLayout() instanceof Integer) {
            // An int layout id arrives boxed as Integer and is inflated without attaching to the
            // container, since the fragment manager adds the view itself.
            mBinding = DataBindingUtil.inflate(mInflater, (Integer) onCreateLayout(), container, false);
            mViewContent = mBinding.getRoot();

        } else if (onCreateLayout() instanceof View) {
            // A ready-made view is bound instead of inflated.
            mViewContent = (View) onCreateLayout();
            mBinding = DataBindingUtil.bind(mViewContent);
        } else {
            // Any other return type, including null, stops view creation.
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        return mViewContent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();    //设置statusBar
        // Runs on every onViewCreated, so each new view gets a new presenter; index 1 picks P from
        // <V, P, T>.
        mPresenter = (P) getPresenter(this, 1);
        mPresenter.attachView((V) this);
        // The hooks run after the presenter is attached, so onBindView and initNetData may call
        // it.
        onBindView(savedInstanceState, view);
        initListener();
        initNetData(savedInstanceState);
    }

    /**
     * 设置statusBar
     */
    protected void initStatusBar() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Event bus binding comes after onViewCreated's hooks.
        bindEventBus();
    }

    /**
     * 绑定view
     */

    protected abstract void onBindView(Bundle savedInstanceState, View view);

    /**
     * 绑定Listener
     */
    protected void initListener() {
    }

    /**
     * 绑定EventBus
     */
    protected void bindEventBus() {
    }


    /**
     * 获取数据发送到View
     *
     * @param savedInstanceState 实例
     */
    protected abstract void initNetData(@Nullable Bundle savedInstanceState);

    @Override
    public Context getContext() {
        // Returns the host saved in onAttach rather than the framework's context.
        return mContext;
    }

    /**
     * 设置Status BarHeight
     */
    public void setStatusBarHeight(View targetView) {
        // Acts only when the layout params support margins.
        if (targetView != null && targetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
            // Replaces any existing top margin with the status bar height, and setting the params
            // again applies the change.
            mLayoutParams.topMargin = getStatusBarHeight();
            targetView.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * 获得状态栏高度
     */
    private int getStatusBarHeight() {
        int statusBarHeight;

        // Looks the height up among the platform's own dimension resources, in pixels.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear keeps the container usable for the next view of this fragment.
        mCompositeDisposable.clear();
        if (this.mPresenter != null) {
            // Detaching here pairs with the attach in onViewCreated.
            this.mPresenter.detachView();
        }
    }

    @Override
    public void showPopupLoading(String content) {
        if (CheckUtil.isEmpty(content)) {
            popLoading();
        } else {
            popLoading(content);
        }
    }

    @Override
    public void loadNetFailed(int code, String msg) {

    }

    @Override
    public void hidePopupLoading() {
        hideLoading();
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
            return ((Class<P>) ((ParameterizedType) (obj.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[index]).newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

}
