package bodybuilding.abs.fitness.sixpack.chest.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Sends an image and a text to one app.
 */
public final class ShareUtils {

    /**
     * ACTION_SEND to packageName with the text and, when the image file exists, the image as a
     * content Uri from the app's FileProvider ("<package>.fileprovider").
     */
    public static void shareToApp(Activity activity, String packageName, String imagePath, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        File image = new File(imagePath);
        if (image.exists()) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", image);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logThrowable(e);
        }
    }
}
