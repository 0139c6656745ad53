/*
 * Gson turns the response's "data" object into a CourseResponse; toString prints only that
 * payload, not the inherited code, msg or count.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network.response;

import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

import com.google.gson.annotations.SerializedName;

public final class UpdateBean extends BaseResponse {
    @SerializedName("data")
    public CourseResponse data;

    @Override
    public final String toString() {
        return "UpdateBean{model=" + data + '}';
    }
}
