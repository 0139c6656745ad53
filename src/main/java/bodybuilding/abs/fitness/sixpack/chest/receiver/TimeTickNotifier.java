/*
 * Keeps one lazily created, process-wide Observable that notifies its observers, with no argument,
 * on every minute-tick broadcast. The tick receiver is registered on the application context when
 * the first observer is added. It is unregistered when the last observer is removed, so no ticks
 * are received while nobody is listening.
 */
package bodybuilding.abs.fitness.sixpack.chest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public final class TimeTickNotifier extends Observable {
    private static final Object lock = new Object();
    private static TimeTickNotifier instance;

    private Context context;
    private TimeTickReceiver receiver = new TimeTickReceiver();

    private TimeTickNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TimeTickNotifier getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new TimeTickNotifier(context);
            }
            return instance;
        }
    }

    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag keeps repeated adds from registering the receiver twice.
        if (countObservers() > 0 && !receiver.registered) {
            receiver.register(context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Unregistering happens only when the count reaches zero and the receiver was actually
        // registered, so a receiver that was never registered is not unregistered.
        if (countObservers() == 0 && receiver.registered) {
            receiver.unregister(context);
        }
    }

    private final class TimeTickReceiver extends BroadcastReceiver {
        boolean registered = false;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // Marks the observable as changed so that the following notifyObservers actually
                // calls the observers.
                TimeTickNotifier.this.setChanged();
                TimeTickNotifier.this.notifyObservers();
            }
        }

        public final void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_TIME_TICK);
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
