/*
 * Static helpers that format values and update views for the workout screens. Action names and
 * descriptions come from SportsActionRepository, the music toggle reads PrefsManager, and progress
 * segment weights come from the shared TrainState singleton. The two repository-backed text
 * setters swallow any exception and leave the view as it was.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsActionRepository;
import bodybuilding.abs.fitness.sixpack.chest.widget.ProgressLine;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    // moveType 0 steps back (not below 0), 1 steps forward (not above listSize), anything else resets to 0
    public static int shiftIndex(int moveType, int index, int listSize) {
        // The upper bound is listSize itself, not listSize - 1. For example, shiftIndex(1, 5, 5)
        // returns 5, and shiftIndex(0, 0, 5) returns 0.
        return moveType == 0 ? index > 0 ? index - 1 : 0 : moveType == 1 ? index < listSize ? index + 1 : listSize : 0;
    }

    public static String formatDuration(long millis) {
        // Integer division truncates each part. For example, 3,725,000 ms gives 1 hour, then
        // (3,725,000 - 3,600,000) / 60,000 = 2 minutes, then 5 seconds, which formats as
        // "01:02:05". Hours are not wrapped at 24, and parts with more than two digits keep all of
        // them.
        long hours = millis / 1000 / 60 / 60;
        long minutes = (millis - hours * 3600 * 1000) / 60 / 1000;
        long seconds = (millis - hours * 3600 * 1000 - minutes * 60 * 1000) / 1000;
        String hoursString = String.valueOf(hours);
        if (hoursString.length() < 2) hoursString = "0".concat(hoursString);
        String minutesString = String.valueOf(minutes);
        if (minutesString.length() < 2) minutesString = "0".concat(minutesString);
        String secondsString = String.valueOf(seconds);
        if (secondsString.length() < 2) secondsString = "0".concat(secondsString);
        return hoursString.concat(":").concat(minutesString).concat(":").concat(secondsString);
    }

    public static void playPopAnimation(final View viewToAnimate) {
        ObjectAnimator o1 = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7F, 1.2F, 1F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7F, 1.2F, 1F));
        o1.setInterpolator(new AccelerateInterpolator());
        o1.setDuration(200);
        ObjectAnimator o2 = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1F, 0F));
        // The fade-out starts only after the first animator ends (before()), and then waits a
        // further 650 ms. The view therefore stays fully visible for that time, fades out over 150
        // ms, and is left at alpha 0.
        o2.setStartDelay(650L);
        o2.setDuration(150);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(o1).before(o2);
        animatorSet.start();
    }

    public static void updatePageButtons(View buttonPrev, View buttonNext, int currentPageNum, int lastPageNum) {
        // Page 1 is checked first, so with a single page (current and last both 1) Prev is
        // disabled but Next stays enabled.
        if (currentPageNum == 1) {
            buttonPrev.setEnabled(false);
            buttonNext.setEnabled(true);
        } else if (currentPageNum == lastPageNum) {
            buttonPrev.setEnabled(true);
            buttonNext.setEnabled(false);
        } else {
            buttonPrev.setEnabled(true);
            buttonNext.setEnabled(true);
        }
    }

    public static void updateMusicToggle(ImageView toggle) {
        // The toggle shows as selected when the preference has never been stored.
        boolean isEnabled = PrefsManager.getInstance().getBoolean("MusicStatic", true);
        if (isEnabled) {
            toggle.setSelected(true);
        } else {
            toggle.setSelected(false);
        }
    }

    public static void setFormattedText(TextView label, int actionId) {
        try {
            String name = SportsActionRepository.getActionName(actionId);
            label.setText(name);
        } catch (Exception ignored) {

        }
    }

    public static void setActionCount(TextView actionCount, int index, int total) {
        actionCount.setText(actionCount.getContext().getString(R.string.action_count,
                String.valueOf(index), String.valueOf(total)));
    }

    public static void setActionCountQuoted(TextView actionCount, int index, int total, boolean quoted) {
        Context c = actionCount.getContext();
        if (quoted) actionCount.setText(c.getString(R.string.action_count,
                index + "\"", total + "\""));
        else actionCount.setText(c.getString(R.string.action_count,
                String.valueOf(index), String.valueOf(total)));
    }

    public static void updateProgressLine(ProgressLine progressLine, int index, int time, int timer) {
        ArrayList<Float> weights = TrainState.getInstance().weights;
        // passedIndex gets index - 1 and passedFraction gets time / timer. For example, index 3,
        // time 15 and timer 60 give passedIndex 2 and passedFraction 0.25; a timer of 0 gives an
        // infinite or NaN float rather than an exception.
        progressLine.passedIndex = index - 1;
        progressLine.passedFraction = ((float) time) / timer;
        // The TrainState list is assigned by reference, so the progress line and TrainState share
        // the same list.
        progressLine.segmentRatios = weights;
        progressLine.invalidate();
    }

    public static void setParagraphText(TextView courseText, int actionId) {
        try {
            Context context = FitnessApplication.getInstance();
            String defaultCourse = SportsActionRepository.getActionDescription(actionId);

            if (!defaultCourse.contains("\n")) courseText.setText(defaultCourse);
            else {
                // Each "\n" becomes "\n\r", which puts a placeholder character after every line
                // break. The loop then collects the index of each "\n\r" pair, stepping two
                // characters past each match before searching again.
                defaultCourse = defaultCourse.replace("\n", "\n\r");
                int index = defaultCourse.indexOf("\n\r");
                List<Integer> indices = new ArrayList<>();
                // A first match always exists here because the text contains a newline, so adding
                // it before the loop never records -1.
                indices.add(index);
                while (index != -1) {
                    index = index + 2;
                    index = defaultCourse.indexOf("\n\r", index);
                    if (index != -1) indices.add(index);
                }

                float lineHeight = courseText.getLineHeight();
                SpannableString ss = new SpannableString(defaultCourse);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.common_paragraph_space_tv_bg);
                float density = context.getResources().getDisplayMetrics().density;
                // The spacer is 1 px wide and its height grows with the line height. For example,
                // density 2 and lineHeight 40 give 12 + (40 - 8) / 1.2 = 38.67, which the cast
                // truncates to 38 px.
                drawable.setBounds(0, 0, 1, (int) (6 * density + (lineHeight - 4F * density) / 1.2));
                // Replace the '\r' after each line break with a tall spacer image to widen paragraph spacing
                for (int i : indices) {
                    ss.setSpan(new ImageSpan(drawable), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                courseText.setText(ss);
            }
        } catch (Exception ignored) {

        }
    }
}
