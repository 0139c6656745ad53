package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds an action's looping frame animation from its asset folder: every file there except
 * icon.png is a frame, played in name order ("2.png" before "10.png").
 */
public final class FrameAnimationLoader {
    private static final String ICON_NAME = "icon.png";

    /**
     * One pass through the frames lasts one tick of the action (its duration in ms, 1000 when 0).
     * A folder that cannot be read gives an animation without frames.
     */
    public static AnimationDrawable loadAnimation(SportsAction action) {
        AnimationDrawable animation = new AnimationDrawable();
        animation.setOneShot(false);
        Context context = FitnessApplication.getInstance();
        String folder = action.getImagePath();
        List<String> frames = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            if (names != null) {
                for (String name : names) {
                    if (!ICON_NAME.equals(name)) {
                        frames.add(name);
                    }
                }
            }
        } catch (IOException e) {
            Logger.logThrowable(e);
        }
        if (frames.isEmpty()) {
            return animation;
        }
        Collections.sort(frames, new FrameNameComparator());

        int cycle = action.getDuration() == 0 ? 1000 : action.getDuration();
        int frameDuration = Math.max(1, cycle / frames.size());
        for (String name : frames) {
            Bitmap bitmap = CommonUtils.loadAssetBitmap(folder + "/" + name);
            if (bitmap != null) {
                animation.addFrame(new BitmapDrawable(context.getResources(), bitmap), frameDuration);
            }
        }
        return animation;
    }

    /**
     * Compares the numbers in front of the extension when both names have one, else the names.
     */
    private static final class FrameNameComparator implements Comparator<String> {
        @Override
        public int compare(String a, String b) {
            Integer na = number(a);
            Integer nb = number(b);
            if (na != null && nb != null && !na.equals(nb)) {
                return na.compareTo(nb);
            }
            return a.compareTo(b);
        }

        private static Integer number(String name) {
            int dot = name.lastIndexOf('.');
            String stem = dot < 0 ? name : name.substring(0, dot);
            try {
                return Integer.valueOf(stem);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
