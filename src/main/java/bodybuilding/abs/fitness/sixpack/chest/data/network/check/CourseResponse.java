package bodybuilding.abs.fitness.sixpack.chest.data.network.check;

import java.io.Serializable;

public class CourseResponse implements Serializable {
    @com.google.gson.a.c_2(a = "content")
    public String content;

    @com.google.gson.a.c_2(a = "force_version")
    public String forceVersion;

    @com.google.gson.a.c_2(a = "latest_version")
    public String latestVersion;

    @com.google.gson.a.c_2(a = "show_dialog")
    public boolean showDialog;

    @com.google.gson.a.c_2(a = "path")
    public String path;

    @com.google.gson.a.c_2(a = "count_dialog")
    public int countDialog;

    // True when the latest version is newer than version code 5
    public final boolean isUpdateAvailable() {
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
