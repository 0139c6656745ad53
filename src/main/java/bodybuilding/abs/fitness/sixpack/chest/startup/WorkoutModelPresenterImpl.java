/*
 * Workout model that records the start time on a background thread and drives the load countdown.
 * loadSubscription holds at most one countdown: loadItem and loadAfterDelay each dispose the old
 * one before starting theirs, and cancelLoad disposes it alone. stop and dispose end both
 * subscriptions.
 */
package bodybuilding.abs.fitness.sixpack.chest.startup;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import bodybuilding.abs.fitness.sixpack.chest.contract.workout.WorkoutContract;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;

public final class WorkoutModelPresenterImpl implements WorkoutContract.Model {

    private Disposable initSubscription;
    private Disposable loadSubscription;

    @Override
    public void start() {
        // The recorder's preference writes run on the io scheduler and completion is delivered on
        // the main thread; the subscription is kept only so dispose can cancel it.
        initSubscription = Flowable.create(StartTimeRecorder.INSTANCE, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void bindView(WorkoutContract.WorkoutView view) {
        // A null view is skipped. showContent always runs before loadAdThenContinue.
        if (view != null) {
            view.showContent();
            view.loadAdThenContinue();
        }
    }

    @Override
    public void loadItem(WorkoutContract.WorkoutView view, int cur) {
        // The callback reacts only to the countdown's 0 tick. A running countdown is disposed
        // first, as in loadAfterDelay.
        DisposableUtils.disposeQuietly(loadSubscription);
        // The countdown starts from cur, and loadAdThenContinue is called right after subscribing
        // rather than when the countdown ends.
        loadSubscription = DateUtils.countdown(cur)
                .subscribe(new StartLoadCallback(view));
        if (view != null) {
            view.loadAdThenContinue();
        }
    }

    @Override
    public void stop() {
        dispose();
    }

    @Override
    public void loadAfterDelay(WorkoutContract.WorkoutView view) {
        DisposableUtils.disposeQuietly(loadSubscription);
        // Same countdown with a fixed start of 3 and a callback that closes the screen at 0; no ad
        // load is triggered here.
        loadSubscription = DateUtils.countdown(3)
                .subscribe(new DelayLoadCallback(view));
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeQuietly(loadSubscription);
        DisposableUtils.disposeQuietly(initSubscription);
    }

    @Override
    public void cancelLoad() {
        DisposableUtils.disposeQuietly(loadSubscription);
    }
}
