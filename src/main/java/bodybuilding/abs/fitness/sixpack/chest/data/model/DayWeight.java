/*
 * One day's body weight as plain mutable fields; setters accept any value, including zero or
 * negative.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import java.util.Date;

/**
 * The body weight of one day, in kg (user DB, table DAY_WEIGHT).
 */
public class DayWeight {

    private Long id;
    /**
     * Kept by reference, and nothing here keeps it in step with dateTime; a caller that sets one
     * must set the other.
     */
    private Date date;
    private long dateTime;
    private float weight;

    public DayWeight() {
    }

    public DayWeight(Long id, Date date, long dateTime, float weight) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.weight = weight;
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

    public void setDate(Date date) {
        this.date = date;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
