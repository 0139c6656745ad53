/*
 * Carries training statistics as ready-made strings, together with a flag for the first session of
 * the day.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

public final class TrainingSummary {

    public boolean todayFirst;
    public String totalDays;
    public String currentDayTime;
    public String currentDayKcal;

    /**
     * The two streak counts default to "0", so a summary built without history still prints a
     * number. The other strings start as null.
     */
    public String continuousDays = "0";
    public String continuousMaxDays = "0";

    @Override
    public String toString() {
        return "TrainingSummary{" +
                "isTodayFirst=" + todayFirst +
                ", totalDays='" + totalDays + '\'' +
                ", currentDayTime='" + currentDayTime + '\'' +
                ", currentDayKcal='" + currentDayKcal + '\'' +
                ", continuousDays='" + continuousDays + '\'' +
                ", continuousMaxDays='" + continuousMaxDays + '\'' +
                '}';
    }
}
