package bodybuilding.abs.fitness.sixpack.chest.util;

import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the action list of the chosen course from one screen to the next.
 */
public final class CourseActionCache {
    private static CourseActionCache instance;

    public ArrayList<SportsAction> actions = new ArrayList<>();
    public SportsCourse course;

    public static CourseActionCache getInstance() {
        if (instance == null) {
            synchronized (CourseActionCache.class) {
                if (instance == null) {
                    instance = new CourseActionCache();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps a copy of the list (the elements are shared), so later changes to the caller's list do
     * not reach the cache.
     */
    public void setActions(List<SportsAction> list) {
        actions = list == null ? new ArrayList<SportsAction>() : new ArrayList<>(list);
    }

    public void clearActions() {
        actions.clear();
    }
}
