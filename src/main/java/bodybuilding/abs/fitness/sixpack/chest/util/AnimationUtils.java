package bodybuilding.abs.fitness.sixpack.chest.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import java.io.File;

/**
 * The share image: where it lives, and drawing the share card into it.
 */
public final class AnimationUtils {
    private static final String SHARE_IMAGE_NAME = "share_image.jpg";

    public static File getShareImageFile(Activity activity) {
        return shareImageFile(activity);
    }

    /**
     * Stops any animation on the view, then draws the view (white behind it, since JPEG has no
     * transparency) into the share image file. A view not laid out yet is measured at the
     * screen width first.
     */
    public static void clearAnimation(View view) {
        Animation anim = view.getAnimation();
        if (anim != null) {
            anim.cancel();
            view.setAnimation(null);
        }

        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // saveBitmap recycles the bitmap.
        FileUtil.saveBitmap(shareImageFile(view.getContext()).getAbsolutePath(), bitmap);
    }

    /**
     * In the app's external files folder (shared through the FileProvider), or the internal one
     * when there is no external storage.
     */
    private static File shareImageFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, SHARE_IMAGE_NAME);
    }
}
