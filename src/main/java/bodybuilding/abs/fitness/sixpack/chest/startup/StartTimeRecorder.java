/*
 * Flowable source that stores the current time as the app start time, resets the notification flag
 * to false and completes without emitting any item.
 */
package bodybuilding.abs.fitness.sixpack.chest.startup;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

final class StartTimeRecorder implements FlowableOnSubscribe<Object> {

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    static final FlowableOnSubscribe<Object> INSTANCE = new StartTimeRecorder();

    private StartTimeRecorder() {
    }

    @Override
    public void subscribe(FlowableEmitter<Object> emitter) {
        PrefsManager.getInstance().putLong("START_APP_TIME", System.currentTimeMillis());
        PrefsManager.getInstance().putBoolean("IS_SEND_NOTIFY_TIME", false);
        emitter.onComplete();
    }
}
