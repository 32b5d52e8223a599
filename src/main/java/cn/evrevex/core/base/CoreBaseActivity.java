package cn.evrevex.core.base;

/** Screen with a presenter P and model M, made from its type arguments before initView. */
public abstract class CoreBaseActivity<P extends CoreBasePresenter, M extends CoreBaseModel> extends BaseActivity {
    public P mPresenter;
    public M mModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) mPresenter.attachVM(this, mModel);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.detachVM();
        super.onDestroy();
    }
}
