/*
 * Serves the course screen with course and action lookups, a start-of-training record, the stored
 * update configuration, and continue-day statistics for a view. attachListener reads the
 * statistics with ContinueDayMapper on an IO thread and hands them to CourseCallback on the main
 * thread. Each such subscription is added to one CompositeDisposable that stop() clears, which
 * cancels pending deliveries while keeping the container usable for later calls.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import bodybuilding.abs.fitness.sixpack.chest.base.rx.ErrorConsumer;
import bodybuilding.abs.fitness.sixpack.chest.config.UpdateConfigStore;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsItem;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CoursePresenter implements CourseContract.Model {
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final SportsCourse getCourse(int courseType) {
        return SportsCourseRepository.findByType(courseType);
    }

    @Override
    public final void start() {
    }

    @Override
    public final void attachListener(CourseContract.CourseView callback) {
        // The emitted item only triggers the mapping, which ignores it. Each call adds another
        // subscription, and a mapper error goes to the ErrorConsumer instead of the view.
        this.disposables.add(Flowable.just("").map(ContinueDayMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CourseCallback(callback), new ErrorConsumer()));
    }

    @Override
    public final void saveRecord(SportsCourse course) {
        try {
            CourseRecord courseRecord = new CourseRecord();
            courseRecord.setDate(new Date(System.currentTimeMillis()));
            courseRecord.setDateTime(System.currentTimeMillis());
            courseRecord.setCourseId(course.getCourseId());
            courseRecord.setName(SportsCourseRepository.getCourseName(course.getCourseType()));
            courseRecord.setCourseType(course.getCourseType());
            courseRecord.setCourseDif(course.getDifficulty());
            courseRecord.setTime(0L);
            courseRecord.setCalories(0);
            courseRecord.setIsFinish(false);
            TrainState.getInstance().courseRecord = courseRecord;
            CourseRecordRepository.insert(courseRecord);
        } catch (Exception e) {
        }
    }

    @Override
    public final CourseResponse loadUpdateConfig() {
        // Loading and saving of the update configuration are passed straight to UpdateConfigStore.
        return UpdateConfigStore.load();
    }

    @Override
    public final void save(CourseResponse courseResponse) {
        UpdateConfigStore.save(courseResponse);
    }

    @Override
    public final List<SportsAction> getActions(SportsCourse course) {
        List<SportsAction> actions = new ArrayList<>();
        if (CommonUtils.isNotNull(course) && CommonUtils.isNotEmpty(course.getExercise())) {
            for (SportsItem sportsItem : course.getExercise()) {
                SportsAction action = SportsActionRepository.findByActionId(sportsItem.getActionId());
                action.setTime(sportsItem.getTime());
                action.setRest(sportsItem.getRest());
                actions.add(action);
            }
        }
        return actions;
    }

    @Override
    public final void stop() {
        // clear() rather than dispose() lets attachListener subscribe again after stop.
        this.disposables.clear();
    }
}
