/*
 * Gson target for the ads config, with a frequency or interval value per ad placement, plus static
 * helpers. isHit draws a random percentage roll, and isAdEnabled applies that roll to
 * bannerTrainDetailsFrequency read as a percentage. isNetworkAvailable checks connectivity through
 * ConnectivityManager.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network.check;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkChecker implements Serializable {

    @SerializedName("openapp_frequency")
    public int openAppFrequency;
    @SerializedName("quitapp_frequency")
    public int quitAppFrequency;
    @SerializedName("complete_frequency")
    public int completeFrequency;
    @SerializedName("shuffle_frequency")
    public int shuffleFrequency;
    @SerializedName("trainingdetailsreturn_frequency")
    public int trainingDetailsReturnFrequency;
    @SerializedName("pause_frequency")
    public int pauseFrequency;
    @SerializedName("bannertrainrecord_frequency")
    public int bannerTrainRecordFrequency;
    @SerializedName("bannertraining_frequency")
    public int bannerTrainingFrequency;
    @SerializedName("bannertraindetails_frequency")
    public int bannerTrainDetailsFrequency;

    @SerializedName("return_app_inter")
    public int returnAppInter;

    @SerializedName("click_button_inter")
    public int clickButtonInter;


    /**
     * Returns true with a probability of {@code hit} percent.
     */
    public static boolean isHit(int hit) {
        // Math.random returns a value in [0,1), so probability is an integer from 0 to 99. A hit
        // of 0 or less never succeeds and 100 or more always does. A hit of 30 succeeds on rolls 0
        // to 29, which is 30 of the 100 values.
        int probability = (int) (Math.random() * (100));
        if (probability < hit) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the course details banner is shown: a hit of its frequency in the ads config; no
     * config fetched yet means no banner.
     */
    public static boolean isAdEnabled(NetworkChecker config) {
        // Each call rolls afresh, so two calls with the same config can return different answers.
        return config != null && isHit(config.bannerTrainDetailsFrequency);
    }

    @Override
    public String toString() {
        return "AdsConfigBean{" +
                "openapp_frequency=" + openAppFrequency +
                ", quitapp_frequency=" + quitAppFrequency +
                ", complete_frequency=" + completeFrequency +
                ", shuffle_frequency=" + shuffleFrequency +
                ", trainingdetailsreturn_frequency=" + trainingDetailsReturnFrequency +
                ", pause_frequency=" + pauseFrequency +
                ", bannertrainrecord_frequency=" + bannerTrainRecordFrequency +
                ", bannertraining_frequency=" + bannerTrainingFrequency +
                ", bannertraindetails_frequency=" + bannerTrainDetailsFrequency +
                ", returnAppInter=" + returnAppInter +
                ", clickButtonInter=" + clickButtonInter +
                '}';
    }
}
