/*
 * One course day: its id, type and difficulty, its totals, and the ordered actions it runs.
 * SportsItemConverter fills exercise from JSON text and writes it back, and the list is kept and
 * returned by reference.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import java.util.List;

/**
 * One course day (content DB, table SPORTS_COURSE). calories is kcal for the whole course,
 * courseTime its planned length in seconds.
 */
public class SportsCourse {

    private Long id;
    /**
     * A day index; CourseStatsCalculator.getProgressText adds one, so 0 is shown as day 1 and 27
     * as day 28.
     */
    private int courseId;
    private int courseType;
    private int difficulty;
    private int calories;
    private long courseTime;
    /**
     * The order of the JSON array is the order of the actions. When the column is null Gson yields
     * null, so readers must allow a null list.
     */
    private List<SportsItem> exercise;

    public SportsCourse() {
    }

    public SportsCourse(Long id, int courseId, int courseType, int difficulty, int calories, long courseTime,
            List<SportsItem> exercise) {
        this.id = id;
        this.courseId = courseId;
        this.courseType = courseType;
        this.difficulty = difficulty;
        this.calories = calories;
        this.courseTime = courseTime;
        this.exercise = exercise;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public long getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(long courseTime) {
        this.courseTime = courseTime;
    }

    public List<SportsItem> getExercise() {
        return exercise;
    }

    public void setExercise(List<SportsItem> exercise) {
        this.exercise = exercise;
    }
}
