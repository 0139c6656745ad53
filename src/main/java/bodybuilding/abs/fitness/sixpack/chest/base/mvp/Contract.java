/*
 * Groups the MVP interfaces: a presenter that is attached to a view, started and then detached; a
 * view that exposes its Context; and a start/stop pair.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

public interface Contract {
    interface Presenter<V extends MvpView> {
        void attachView(@NonNull V view);

        void attachStart();

        void detachView();
    }

    interface MvpView {
        Context getViewContext();
    }


    interface Lifecycle {
        void start();

        void stop();
    }
}
