/*
 * Base presenter that holds its view only through a weak reference, so it never keeps a destroyed
 * screen alive. attachView creates a new disposable container and stores the view. The helper
 * methods forward to the view only while it is still reachable, and detachView clears
 * subscriptions and drops the references.
 */
package com.module.base.ui;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

/**
 * base presenter
 * Title: BasePresenter<br>
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    /**
     * Weak handle that subclasses use to register subscriptions; it stays reachable while
     * mDisposable holds the container strongly.
     */
    protected WeakReference<CompositeDisposable> mWeakDisposable;
    private CompositeDisposable mDisposable;
    protected WeakReference<V> mWeakView = null;

    @Override
    public void attachView(V mView) {
        // Each attach starts with a fresh container, so subscriptions from an earlier view do not
        // carry over.
        mDisposable = new CompositeDisposable();
        mWeakDisposable = new WeakReference<>(mDisposable);
        this.mWeakView = new WeakReference<>(mView);
    }

    @Override
    public void detachView() {
        // Expects attachView to have run, since mWeakDisposable is read without a null check.
        if (this.mWeakDisposable.get() != null) {
            this.mWeakDisposable.get().clear();
            this.mWeakDisposable.clear();
            this.mWeakDisposable = null;
        }

        if (this.mWeakView.get() != null) {
            this.mWeakView.clear();
            this.mWeakView = null;
        }
        System.gc();
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public Context getContext() {
        // Null when detached or when the view has been collected; callers must handle that.
        if (this.mWeakView == null || this.mWeakView.get() == null) {
            return null;
        }
        return this.mWeakView.get().getContext();
    }

    protected void loadError(int code, String msg) {
        if (this.mWeakView != null && this.mWeakView.get() != null) {
            this.mWeakView.get().loadNetFailed(code, msg);
        }
    }

    protected void popupLoading(String content) {
        if (this.mWeakView == null || this.mWeakView.get() == null) {
            return;
        }
        this.mWeakView.get().showPopupLoading(content);
    }

    protected void hideLoading() {
        if (this.mWeakView == null || this.mWeakView.get() == null) {
            return;
        }
        this.mWeakView.get().hidePopupLoading();
    }

    @Override
    public void onStart() {

    }

    /**
     * 清除disposable
     * 最多用于网络请求时
     */
    public void clearDisposable() {
        // Cancels pending work but keeps the presenter attached and the container reusable.
        if (this.mWeakDisposable != null && this.mWeakDisposable.get() != null) {
            this.mWeakDisposable.get().clear();
        }
    }
}
