/*
 * Abstract presenter that ties a view and a lazily created model to an attach and detach cycle.
 * attachView registers with the event bus, holds the view only weakly, and builds the model
 * through the subclass's createModel when none exists, then starts it. detachView stops the model,
 * drops both references and unregisters. getView and getContext return null once the view is
 * detached or collected.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends Contract.MvpView, M extends Contract.Lifecycle> implements Contract.Presenter<V> {

    /**
     * Weak, so the presenter does not keep the view alive; get() can return null.
     */
    private WeakReference<V> viewRef;
    public M model;

    protected String className;

    @Override
    public void attachStart() {
    }

    @Override
    public final void attachView(@NonNull V view) {

        className = getClass().getSimpleName();

        EventBusHelper.register(this);

        // A second attachView keeps the first view and ignores the new one until detachView clears
        // this reference.
        if (viewRef == null) {
            viewRef = new WeakReference<>(view, new ReferenceQueue<V>());
        }

        if (model == null) {
            model = createModel();
        }
        if (model != null) {
            model.start();
        }
    }

    @Override
    public void detachView() {

        if (model != null) {
            model.stop();
        }

        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }

        if (model != null) {
            model = null;
        }


        EventBusHelper.unregister(this);
    }

    /**
     * 获取当前绑定的 View
     *
     * @return View
     */
    public final V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * 创建 Model
     *
     * @return Model 实体
     */
    public abstract M createModel();

    /**
     * 获取 Model 工作上下文
     *
     * @return Context
     */
    public final Context getContext() {
        return getView() != null ? getView().getViewContext() : null;
    }
}
