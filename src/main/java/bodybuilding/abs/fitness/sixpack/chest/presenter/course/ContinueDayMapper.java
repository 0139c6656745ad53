/*
 * Turns any item it receives into course statistics built from the stored current and longest
 * continue-day counts. The item's value is ignored, and one shared stateless instance serves every
 * caller.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course;

import io.reactivex.functions.Function;

import bodybuilding.abs.fitness.sixpack.chest.util.CourseStatsCalculator;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class ContinueDayMapper implements Function {
    static final Function INSTANCE = new ContinueDayMapper();

    private ContinueDayMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // Counts that were never stored read as 0.
        return CourseStatsCalculator.calculateStats(PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0), PrefsManager.getInstance().getInt("MAX_CONTINUE_DAY", 0));
    }
}
