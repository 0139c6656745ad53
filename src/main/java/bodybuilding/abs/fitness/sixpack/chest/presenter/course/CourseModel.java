/*
 * Builds course-screen data from local repositories. getDayCourses reads the stored difficulty
 * (GUIDE_PAGE) and the course day reached, then marks each day of that course as done, current or
 * ahead by comparing its index with that day. getActions turns a day's exercise items into actions
 * that carry each item's time and rest. saveRecord creates a start-of-training record, places it
 * on the shared TrainState singleton and inserts it.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.contract.course.CoursePresenter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportDayModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsItem;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayRecordRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CourseModel implements CoursePresenter.Model {
    @Override
    public final DayModel getDayCourses(int courseId) {
        // GUIDE_PAGE serves as the difficulty for both lookups below, and reads as 0 when unset.
        int guidePage = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        DayRecord dayRecord = DayRecordRepository.findByTypeAndDifficulty(courseId, guidePage);
        // With no day record yet, day 0 is the current one.
        int courseDay = dayRecord == null ? 0 : dayRecord.getCourseDay();
        List<SportsCourse> courses = SportsCourseRepository.findByTypeAndDifficulty(courseId, guidePage);
        List<SportDayModel> days = new ArrayList<>();
        int i = 0;
        // Example: courseDay 2 with four courses gives days 0 and 1 normal, day 2 selected and day
        // 3 reset, each with its own text colour.
        while (i < courses.size()) {
            SportsCourse sportsCourse = courses.get(i);
            SportDayModel sportDayModel = new SportDayModel();
            sportDayModel.day = i;
            sportDayModel.sportsCourse = sportsCourse;
            // Days before the current one are done, later ones are still ahead
            if (courseDay > i) {
                sportDayModel.type = SportDayModel.TYPE_NORMAL;
                sportDayModel.textColor = R.color.common_component_color;
                sportDayModel.textBg = 0;
            } else if (courseDay < i) {
                sportDayModel.type = SportDayModel.TYPE_RESET;
                sportDayModel.textColor = R.color.COLOR_BEC9CE;
                sportDayModel.textBg = 0;
            } else {
                sportDayModel.type = SportDayModel.TYPE_SELECT;
                sportDayModel.textColor = R.color.COLOR_ffffffff;
                // Only this branch sets selected, and it leaves textBg as the model was created.
                sportDayModel.selected = true;
            }
            days.add(sportDayModel);
            i++;
        }
        DayModel dayModel = new DayModel();
        dayModel.currentLevel = guidePage;
        // If courseDay is at or past the number of courses, no day in the list is selected and
        // every day is marked normal.
        dayModel.currentPosition = courseDay;
        dayModel.bgId = SportsCourseRepository.getHomeIcon(courseId);
        dayModel.model = days;
        return dayModel;
    }

    @Override
    public final List<SportsAction> getActions(SportsCourse course) {
        List<SportsAction> actions = new ArrayList<>();
        if (CommonUtils.isNotNull(course) && CommonUtils.isNotEmpty(course.getExercise())) {
            for (SportsItem sportsItem : course.getExercise()) {
                SportsAction action = SportsActionRepository.findByActionId(sportsItem.getActionId());
                // The item's time and rest overwrite those of the looked-up action.
                action.setTime(sportsItem.getTime());
                action.setRest(sportsItem.getRest());
                actions.add(action);
            }
        }
        return actions;
    }

    /**
     * Start and stop have nothing to set up or release.
     */
    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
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
}
