/*
 * Gson fills these envelope fields from the JSON keys code, msg and count, and each response
 * subclass adds its own payload field on top of them.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseResponse implements Serializable {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    private String message;
    @SerializedName("count")
    private int count;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", count=" + count +
                '}';
    }
}
