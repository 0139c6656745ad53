/*
 * Serves the reminder list: it loads and saves alarm reminders through AlarmRepository and plays a
 * short spoken test phrase. playTestVoice syncs the language, asks the application object to start
 * text-to-speech, and speaks once initialisation reports it has finished. testPlaying blocks
 * overlapping tests until three seconds after speech starts, or until initialisation fails. stop()
 * releases text-to-speech and clears the pending reset timers.
 */
package bodybuilding.abs.fitness.sixpack.chest.alarm;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.AlarmRepository;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TtsPresenter implements ReminderListContract.Model {
    /**
     * Holds the three-second reset timers so that stop() can cancel them.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set from the start of a test until the reset timer or the error callback clears it; calls
     * made in the meantime do nothing.
     */
    boolean testPlaying;

    @Override // bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract.Model
    public final void start() {
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract.Model
    public final List<AlarmReminder> loadAlarms() {
        return AlarmRepository.loadAll();
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract.Model
    public final void saveAlarms(List<AlarmReminder> alarms) {
        // Each reminder is written by id, hour, minute, checked state and difficulty. Its id must
        // be non-null because it is unboxed. An empty list writes nothing.
        for (AlarmReminder reminder : alarms) {
            AlarmRepository.updateReminder(reminder.getId().longValue(), reminder.getHour(), reminder.getMinute(),
                    reminder.getIsChecked(), reminder.getCourseDifficulty());
        }
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract.Model
    public final void playTestVoice(final ReminderListContract.View2 view) {
        if (!this.testPlaying) {
            this.testPlaying = true;
            // The phrase is read once here and captured by the callback that speaks it.
            final String testText = FitnessApplication.getInstance().getString(R.string.tts_test_voice);
            Logger.logLabelledText("TTSManager", "=======playTestVoice=====>>>:");
            TtsUtils.syncLanguage();
            FitnessApplication.getInstance().initTts(new TtsManager.TtsCallback() {

                @Override // bodybuilding.abs.fitness.sixpack.chest.util.TtsManager.TtsCallback
                public final void onFinish() {
                    Logger.logLabelledText("TTSManager", "=======onFinish=====>>>:");
                    FitnessApplication.getInstance().speak(testText);
                    // Release the test flag three seconds after speaking starts
                    Disposable disposable = Flowable.just("").delay(3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {

                        @Override // io.reactivex.functions.Consumer
                        public final void accept(Object object) throws Exception {
                            // The view may be null. The flag is reset either way, so a later test
                            // can run.
                            if (view != null) {
                                view.showTestNotice();
                            }
                            TtsPresenter.this.testPlaying = false;
                        }
                    });
                    TtsPresenter.this.disposables.add(disposable);
                }

                @Override // bodybuilding.abs.fitness.sixpack.chest.util.TtsManager.TtsCallback
                public final void onError() {
                    Logger.logLabelledText("TTSManager", "=======onError=====>>>:");
                    // A failed initialisation clears the flag at once and still shows the notice,
                    // with no three-second wait.
                    if (view != null) {
                        view.showTestNotice();
                    }
                    TtsPresenter.this.testPlaying = false;
                }
            });
        }
    }

    @Override // bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract.Model
    public final void stop() {
        FitnessApplication.releaseTts();
        // Clearing also cancels a pending three-second reset, and in that case testPlaying keeps
        // its current value.
        this.disposables.clear();
    }
}
