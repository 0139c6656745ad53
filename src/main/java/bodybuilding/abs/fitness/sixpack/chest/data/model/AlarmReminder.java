/*
 * Plain Serializable bean for one reminder: an on/off flag, the course type and difficulty it
 * applies to, a time of day, and the per-weekday list in exercise. The full constructor takes its
 * fields in the order id, isChecked, courseType, courseDifficulty, hour, minute, exercise.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * A workout reminder (user DB, table ALARM_REMINDER). exercise holds one AlarmItem per week day.
 */
public class AlarmReminder implements Serializable {

    /**
     * Boxed so it can hold null, unlike the primitive fields.
     */
    private Long id;
    /**
     * Its accessors are getIsChecked and setIsChecked, named after the field rather than the usual
     * isChecked form.
     */
    private boolean isChecked;
    private int courseType;
    private int courseDifficulty;
    private int hour;
    private int minute;
    /**
     * The constructor and the setter keep this list by reference without copying it, so later
     * changes by the caller show through.
     */
    private List<AlarmItem> exercise;

    public AlarmReminder() {
    }

    /**
     * For example, new AlarmReminder(null, true, 1, 2, 7, 30, items) describes an enabled reminder
     * at 7:30 with a null id.
     */
    public AlarmReminder(Long id, boolean isChecked, int courseType, int courseDifficulty, int hour, int minute,
            List<AlarmItem> exercise) {
        this.id = id;
        this.isChecked = isChecked;
        this.courseType = courseType;
        this.courseDifficulty = courseDifficulty;
        this.hour = hour;
        this.minute = minute;
        this.exercise = exercise;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCourseDifficulty() {
        return courseDifficulty;
    }

    public void setCourseDifficulty(int courseDifficulty) {
        this.courseDifficulty = courseDifficulty;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public List<AlarmItem> getExercise() {
        return exercise;
    }

    public void setExercise(List<AlarmItem> exercise) {
        this.exercise = exercise;
    }
}
