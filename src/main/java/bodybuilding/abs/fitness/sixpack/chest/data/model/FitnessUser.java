/*
 * The user's body data as plain fields with no checks. Height and weight are text, so every reader
 * must parse them itself and handle null or non-numeric strings.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.model;

/**
 * The user's body data (user DB, table FITNESS_USER). Height is cm and weight kg, both as text;
 * heightUnit 0 = cm, weightUnit 0 = kg, 1 = lb.
 */
public class FitnessUser {

    private Long id;
    private String deviceId;
    private int gender;
    private String height;
    /**
     * Setting a unit code leaves the stored text untouched, so a caller that switches units must
     * also convert and store the matching height or weight text.
     */
    private int heightUnit;
    private String weight;
    private int weightUnit;

    public FitnessUser() {
    }

    /**
     * Height and weight come as text, each followed by its unit code; the two int unit arguments
     * can be swapped without a compile error.
     */
    public FitnessUser(Long id, String deviceId, int gender, String height, int heightUnit, String weight,
            int weightUnit) {
        this.id = id;
        this.deviceId = deviceId;
        this.gender = gender;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }
}
