/*
 * Serves course content: course rows from the content DAO session by type and difficulty,
 * localized course names and difficulty labels from string arrays, and drawable ids from two fixed
 * tables. Text lookups fall back to an empty string on a bad index, while the drawable lookups
 * throw.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.SportsCourseDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.List;

public final class SportsCourseRepository {

    /**
     * Indexed by difficulty, valid from 0 to 2.
     */
    private static int[] selectImages = {
            R.drawable.img_select_1,
            R.drawable.img_select_2,
            R.drawable.img_select_3
    };

    /**
     * Indexed by course type, valid from 0 to 3.
     */
    private static int[] homeIcons = {
            R.drawable.ic_home_abs,
            R.drawable.ic_home_chest,
            R.drawable.ic_home_endurance,
            R.drawable.ic_home_explosiveforce
    };

    private static SportsCourseDao getSportsCourseDao() {
        return FitnessApplication.getInstance().getContentDaoSession().getSportsCourseDao();
    }

    /**
     * Picks the row of this type whose course id is 0. The result is null if none matches, and
     * unique() throws if several do.
     */
    public static SportsCourse findByType(int courseType) {
        return getSportsCourseDao().queryBuilder()
                .where(SportsCourseDao.Properties.CourseType.eq(courseType),
                        SportsCourseDao.Properties.CourseId.eq(0))
                .build().unique();
    }

    /**
     * All courses of the type at that difficulty, with no sort order set.
     */
    public static List<SportsCourse> findByTypeAndDifficulty(int courseType, int difficulty) {
        return getSportsCourseDao().queryBuilder()
                .where(SportsCourseDao.Properties.CourseType.eq(courseType),
                        SportsCourseDao.Properties.Difficulty.eq(difficulty))
                .build().list();
    }

    /**
     * Steps back by one but holds at zero: 3 gives 2 and 0 gives 0. A negative id still drops, so
     * -1 gives -2.
     */
    public static int previousIndex(int id) {
        int index = id;
        if (id != 0) {
            index = id - 1;
        }
        return index;
    }

    public static String getCourseName(int courseDif) {
        String result = "";
        try {
            result = FitnessApplication.getInstance().getResources().getStringArray(R.array.master_male_course_name)[courseDif];
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static String getCourseDifficulty(int difficulty) {
        String result = "";
        try {
            result = FitnessApplication.getInstance().getResources().getStringArray(R.array.master_male_course_difficulty)[difficulty];
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static int getSelectImage(int difficulty) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException, and nothing here catches
        // it.
        return selectImages[difficulty];
    }

    public static int getHomeIcon(int courseType) {
        return homeIcons[courseType];
    }
}
