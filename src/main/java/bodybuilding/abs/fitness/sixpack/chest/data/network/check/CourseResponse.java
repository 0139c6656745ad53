/*
 * Gson target for the upgrade check reply: message text, forced and latest version strings, a
 * dialog flag and count, and a path.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network.check;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseResponse implements Serializable {
    @SerializedName("content")
    public String content;

    @SerializedName("force_version")
    public String forceVersion;

    @SerializedName("latest_version")
    public String latestVersion;

    @SerializedName("show_dialog")
    public boolean showDialog;

    @SerializedName("path")
    public String path;

    @SerializedName("count_dialog")
    public int countDialog;

    // True when the latest version is newer than version code 5
    public final boolean isUpdateAvailable() {
        // The fixed 5 matches the app-version-code header that HeaderInterceptor sends. A null or
        // non-numeric latestVersion makes Integer.valueOf throw NumberFormatException. Example:
        // "6" gives true and "5" gives false.
        return Integer.valueOf(latestVersion) > 5;
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "content='" + content + '\'' +
                ", force_version='" + forceVersion + '\'' +
                ", latest_version='" + latestVersion + '\'' +
                ", show_dialog=" + showDialog +
                ", path='" + path + '\'' +
                ", count_dialog=" + countDialog +
                '}';
    }
}
