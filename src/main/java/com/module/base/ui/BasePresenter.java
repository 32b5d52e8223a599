package com.module.base.ui;

import android.content.Context;

/**
 * base presenter interface
 * Title: BasePresenter<br>
 */
public interface BasePresenter<V extends BaseView> {
    /**
     * 挂载View
     */
    void attachView(V mView);

    /**
     * 解绑view
     */
    void detachView();

    /**
     * 获取当前的TAG
     *
     * @return TAG
     */
    String getTag();

    /**
     * 生命周期
     *
     * create - start - pause - resuem - destroy
     */
    void onStart();

    /**
     * 获取context
     *
     * @return Context
     */
    Context getContext();
}
