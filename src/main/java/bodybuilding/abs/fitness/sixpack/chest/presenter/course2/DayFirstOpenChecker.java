/*
 * Decides on an IO thread whether this is the first open in a new day. It emits one Boolean and
 * completes, and it moves the stored marker forward when the answer is true. A single shared
 * instance serves every subscription.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class DayFirstOpenChecker implements FlowableOnSubscribe<Boolean> {
    static final FlowableOnSubscribe<Boolean> instance = new DayFirstOpenChecker();

    private DayFirstOpenChecker() {
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) {
        long everyDayFirstOpenTime = PrefsManager.getInstance().getLong("EVERY_DAY_FIRST_OPEN_TIME", 0L);
        //今日是否是首次启动
        boolean todayFirst = (System.currentTimeMillis() - everyDayFirstOpenTime) > 24 * 60 * 60 * 1000;
        if (todayFirst) {
            // The marker stored is the day-start time, not the current time. If that is midnight,
            // an open at 08:00 stores midnight, so a reopen at 23:00 (23 h) is not first, while
            // 00:30 the next day (24.5 h) is.
            long todayStart = DateUtils.getTodayStart().getTime();
            PrefsManager.getInstance().putLong("EVERY_DAY_FIRST_OPEN_TIME", todayStart);
        }
        emitter.onNext(todayFirst);
        emitter.onComplete();
    }
}
