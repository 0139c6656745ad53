/*
 * Rewrites every response that has a body so the body carries AES-decrypted text. If decryption
 * throws, the original text is kept instead, so Gson and the logger receive one of the two.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network;

import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.util.AesCrypto;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        //拿到response
        Response response = chain.proceed(request);

        Response newResponse = null;
        //取出response中的ResponseBody的content内容
        ResponseBody body = response.body();
        if (body != null) {

            // body.string() reads the whole stream and can be called only once. Every branch
            // therefore builds a fresh body from the saved content instead of reusing the old one.
            String content = body.string();
            MediaType mediaType = body.contentType();
            try {
                String decryptContent = AesCrypto.decrypt(content);
                Logger.logErrorTagged("OkHttp", "==========OkHttp=======>>>1" + decryptContent);
                // A null or empty decrypt result becomes an empty body, and the original media
                // type is kept.
                newResponse = response.newBuilder().body(ResponseBody.create(mediaType, TextUtils.isEmpty(decryptContent) ? "" : decryptContent)).build();
            } catch (Exception e) {
                Logger.logErrorTagged("OkHttp", "==========OkHttp=======>>>2:" + content);
                newResponse = response.newBuilder().body(ResponseBody.create(mediaType, TextUtils.isEmpty(content) ? "" : content)).build();
            }
        } else {
            // With no body, the response is passed on as a copy with nothing changed.
            newResponse = response.newBuilder().build();
        }

        return newResponse;
    }

}
