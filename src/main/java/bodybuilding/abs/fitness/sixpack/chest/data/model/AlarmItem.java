/*
 * Mutable Serializable bean for one weekday entry of a reminder, holding whether that day is
 * checked and its hour and minute; AlarmItemConverter turns lists of it to and from JSON through
 * Gson.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import java.io.Serializable;

/**
 * One week day of a reminder: weekday 0..6 is Calendar.DAY_OF_WEEK - 1.
 */
public class AlarmItem implements Serializable {

    private int weekday;
    private boolean checked;
    /**
     * Hour and minute are stored as given; the setters apply no range check.
     */
    private int hour;
    private int minute;

    public AlarmItem() {
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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
}
