/*
 * Loads this device's user and the stored daily weights on an IO thread and delivers each to a
 * profile weight view on the main thread. Delivery is skipped when the view is null. Each load
 * keeps its Disposable in a field, and stop() disposes both so no pending result reaches the view
 * afterwards.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.weight;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.base.rx.ErrorConsumer;
import bodybuilding.abs.fitness.sixpack.chest.contract.profile.ProfileViewPresenter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayWeightRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.FitnessUserRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DisposableUtils;

import java.util.List;

public final class WeightPresenter implements ProfileViewPresenter.ProfileWeightPresenter {
    /**
     * Each field holds only the latest load of its kind, and that is the one stop() cancels.
     */
    private Disposable userDisposable;
    private Disposable weightDisposable;
    private boolean firstLoad = true;

    @Override
    public final void start() {
    }

    @Override
    public final void loadUser(final ProfileViewPresenter.ProfileWeightView profileWeightView) {
        // The field is overwritten without disposing an earlier load, so stop() reaches only the
        // most recent user load.
        this.userDisposable = Flowable.create(new FlowableOnSubscribe<FitnessUser>() {
            @Override
            public final void subscribe(FlowableEmitter<FitnessUser> e) throws Exception {
                // RxJava 2 rejects null items: before the first save, an empty user is shown. A
                // repository error goes to the ErrorConsumer, which ignores it.
                FitnessUser user = FitnessUserRepository.findByDeviceId(DeviceUtils.getHashedDeviceId(FitnessApplication.getInstance()));
                e.onNext(user != null ? user : new FitnessUser());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                FitnessUser fitnessUser = (FitnessUser) obj;
                // A null view turns the result into a no-op rather than an exception.
                if (profileWeightView != null) {
                    profileWeightView.updateUserInfo(fitnessUser);
                }
            }
        }, new ErrorConsumer());
    }

    @Override
    public final void loadWeights(final ProfileViewPresenter.ProfileWeightView profileWeightView) {
        // An earlier load still pending is disposed first, so stop() can cancel the one kept.
        DisposableUtils.disposeQuietly(this.weightDisposable);
        this.weightDisposable = Flowable.create(new FlowableOnSubscribe<List<DayWeight>>() {
            @Override
            public final void subscribe(FlowableEmitter<List<DayWeight>> e) throws Exception {
                // The list is passed on as loaded; RxJava 2 turns a null list into an error, which
                // reaches the ErrorConsumer.
                e.onNext(DayWeightRepository.loadAll());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                // The raw List is handed to the view with its DayWeight entries unchanged.
                List list = (List) obj;
                if (profileWeightView != null) {
                    profileWeightView.updateWeightData(list);
                }
            }
        }, new ErrorConsumer());
    }

    @Override
    public final void stop() {
        // Disposing cancels a load that is still running and drops its result, so the view is not
        // updated after stop.
        DisposableUtils.disposeQuietly(this.userDisposable);
        DisposableUtils.disposeQuietly(this.weightDisposable);
    }
}
