/*
 * Base for data-bound fragments: onCreateView builds the view from onCreateLayout, which may
 * return a layout id to inflate or a ready View to bind. onViewCreated then runs onBindView,
 * initListener and initNetData in that order, and onActivityCreated calls bindEventBus afterwards.
 * mContext holds the host activity from onAttach onward, and mCompositeDisposable is cleared each
 * time the view is destroyed. setStatusBarHeight moves a view down by the system status-bar
 * height.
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

import io.reactivex.disposables.CompositeDisposable;

/**
 * 普通的 {@link androidx.fragment.app.Fragment}
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends PermissionCoreFragment {
    protected T mBinding;//数据绑定
    protected LayoutInflater mInflater = null;
    protected FragmentActivity mContext = null;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not a FragmentActivity.
        mContext = (FragmentActivity) context;
    }

    /**
     * 创建视图时调用
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;

        View view;
        // onCreateLayout is called again for each check and cast, so it must return the same kind
        // of value every time; an Integer is inflated with attachToRoot false, leaving the
        // attaching to the fragment framework.
        if (onCreateLayout() instanceof Integer) {
            mBinding = DataBindingUtil.inflate(inflater, (int) onCreateLayout(), container, false);
            view = mBinding.getRoot();
        } else if (onCreateLayout() instanceof View) {
            view = (View) onCreateLayout();
            // A View that is passed in is bound as it is rather than inflated.
            mBinding = DataBindingUtil.bind(view);
        } else {
            // Any other return value, including null, ends here.
            throw new ClassCastException("type of setLayout() must be int or View!");
        }

        return view;
    }

    /**
     * Fragment视图初始化完成时调用
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化Fragment子类的试图控件
        onBindView(savedInstanceState, view);
        //初始化点击监听事件
        initListener();
        //初始化数据
        initNetData(savedInstanceState);
    }

    /**
     * 初始化Android层面的设置，一般和Fragment生命周期无关，有些和FragmentActivity生命周期有关
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so a subclass's bindEventBus finds its views and listeners
        // already set up.
        bindEventBus();//注册EventBus
    }

    /**
     * Fragment相关操作，一般和Fragment生命周期有关系
     */
    protected void bindEventBus() {
    }

    protected void initStatusBar() {
    }

    /**
     * 设置状态栏高度,用于渐变状态栏
     *
     * @param view
     */
    public void setStatusBarHeight(View view) {
        // Layout params that are not margin params are left unchanged; topMargin is replaced by
        // the status-bar height, not added to.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin = getStatusBarHeight();
            view.setLayoutParams(lp);
        }
    }


    /**
     * getIdentifier returns 0 when the system dimension is missing, and getDimensionPixelSize(0)
     * then throws Resources.NotFoundException; getContext needs the fragment to be attached.
     */
    private int getStatusBarHeight() {
        //获取status_bar_height资源的ID
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        return getContext().getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * View被销毁时调用
     */
    @Override
    public void onDestroyView() {
        //保证当前解除订阅管理器在当前页面销毁后直接全部解除
        mCompositeDisposable.clear();
        // Clearing happens before super tears the view down, and clear keeps the container usable
        // for a view created later, as when the fragment comes back from the back stack.
        super.onDestroyView();
    }

    /**
     * ***************************** Fragment把相应的生命周期提取为抽象方法，让继承BaseFragment的子类必须实现 *********************
     *****************************/

    /**
     * 设置视图，可以为View或layoutId
     *
     * @return
     */
    protected abstract Object onCreateLayout();

    /**
     * 初始化Fragment子类的试图控件
     *
     * @param savedInstanceState
     * @param view
     */
    protected abstract void onBindView(Bundle savedInstanceState, View view);

    /**
     * 初始化事件相关
     */
    protected void initListener(){}

    /**
     * 初始化网络数据，该方法在onBindView()之后调用
     *
     * @param savedInstanceState onViewCreated()方法中的Bundle参数
     */
    protected abstract void initNetData(Bundle savedInstanceState);


}
