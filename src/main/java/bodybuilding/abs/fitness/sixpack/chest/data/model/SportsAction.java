/*
 * Describes one exercise as plain mutable fields with no checks. The unit text decides whether
 * time counts reps or seconds, duration paces the animation frames, and imagePath points at the
 * asset folder of the pictures.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

/**
 * One exercise (content DB, table SPORTS_ACTION). A blank unit means counted reps, a non-blank
 * one a timed action; duration is ms per tick; imagePath is the asset folder of icon.png and the
 * animation frames; videoPath is a video id.
 */
public class SportsAction {

    private Long id;
    /**
     * A separate value from the row key id; the SportsItem entries of a course day also carry an
     * actionId.
     */
    private int actionId;
    private String name;
    /**
     * A null or whitespace-only unit fails CommonUtils.isNotBlank, so either counts as blank, that
     * is, as reps.
     */
    private String unit;
    private int time;
    private int rest;
    /**
     * Milliseconds per tick, so 500 gives two frames a second; 0 or a negative value gives no
     * usable pace.
     */
    private int duration;
    /**
     * A folder such as "actions/12" leads to "actions/12/icon.png", which
     * CommonUtils.loadAssetBitmap returns as null when missing.
     */
    private String imagePath;
    private String videoPath;

    public SportsAction() {
    }

    public SportsAction(Long id, int actionId, String name, String unit, int time, int rest, int duration,
            String imagePath, String videoPath) {
        this.id = id;
        this.actionId = actionId;
        this.name = name;
        this.unit = unit;
        this.time = time;
        this.rest = rest;
        this.duration = duration;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
