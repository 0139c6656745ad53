/*
 * Wraps the index of the tapped action; ActivityStarter.launch calls applyTo to put it on the
 * Intent it starts.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.Intent;

/**
 * The position of the tapped action, handed to ActionDetailsActivity.
 */
public final class ActionIndexExtra {
    public static final String EXTRA_ACTION_DETAILS_POSITION = "EXTRA_ACTION_DETAILS_POSITION";

    private final int position;

    public ActionIndexExtra(int position) {
        this.position = position;
    }

    /**
     * Package-private, so only code in this package puts the value on an Intent; the receiver
     * reads it under EXTRA_ACTION_DETAILS_POSITION.
     */
    void applyTo(Intent intent) {
        intent.putExtra(EXTRA_ACTION_DETAILS_POSITION, position);
    }
}
