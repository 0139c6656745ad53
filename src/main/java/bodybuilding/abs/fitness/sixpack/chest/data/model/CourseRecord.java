/*
 * Holds one workout session as plain mutable fields with no checks: each setter stores its
 * argument as given and each getter returns it, so nothing keeps date and dateTime in step or
 * values in range. CourseStatsCalculator reads these records back, counts distinct day keys and
 * sums time and calories.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import java.util.Date;

/**
 * One workout session (user DB, table COURSE_RECORD). time is in seconds, calories in kcal.
 */
public class CourseRecord {

    private Long id;
    /**
     * May be null; CourseStatsCalculator then builds the day from dateTime as epoch milliseconds
     * instead.
     */
    private Date date;
    private long dateTime;
    private int courseId;
    private int courseType;
    private int courseDif;
    private String name;
    /**
     * CourseStatsCalculator sums this over finished records, divides by 60000 and rounds to get
     * minutes; e.g. 90000 plus 60000 is 150000, which gives 2.5 and so 3.
     */
    private long time;
    private int calories;
    private boolean isFinish;

    public CourseRecord() {
    }

    /**
     * The three int arguments courseId, courseType and courseDif sit side by side, so swapping two
     * of them at a call site still compiles; check callers when changing this order.
     */
    public CourseRecord(Long id, Date date, long dateTime, int courseId, int courseType, int courseDif,
            String name, long time, int calories, boolean isFinish) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseDif = courseDif;
        this.name = name;
        this.time = time;
        this.calories = calories;
        this.isFinish = isFinish;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    /**
     * The Date object is kept and handed out as is, so changing it later also changes this record.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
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

    public int getCourseDif() {
        return courseDif;
    }

    public void setCourseDif(int courseDif) {
        this.courseDif = courseDif;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
