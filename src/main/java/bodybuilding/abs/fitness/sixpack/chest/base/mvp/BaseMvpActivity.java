/*
 * Adds presenter handling to BaseActivity. bindPresenter creates the presenter once and attaches
 * this activity as its view, setListeners starts it, and onDestroy detaches it before the base
 * cleanup. Each resume stores the current time in preferences under EVERY_TIME_APP_TIME.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

public abstract class BaseMvpActivity<P extends Contract.Presenter, V extends Contract.MvpView> extends BaseActivity {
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

    protected abstract P createPresenter();

    @Override
    protected void setListeners() {
        // createPresenter must return a non-null presenter, because this call has no null check.
        presenter.attachStart();
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", System.currentTimeMillis());
    }




}
