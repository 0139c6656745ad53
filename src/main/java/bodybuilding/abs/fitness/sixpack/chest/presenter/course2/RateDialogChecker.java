/*
 * Decides whether the course screen should offer the rate dialog. It only reads preferences and
 * emits one Boolean before completing; nothing here sets CLICK_RATE or increments RATE_SHOW_NUM. A
 * single shared instance is used.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class RateDialogChecker implements FlowableOnSubscribe<Boolean> {
    static final FlowableOnSubscribe<Boolean> instance = new RateDialogChecker();

    private RateDialogChecker() {
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) {
        boolean rate = PrefsManager.getInstance().getBoolean("CLICK_RATE", false);
        int rateShowNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);

        boolean show = false;
        // A rate click, or five or more showings, ends the prompts for good. For example,
        // RATE_SHOW_NUM of 4 still passes and 5 stops.
        if (!rate && rateShowNum < 5) {
            long firstTime = DateUtils.getDayStart(PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L)).getTime();
            long rateTime = DateUtils.getDayStart(PrefsManager.getInstance().getLong("RATE_CLOSE_TIME", -1L)).getTime();
            boolean isMoreThanOneDay = DateUtils.isMoreThanOneDay(rateTime);
            int offsetDay = DateUtils.daysBetween(System.currentTimeMillis(), firstTime);
            Logger.logErrorTagged("checkShowRateDialog", "offsetDay:" + offsetDay);
            Logger.logErrorTagged("checkShowRateDialog", "pastDay:" + isMoreThanOneDay);
            // It fires only on day offsets 1, 4 and 9 from first start, and only if
            // isMoreThanOneDay holds for the last close time. Offset 2, for example, always yields
            // false.
            show = (offsetDay == 1 || offsetDay == 4 || offsetDay == 9) && isMoreThanOneDay;
        }
        emitter.onNext(show);
        emitter.onComplete();
    }
}
