package bodybuilding.abs.fitness.sixpack.chest.data.network.check;

import java.io.Serializable;

public class NetworkChecker implements Serializable {

    @com.google.gson.a.c_2(a = "openapp_frequency")
    public int openAppFrequency;
    @com.google.gson.a.c_2(a = "quitapp_frequency")
    public int quitAppFrequency;
    @com.google.gson.a.c_2(a = "complete_frequency")
    public int completeFrequency;
    @com.google.gson.a.c_2(a = "shuffle_frequency")
    public int shuffleFrequency;
    @com.google.gson.a.c_2(a = "trainingdetailsreturn_frequency")
    public int trainingDetailsReturnFrequency;
    @com.google.gson.a.c_2(a = "pause_frequency")
    public int pauseFrequency;
    @com.google.gson.a.c_2(a = "bannertrainrecord_frequency")
    public int bannerTrainRecordFrequency;
    @com.google.gson.a.c_2(a = "bannertraining_frequency")
    public int bannerTrainingFrequency;
    @com.google.gson.a.c_2(a = "bannertraindetails_frequency")
    public int bannerTrainDetailsFrequency;

    @com.google.gson.a.c_2(a = "return_app_inter")
    public int returnAppInter;

    @com.google.gson.a.c_2(a = "click_button_inter")
    public int clickButtonInter;


    /**
     * Returns true with a probability of {@code hit} percent.
     */
    public static boolean isHit(int hit) {
        int probability = (int) (Math.random() * (100));
        if (probability < hit) {
            return true;
        } else {
            return false;
        }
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
