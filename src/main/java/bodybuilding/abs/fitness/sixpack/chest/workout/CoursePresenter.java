/*
 * Backs a training view. It restores streak counters, loads a streak summary, pages through
 * finished course records grouped by day, and builds a date-to-record map. start() resets the
 * stored current streak when the streak is broken, and seeds continueDay and maxContinueDay from
 * the day records of course types 2 and 3. loadMore then counts those two fields down across pages
 * to label rows, so start() should run before the first page. Each loader reads on the io
 * scheduler and delivers to the view on the Android main thread, and every subscription goes into
 * one CompositeDisposable that stop() clears.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.base.rx.ErrorConsumer;
import bodybuilding.abs.fitness.sixpack.chest.base.rx.RequestMaxConsumer;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.CourseRecordDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.RecordModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseStatsCalculator;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CoursePresenter implements TrainingContract.Model {
    /**
     * Countdown that labels type-2 rows in loadMore. start() seeds it, and it drops by one for
     * each type-2 row across all pages.
     */
    int continueDay;
    /**
     * True until the first loadMore call, which runs with no delay and no loading footer.
     */
    private boolean firstLoad = true;
    /**
     * Same countdown as continueDay, but for type-3 rows, seeded from the type-3 day record.
     */
    int maxContinueDay;
    /**
     * Holds every loader subscription. stop() clears it, which cancels pending work but leaves the
     * container usable for later calls.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Guards loadMore against overlapping calls. It is set before subscribing and reset by the
     * completion action or the error handler.
     */
    boolean loading = false;
    /**
     * Zero-based index of the next page to query. It advances only when a page returns rows.
     */
    int page = 0;

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract.Model
    public final void start() {
        // The streak pref is zeroed when isYesterdayFinished() is false and the current period
        // has no finished record either, so the streak is broken; loadSummary reads it afterwards.
        if (!CourseRecordRepository.isYesterdayFinished() && CommonUtils.isNullOrEmpty(CourseRecordRepository.loadCurrentPeriod())) {
            PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", 0);
        }
        // The day records for course types 2 and 3 at difficulty 0 seed the two countdowns; a
        // missing record leaves the countdown at 1.
        DayRecord type2Record = DayRecordRepository.findByTypeAndDifficulty(2, 0);
        int maxDay = 1;
        this.continueDay = type2Record != null ? type2Record.getCourseDay() : 1;
        DayRecord type3Record = DayRecordRepository.findByTypeAndDifficulty(3, 0);
        if (type3Record != null) {
            maxDay = type3Record.getCourseDay();
        }
        this.maxContinueDay = maxDay;
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract.Model
    public final void loadSummary(final TrainingContract.TrainingView view) {
        // Both streak prefs are read and turned into a TrainingSummary off the main thread. A
        // missing pref counts as 0 here, whereas WorkoutCompletePresenter.computeResult defaults
        // it to 1.
        Disposable disposable = Flowable.just("").map(new Function<Object, TrainingSummary>() {

            @Override // io.reactivex.functions.Function
            public final TrainingSummary apply(Object object) throws Exception {
                return CourseStatsCalculator.calculateStats(PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0), PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TrainingSummary>() {

            @Override // io.reactivex.functions.Consumer
            public final void accept(TrainingSummary summary) throws Exception {
                // The view gets nothing on failure, because ErrorConsumer takes the error path.
                if (view != null) {
                    view.showSummary(summary);
                }
            }
        }, new ErrorConsumer());
        this.disposables.add(disposable);
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract.Model
    public final void stop() {
        // Clearing cancels a delayed page or an in-flight query, while page, loading and the
        // countdowns keep their values.
        this.disposables.clear();
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract.Model
    public final void loadMore(final TrainingContract.TrainingView view) {
        // A null view or a load already in flight makes the call do nothing, so repeated calls
        // during a load cannot request the same page twice.
        if (view != null && !this.loading) {
            this.loading = true;
            // Later pages wait 500 ms behind a visible footer, while the first page loads at once
            // without one.
            long delay = 500;
            if (!this.firstLoad) {
                view.showLoadMoreFooter(true);
            } else {
                delay = 0;
                this.firstLoad = false;
            }
            Disposable disposable = Flowable.create(new FlowableOnSubscribe<List<RecordModel>>() {

                @Override // io.reactivex.FlowableOnSubscribe
                public final void subscribe(FlowableEmitter<List<RecordModel>> emitter) throws Exception {
                    // The page is read when the subscription runs on the io thread, and it
                    // advances only on the main thread after a non-empty delivery.
                    int currentPage = CoursePresenter.this.page;
                    // Finished records, newest first, 20 per page
                    QueryBuilder<CourseRecord> queryBuilder = CourseRecordRepository.getCourseRecordDao().queryBuilder();
                    queryBuilder.where(CourseRecordDao.Properties.IsFinish.eq(Boolean.TRUE));
                    queryBuilder.orderDesc(CourseRecordDao.Properties.Date);
                    // The offset is page × 20, so page 2 sets the offset to 40, with at most 20 rows.
                    queryBuilder.offset(currentPage * 20);
                    queryBuilder.limit(20);
                    List<CourseRecord> courseRecords = queryBuilder.build().list();
                    // Raw-typed, but it only ever holds RecordModel entries.
                    ArrayList models = new ArrayList();
                    for (int j = 0; j < courseRecords.size(); j++) {
                        CourseRecord record = courseRecords.get(j);
                        if (record.getIsFinish()) {
                            String date = DateUtils.formatDate(record.getDate());
                            RecordModel recordModel = new RecordModel();
                            recordModel.date = record.getDate();
                            recordModel.name = date;
                            recordModel.courseRecord = record;
                            // Type-2 rows take the current continueDay as their status and count
                            // it down, and the clamp keeps the status from going below 0. With
                            // continueDay 3, five type-2 rows get 3, 2, 1, 0 and 0.
                            if (record.getCourseType() == 2) {
                                if (CoursePresenter.this.continueDay < 0) {
                                    CoursePresenter.this.continueDay = 0;
                                }
                                int day = CoursePresenter.this.continueDay;
                                CoursePresenter.this.continueDay = day - 1;
                                recordModel.status = day;
                            }
                            // Type-3 rows do the same with maxContinueDay. Rows of other types
                            // keep whatever status a new RecordModel starts with.
                            if (record.getCourseType() == 3) {
                                if (CoursePresenter.this.maxContinueDay < 0) {
                                    CoursePresenter.this.maxContinueDay = 0;
                                }
                                int day = CoursePresenter.this.maxContinueDay;
                                CoursePresenter.this.maxContinueDay = day - 1;
                                recordModel.status = day;
                            }
                            models.add(recordModel);
                        }
                    }
                    // Sum time and calories per day
                    HashMap timeMap = new HashMap();
                    // Totals are keyed by formatted date and built from this page's rows only, so
                    // a day whose records fall on two pages gets a separate total on each.
                    HashMap calorieMap = new HashMap();
                    for (int j = 0; j < models.size(); j++) {
                        RecordModel model = (RecordModel) models.get(j);
                        String day = model.name;
                        int calories = model.courseRecord.getCalories();
                        long time = model.courseRecord.getTime();
                        Long totalTime = (Long) timeMap.get(day);
                        Integer totalCalories = (Integer) calorieMap.get(day);
                        if (totalTime != null) {
                            timeMap.put(day, Long.valueOf(totalTime.longValue() + time));
                        } else {
                            timeMap.put(day, Long.valueOf(time));
                        }
                        if (totalCalories != null) {
                            calorieMap.put(day, Integer.valueOf(totalCalories.intValue() + calories));
                        } else {
                            calorieMap.put(day, Integer.valueOf(calories));
                        }
                    }
                    // Mark the first and last record of each day
                    int index = 0;
                    // done marks the first row of a day, where the date differs from the previous
                    // row. selected marks the last row, where the next row differs or the list
                    // ends. Every row gets its day's total time in timestamp and total calories in
                    // position.
                    while (index < models.size()) {
                        // Worked case with names A, A, B: row 0 gets done; row 1 gets done false
                        // and leaves row 0 selected false; row 2 gets done and sets row 1
                        // selected; row 2 is last, so it is selected too. Both A rows carry A's
                        // summed time and calories.
                        String day = ((RecordModel) models.get(index)).name;
                        if (index == 0) {
                            ((RecordModel) models.get(index)).done = true;
                        } else {
                            String previousDay = ((RecordModel) models.get(index - 1)).name;
                            ((RecordModel) models.get(index)).done = !TextUtils.equals(previousDay, day);
                            ((RecordModel) models.get(index - 1)).selected = !TextUtils.equals(previousDay, day);
                        }
                        if (index + 1 == models.size()) {
                            ((RecordModel) models.get(index)).selected = true;
                        }
                        ((RecordModel) models.get(index)).timestamp = (Long) timeMap.get(day);
                        ((RecordModel) models.get(index)).position = (Integer) calorieMap.get(day);
                        index++;
                    }
                    // The list is emitted once and the flowable completes, which runs the
                    // completion action that clears loading.
                    emitter.onNext(models);
                    emitter.onComplete();
                }
            }, BackpressureStrategy.BUFFER).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RecordModel>>() {

                @Override // io.reactivex.functions.Consumer
                public final void accept(List<RecordModel> list) throws Exception {
                    if (view != null) {
                        view.showLoadMoreFooter(false);
                        // An empty first page means there are no records at all. A non-empty page
                        // is appended and advances page, and a first page under 20 rows also marks
                        // the list finished. An empty later page marks the list finished and shows
                        // the no-more notice, so a short later page is followed by one more call
                        // that returns empty.
                        if (CoursePresenter.this.page == 0 && list.size() == 0) {
                            view.markLoadFinished();
                        } else if (list.size() > 0) {
                            if (CoursePresenter.this.page == 0 && list.size() < 20) {
                                view.markLoadFinished();
                            }
                            view.appendRecords(list);
                            CoursePresenter.this.page++;
                        } else {
                            view.markLoadFinished();
                            view.showNoMore();
                        }
                    }
                }
            }, new ErrorConsumer() {

                @Override // bodybuilding.abs.fitness.sixpack.chest.base.rx.ErrorConsumer
                public final void onError(Throwable throwable) {
                    // On failure the footer is hidden and the list is marked finished. loading is
                    // reset here because the completion action does not run after an error.
                    super.onError(throwable);
                    Logger.logErrorTagged("loadMore", "============getParticipateCourse=========>>>1:" + throwable);
                    if (view != null) {
                        // showNoMore is only signalled once at least one page has loaded.
                        if (CoursePresenter.this.page != 0) {
                            view.showNoMore();
                        }
                        view.markLoadFinished();
                        view.showLoadMoreFooter(false);
                        CoursePresenter.this.loading = false;
                    }
                }
            }, new Action() {

                @Override // io.reactivex.functions.Action
                public final void run() throws Exception {
                    CoursePresenter.this.loading = false;
                }
            }, new RequestMaxConsumer());
            this.disposables.add(disposable);
        }
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract.Model
    public final void loadRecordMap(final TrainingContract.TrainingView view) {
        // Each finished record is keyed by its formatted date. Records sharing a date overwrite
        // one another, so the map keeps the one that comes last in the order loadFinishedRecords
        // returns.
        Disposable disposable = Flowable.just("").map(new Function<Object, HashMap<String, CourseRecord>>() {

            @Override // io.reactivex.functions.Function
            public final HashMap<String, CourseRecord> apply(Object object) throws Exception {
                List<CourseRecord> records = CourseRecordRepository.loadFinishedRecords();
                HashMap<String, CourseRecord> dates = new HashMap<>();
                for (int i = 0; i < records.size(); i++) {
                    dates.put(DateUtils.formatDate(records.get(i).getDate()), records.get(i));
                }
                return dates;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, CourseRecord>>() {

            @Override // io.reactivex.functions.Consumer
            public final void accept(HashMap<String, CourseRecord> hashMap) throws Exception {
                if (view != null) {
                    view.showCourseRecords(hashMap);
                }
            }
        }, new ErrorConsumer());
        this.disposables.add(disposable);
    }
}
