/*
 * Prepares a workout run. buildActions turns each exercise item of a course into its SportsAction,
 * carrying the item's time and rest. saveCourseRecord creates an unfinished, zero-time,
 * zero-calorie CourseRecord, puts it in TrainState and inserts it; this is the record that
 * WorkoutCompletePresenter.saveRecord later reads from TrainState and fills in.
 */
package bodybuilding.abs.fitness.sixpack.chest.workout;

import bodybuilding.abs.fitness.sixpack.chest.contract.ActionContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsItem;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;

import java.util.ArrayList;
import java.util.Date;

public final class WorkoutRecordPresenter implements ActionContract.Model {
    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.ActionContract.Model
    public final ArrayList<SportsAction> buildActions(SportsCourse course) {
        ArrayList<SportsAction> actionList = new ArrayList<>();
        // A null course or an empty exercise list returns an empty list, not null.
        if (CommonUtils.isNotNull(course) && CommonUtils.isNotEmpty(course.getExercise())) {
            for (SportsItem item : course.getExercise()) {
                // Actions come out in the course's exercise order, one per item.
                SportsAction sportsAction = SportsActionRepository.findByActionId(item.getActionId());
                sportsAction.setTime(item.getTime());
                sportsAction.setRest(item.getRest());
                actionList.add(sportsAction);
            }
        }
        return actionList;
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.ActionContract.Model
    public final void start() {
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.ActionContract.Model
    public final void stop() {
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.contract.ActionContract.Model
    public final void saveCourseRecord(SportsCourse course) {
        try {
            // An exception thrown while building or inserting the record ends the method without
            // rethrowing.
            CourseRecord record = new CourseRecord();
            record.setDate(new Date(System.currentTimeMillis()));
            record.setDateTime(System.currentTimeMillis());
            record.setCourseId(course.getCourseId());
            // The record name is looked up by course type, not by course id.
            record.setName(SportsCourseRepository.getCourseName(course.getCourseType()));
            record.setCourseType(course.getCourseType());
            record.setCourseDif(course.getDifficulty());
            record.setTime(0L);
            record.setCalories(0);
            record.setIsFinish(false);
            // TrainState gets the record before the insert, so it is set even when the insert
            // fails.
            TrainState.getInstance().courseRecord = record;
            CourseRecordRepository.insert(record);
        } catch (Exception e) {
        }
    }
}
