/*
 * Builds the path of icon.png inside the given directory path.
 */
package bodybuilding.abs.fitness.sixpack.chest.config;

import java.io.File;

public final class Icons {

    public static String iconPath(String path) {
        return path + File.separator + "icon.png";
    }
}
