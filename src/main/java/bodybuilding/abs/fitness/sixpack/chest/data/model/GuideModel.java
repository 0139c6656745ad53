/*
 * Plain data holder for a guide entry with a title, background id, position and checked flag.
 * Title is private and only toString reads it here.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

public final class GuideModel {

    private String title;
    public int bgId;
    public int position;
    public boolean checked;

    public GuideModel() {
    }

    @Override
    public String toString() {
        return "GuideModel{" +
                "title='" + title + '\'' +
                ", bgId=" + bgId +
                ", position=" + position +
                ", isCheck=" + checked +
                '}';
    }
}
