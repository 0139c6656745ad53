/*
 * Keeps one lazily created, process-wide Observable that passes system-dialog close broadcasts,
 * such as the home or recent-apps key, to its observers as a SystemDialogState. The broadcast
 * receiver is registered on the application context only while observers exist. Adding the first
 * observer registers it, and removing the last one unregisters it. Every broadcast that carries a
 * reason overwrites the flags on one shared state object before notifying, so observers should
 * read it inside their callback.
 */
package bodybuilding.abs.fitness.sixpack.chest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public final class SystemDialogObserver extends Observable {
    private static final Object instanceLock = new Object();
    private static SystemDialogObserver instance;

    private Context context;
    private DialogReceiver dialogReceiver = new DialogReceiver();
    /**
     * A single state object is reused for every notification, and its fields are overwritten on
     * each broadcast rather than copied.
     */
    private SystemDialogState dialogState = new SystemDialogState();

    private SystemDialogObserver(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SystemDialogObserver getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new SystemDialogObserver(context);
            }
            return instance;
        }
    }

    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag stops later adds from registering the same receiver a second time.
        if (countObservers() > 0 && !dialogReceiver.registered) {
            dialogReceiver.register(context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if (countObservers() == 0 && dialogReceiver.registered) {
            dialogReceiver.unregister(context);
        }
    }

    final class DialogReceiver extends BroadcastReceiver {
        private final String reasonKey = "reason";
        private final String homeKeyReason = "homekey";
        private final String recentAppsReason = "recentapps";

        boolean registered = false;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    // Both flags are recomputed each time, so any other reason clears both. For
                    // example, reason "homekey" gives homeKey=true and recentApps=false.
                    dialogState.homeKey = reason.equals(homeKeyReason);
                    dialogState.recentApps = reason.equals(recentAppsReason);
                    // Observable delivers nothing unless setChanged is called before
                    // notifyObservers.
                    SystemDialogObserver.this.setChanged();
                    SystemDialogObserver.this.notifyObservers(dialogState);
                }
            }
        }

        public final void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        public final void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }
}
