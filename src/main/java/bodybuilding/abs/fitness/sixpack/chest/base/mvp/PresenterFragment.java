/*
 * Adds presenter handling to LifecycleFragment. The presenter is created once and attached in
 * bindPresenter, started in loadData after initData, and detached in onDestroy.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

public abstract class PresenterFragment<P extends Contract.Presenter, V extends Contract.MvpView>
        extends LifecycleFragment {
    public P presenter;

    @Override
    protected void bindPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (null != presenter) {
            // The cast is unchecked, so the subclass must implement V.
            presenter.attachView((V) this);
        }
    }

    @Override
    protected void loadData() {
        // Unlike the activity version, a null presenter is skipped here.
        if (presenter != null) {
            presenter.attachStart();
        }
    }

    protected abstract P createPresenter();


    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
