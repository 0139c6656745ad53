/*
 * Describes one day cell in a training plan: its course, day number, text colour and background,
 * display type, and reset and selection flags.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

public final class SportDayModel {
    /**
     * Values meant for the type field: normal, selected or reset day.
     */
    public static int TYPE_NORMAL = 0;
    public static int TYPE_SELECT = 1;
    public static int TYPE_RESET = 2;
    public SportsCourse sportsCourse;
    public int day;
    public int textColor;
    public int textBg;
    public int type;
    private boolean reset;
    public boolean selected;

    public SportDayModel() {
    }

    @Override
    public String toString() {
        return "SportDayModel{" +
                "sportsCourse=" + sportsCourse +
                ", day=" + day +
                ", textColor=" + textColor +
                ", textBg=" + textBg +
                ", isReset=" + reset +
                ", isSelect=" + selected +
                ", type=" + type +
                '}';
    }
}
