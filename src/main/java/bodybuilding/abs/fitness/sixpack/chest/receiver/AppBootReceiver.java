/*
 * Starts the app's main service through MainService.launch for any broadcast this receiver gets;
 * the intent's action is not checked, so every delivered intent triggers the launch.
 */
package bodybuilding.abs.fitness.sixpack.chest.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bodybuilding.abs.fitness.sixpack.chest.service.MainService;

public class AppBootReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        MainService.launch(context);
    }
}
