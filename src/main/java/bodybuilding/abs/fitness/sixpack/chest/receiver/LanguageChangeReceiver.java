/*
 * Handles a system locale change in three steps. It resyncs the text-to-speech language, clears
 * the application's registered callback, and then posts a Flags event on the event bus so other
 * components can react.
 */
package bodybuilding.abs.fitness.sixpack.chest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Flags;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.TtsUtils;

public class LanguageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            Logger.logWarning(LanguageChangeReceiver.class.getSimpleName(), "ACTION_LOCALE_CHANGED");

            // The speech language is resynced before the Flags event is posted, so anything
            // handling that event runs after the resync.
            TtsUtils.syncLanguage();
            FitnessApplication.getInstance().setCallback(null);   // Clear the registered callback
            EventBusHelper.post(new Flags());
        }
    }
}
