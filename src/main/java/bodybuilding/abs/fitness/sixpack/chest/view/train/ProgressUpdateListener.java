/*
 * Keeps the ready screen's progress bar in step with an integer ValueAnimator, reading the
 * animated value as milliseconds.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final SportReadyFragment fragment;

    ProgressUpdateListener(SportReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (Integer) animation.getAnimatedValue();
        // The max is reset on every frame from the current action, so an action time of 30 gives a
        // max of 30000.
        fragment.mProgressBar.setMax(fragment.currentAction.getTime() * 1000);
        fragment.mProgressBar.setProgress(progress);
    }

}
