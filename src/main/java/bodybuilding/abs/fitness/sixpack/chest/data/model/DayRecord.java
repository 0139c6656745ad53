/*
 * Holds how many days of one course type at one difficulty are done, as plain mutable fields with
 * no range checks.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

/**
 * Days completed (courseDay) of one course type at one difficulty (user DB, table DAY_RECORD).
 */
public class DayRecord {

    private Long id;
    private int courseType;
    private int courseDif;
    private int courseDay;

    public DayRecord() {
    }

    /**
     * The arguments after id are type, difficulty and day, all ints, so a swap at a call site
     * compiles without error.
     */
    public DayRecord(Long id, int courseType, int courseDif, int courseDay) {
        this.id = id;
        this.courseType = courseType;
        this.courseDif = courseDif;
        this.courseDay = courseDay;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCourseDif() {
        return courseDif;
    }

    public void setCourseDif(int courseDif) {
        this.courseDif = courseDif;
    }

    public int getCourseDay() {
        return courseDay;
    }

    public void setCourseDay(int courseDay) {
        this.courseDay = courseDay;
    }
}
