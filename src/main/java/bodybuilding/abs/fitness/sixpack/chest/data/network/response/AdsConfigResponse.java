/*
 * Gson maps the response's "data" object into a NetworkChecker, while code, msg and count come
 * from BaseResponse; toString prints only that payload.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network.response;

import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;

import com.google.gson.annotations.SerializedName;

public final class AdsConfigResponse extends BaseResponse {
    @SerializedName("data")
    public NetworkChecker data;

    @Override
    public final String toString() {
        return "AdsConfigResponse{model=" + data + '}';
    }
}
