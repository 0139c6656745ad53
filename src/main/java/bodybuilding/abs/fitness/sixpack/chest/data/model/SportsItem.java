package bodybuilding.abs.fitness.sixpack.chest.data.model;

/**
 * One action of a course day: time is reps (or seconds for a timed action), rest is seconds.
 */
public class SportsItem {

    private int actionId;
    private int time;
    private int rest;

    public int getActionId() {
        return actionId;
    }

    public int getTime() {
        return time;
    }

    public int getRest() {
        return rest;
    }
}
