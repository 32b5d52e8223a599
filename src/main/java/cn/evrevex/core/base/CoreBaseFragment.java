package cn.evrevex.core.base;

/** Fragment with a presenter P and model M, made from its type arguments before initUI. */
public abstract class CoreBaseFragment<P extends CoreBasePresenter, M extends CoreBaseModel> extends BaseFragment {
    public P mPresenter;
    public M mModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        if (mPresenter != null) return;
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) mPresenter.attachVM(this, mModel);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.detachVM();
        super.onDestroy();
    }
}
