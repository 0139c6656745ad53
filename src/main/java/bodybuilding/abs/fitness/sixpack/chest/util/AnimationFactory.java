package bodybuilding.abs.fitness.sixpack.chest.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * View animations.
 */
public final class AnimationFactory {

    /**
     * Grows the view to 1.2x about its centre and back, every 1.2 s, until it is cancelled.
     */
    public static Animation createPulse() {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        return pulse;
    }
}
