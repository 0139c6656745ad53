/*
 * Holds the mutable state of one training session in a lazily created singleton shared by the
 * training screens. Public fields carry the course, the current and next action and the running
 * counters. getFragmentForState both records a state number and maps it to the fragment class that
 * shows it. reset returns every field to its starting value, so the next session starts from the
 * initial values.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.PresenterFragment;
import bodybuilding.abs.fitness.sixpack.chest.view.train.ActionDetailsFragment;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportCompleteFragment;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportPauseFragment;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportReadyFragment;
import bodybuilding.abs.fitness.sixpack.chest.view.train.SportRestFragment;

import java.util.ArrayList;

public class TrainState {
    private static TrainState instance;
    /**
     * The last value passed to getFragmentForState, or 0 after reset.
     */
    public int state;
    public int courseCalories = 0;
    public int courseTime = 0;
    public int actionNumber = 1;
    public int actionSeconds = 0;
    public int actionCount = 0;
    public int courseDay;
    public int restTime = 0;
    public int elapsedSeconds = 0;
    public int burnedCalories = 0;
    public int finishedActions = 0;
    public int continuousDays = 0;

    /**
     * reset clears this list in place, so any reference held elsewhere sees the empty list.
     */
    public ArrayList<Float> weights = new ArrayList<>();

    public SportsCourse course;
    public CourseRecord courseRecord;


    public SportsAction currentAction;
    public SportsAction nextAction;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads that both saw null from creating two objects.
     */
    public static TrainState getInstance() {
        if (instance == null) {
            synchronized (TrainState.class) {
                if (instance == null) {
                    instance = new TrainState();
                }
            }
        }
        return instance;
    }

    /**
     * States 1, 2 and 3 all show SportReadyFragment, and any number outside 1 to 7, including the
     * 0 set by reset, returns null while still being stored in state.
     */
    public final Class<? extends PresenterFragment> getFragmentForState(int state) {
        this.state = state;

        Class<? extends PresenterFragment> fragCls = null;

        switch (state) {
            case 1:
                fragCls = SportReadyFragment.class;
                break;
            case 2:
                fragCls = SportReadyFragment.class;
                break;
            case 3:
                fragCls = SportReadyFragment.class;
                break;
            case 4:
                fragCls = SportRestFragment.class;
                break;
            case 5:
                fragCls = SportPauseFragment.class;
                break;
            case 6:
                fragCls = SportCompleteFragment.class;
                break;
            case 7:
                fragCls = ActionDetailsFragment.class;
                break;
        }

        return fragCls;
    }

    /**
     * Values match the field initializers; actionNumber returns to 1, not 0.
     */
    public final void reset() {
        courseCalories = 0;
        courseTime = 0;
        state = 0;
        actionNumber = 1;
        actionCount = 0;
        restTime = 0;
        elapsedSeconds = 0;
        burnedCalories = 0;
        finishedActions = 0;
        continuousDays = 0;
        courseDay = 0;
        actionSeconds = 0;
        nextAction = null;
        currentAction = null;
        courseRecord = null;
        course = null;
        weights.clear();
    }
}
