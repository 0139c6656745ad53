// Stand-in for the helper class of a small "back handler" helper library (package
// com.app.back.handler), which is not available to this build. Written from its callers.
package com.app.back.handler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

/**
 * Routes an activity's back press to its fragments.
 */
public final class BackHandlerHelper {

    private BackHandlerHelper() {
    }

    /**
     * Asks the added, visible fragments of the activity that implement FragmentBackHandler, the
     * most recently added (topmost) first, and stops at the first one that consumes the press.
     *
     * @return true if a fragment consumed the back press.
     */
    public static boolean handle(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof FragmentBackHandler && fragment.isAdded() && fragment.isVisible()
                    && ((FragmentBackHandler) fragment).onBackKeyPressed()) {
                return true;
            }
        }
        return false;
    }
}
