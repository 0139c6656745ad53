/*
 * Holds one page of plan days: a list of day entries plus the current position, level and
 * background id. The constructor starts the list empty, so a new instance can be appended to at
 * once.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

import java.util.ArrayList;
import java.util.List;

public final class DayModel {

    public List<SportDayModel> model;
    public int currentPosition;
    public int currentLevel;
    public int bgId;

    public DayModel() {
        model = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "DayModel{" +
                "model=" + model +
                ", currentPosition=" + currentPosition +
                ", currentLevel=" + currentLevel +
                ", bgId=" + bgId +
                '}';
    }
}
