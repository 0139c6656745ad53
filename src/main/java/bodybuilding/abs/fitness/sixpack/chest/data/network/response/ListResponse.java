/*
 * Gson reads the JSON key "datas" (not "data") as an array and turns it into a list of AdsItem;
 * the envelope fields come from BaseResponse.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network.response;

import java.util.ArrayList;

import bodybuilding.abs.fitness.sixpack.chest.data.network.check.AdsItem;

import com.google.gson.annotations.SerializedName;

public final class ListResponse extends BaseResponse {
    @SerializedName("datas")
    public ArrayList<AdsItem> ads;
}
