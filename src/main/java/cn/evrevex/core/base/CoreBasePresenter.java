package cn.evrevex.core.base;

import cn.evrevex.core.RxManager;

/** Presenter bound to its model and view by the screen; mRxManager is cleared when the screen ends. */
public abstract class CoreBasePresenter<M, V> {
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public void attachVM(V v, M m) {
        mView = v;
        mModel = m;
    }

    public void detachVM() {
        mRxManager.clear();
        mView = null;
        mModel = null;
    }
}
