/*
 * Presenter for the reminder list and the text-to-speech settings. On start it loads the alarms
 * from the TtsPresenter model into the view, and saving goes back through the same model. The
 * speech actions either play a test through the model or call TtsUtils.openTtsSettings,
 * openTtsStore or openVoiceDataInstall with the presenter's context.
 */
package bodybuilding.abs.fitness.sixpack.chest.setting.presenter;

import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BasePresenter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.setting.contract.ReminderListContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;
import bodybuilding.abs.fitness.sixpack.chest.alarm.TtsPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsUtils;

import java.util.List;

public final class AlarmListPresenter extends BasePresenter<ReminderListContract.View2, ReminderListContract.Model> implements
    ReminderListContract.Presenter {

  @Override public final void attachStart() {
    super.attachStart();
    // The list is shown as soon as the view starts, with no separate request needed.
    showAlarms();
  }

  @Override public final void saveReminders(List<AlarmReminder> reminders) {
    model.saveAlarms(reminders);
  }

  @Override public final void detachView() {
    super.detachView();
  }

  @Override public final void testTts() {
    // With no model, the test is skipped and the view receives nothing.
    if (model != null) {
      model.playTestVoice(getView());
    }
  }

  @Override public final void downloadEngine() {
    TtsUtils.openTtsStore(getContext());
  }

  @Override public final ReminderListContract.Model createModel() {
    return new TtsPresenter();
  }

  @Override public final void selectEngine() {
    TtsUtils.openTtsSettings(getContext());
  }

  @Override public final void downloadData() {
    // When no engine is installed, the user gets a short notice and is sent to the store instead
    // of the data installer.
    if (!TtsUtils.isTtsInstalled()) {
      Toast.makeText(getContext(), FitnessApplication.getInstance().getString(R.string.tts_notice_install),
          Toast.LENGTH_SHORT).show();
      TtsUtils.openTtsStore(getContext());
    } else {
      TtsUtils.openVoiceDataInstall(getContext());
    }
  }

  @Override public final void showAlarms() {
    // The model's list goes to the view as returned, so reloading after saveReminders means
    // calling this again.
    getView().showReminders(model.loadAlarms());
  }
}
