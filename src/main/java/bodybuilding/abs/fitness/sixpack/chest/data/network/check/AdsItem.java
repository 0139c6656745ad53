/*
 * Gson-mapped pair of ad identifiers, read from the JSON keys ad_id and admob_id.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network.check;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AdsItem implements Serializable {

    @SerializedName("ad_id")
    public String adId;
    @SerializedName("admob_id")
    public String  admobId;
}
