/*
 * Finishes a workout. saveRecord advances the day counter for the course's type and difficulty,
 * then fills the CourseRecord held in TrainState with duration and calories and saves it as
 * finished. computeResult updates the stored current and best streaks and returns a
 * TrainingSummary built from them. Both methods read shared state from TrainState and
 * PrefsManager, and computeResult writes the streak prefs only when the current period holds
 * exactly one record.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import bodybuilding.abs.fitness.sixpack.chest.contract.CourseTrainingContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseStatsCalculator;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;

import java.util.List;

public final class WorkoutCompletePresenter extends BasePresenter implements CourseTrainingContract.Model {
    /**
     * The last computed summary, overwritten by each computeResult call.
     */
    private TrainingSummary result;

    @Override // bodybuilding.abs.fitness.sixpack.chest.workout.BasePresenter, bodybuilding.abs.fitness.sixpack.chest.contract.TrainingBaseContract.Lifecycle
    public final void start() {
        super.start();
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.CourseTrainingContract.Model
    public final TrainingSummary computeResult() {
        int newMax;
        boolean todayFirst;
        // Missing streak prefs default to 1 here.
        int currentContinue = PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 1);
        int maxContinue = PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 1);
        List<CourseRecord> records = CourseRecordRepository.loadCurrentPeriod();
        // Any count other than one, including none or null, reports a streak of 0 and leaves both
        // prefs untouched.
        if (records == null || records.size() != 1) {
            newMax = maxContinue;
            todayFirst = false;
            currentContinue = 0;
        } else {
            todayFirst = true;
            // When yesterday was finished, the streak grows by one and the best streak follows it
            // only when exceeded: current 4 with best 4 stores 5 and 5, while current 2 with best
            // 6 stores 3 and 6. Otherwise the streak restarts at 1 and the best stays.
            if (CourseRecordRepository.isYesterdayFinished()) {
                newMax = currentContinue + 1;
                if (maxContinue < newMax) {
                    currentContinue = newMax;
                } else {
                    currentContinue = newMax;
                    newMax = maxContinue;
                }
            } else {
                newMax = maxContinue;
                currentContinue = 1;
            }
        }
        if (todayFirst) {
            PrefsManager.getInstance().putInt("CURRENT_CONTINUE_DAY", currentContinue);
            PrefsManager.getInstance().putInt("MAX_CONTINUE_DAY", newMax);
        }
        this.result = CourseStatsCalculator.calculateStats(currentContinue, newMax);
        this.result.todayFirst = todayFirst;
        return this.result;
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.CourseTrainingContract.Model
    public final void saveRecord() {
        SportsCourse course = TrainState.getInstance().course;
        // On the first completion for this type and difficulty, a day record is created at day 1.
        DayRecord dayRecord = DayRecordRepository.findByTypeAndDifficulty(course.getCourseType(), course.getDifficulty());
        if (dayRecord == null) {
            DayRecord newDayRecord = new DayRecord();
            newDayRecord.setCourseDay(1);
            newDayRecord.setCourseType(course.getCourseType());
            newDayRecord.setCourseDif(course.getDifficulty());
            DayRecordRepository.getDayRecordDao().insert(newDayRecord);
            TrainState.getInstance().courseDay = 1;
        } else {
            // Types 2 and 3 compare against the stored day itself, so they advance by one on every
            // completion. Other types advance only when the finished course id reaches the stored
            // day: stored 3 with course id 3 becomes 4, but with course id 1 it stays 3.
            // TrainState.courseDay becomes the course id plus one in both cases.
            int courseId = course.getCourseId();
            if (course.getCourseType() == 2 || course.getCourseType() == 3) {
                courseId = dayRecord.getCourseDay();
            }
            int courseDay = dayRecord.getCourseDay();
            if (courseDay < courseId + 1) {
                dayRecord.setCourseDay(courseDay + 1);
                DayRecordRepository.getDayRecordDao().update(dayRecord);
            }
            TrainState.getInstance().courseDay = courseId + 1;
        }
        CourseRecord courseRecord = TrainState.getInstance().courseRecord;
        // Elapsed seconds become milliseconds, so 80 s is stored as 80000.
        courseRecord.setTime(((long) TrainState.getInstance().elapsedSeconds) * 1000);
        // Calories scale with the elapsed time: courseCalories 5, courseTime 10 and
        // elapsedSeconds 80 give 40. courseTime 0 yields NaN or Infinity, and the fallback then
        // uses ceil(courseCalories).
        double burnedCalories = (TrainState.getInstance().courseCalories / ((double) TrainState.getInstance().courseTime)) * TrainState.getInstance().elapsedSeconds;
        Logger.logWarning("WorkoutComplete -- calculateCalories", "Calories == ".concat(String.valueOf(burnedCalories)));
        if (Double.isNaN(burnedCalories) || Double.isInfinite(burnedCalories)) {
            TrainState.getInstance().burnedCalories = (int) Math.ceil(TrainState.getInstance().courseCalories);
            courseRecord.setCalories((int) Math.ceil(TrainState.getInstance().courseCalories));
        } else {
            TrainState.getInstance().burnedCalories = (int) Math.ceil(burnedCalories);
            // TrainState and the record both get the rounded-up value, so 12.1 becomes 13.
            courseRecord.setCalories((int) Math.ceil(burnedCalories));
        }
        courseRecord.setCourseType(courseRecord.getCourseType());
        courseRecord.setCourseDif(courseRecord.getCourseDif());
        courseRecord.setIsFinish(true);
        TrainState.getInstance().courseRecord = courseRecord;
        // The record stays in TrainState after saving, now marked finished.
        CourseRecordRepository.save(courseRecord);
    }
}
