/*
 * Adds identifying headers to every outgoing request, then passes the request down the chain. The
 * headers cover the package name, version code, OS level, current time, Android and SIM country
 * ids, locale country, time zone and the APK signature digest.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network;

import android.os.Build;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.SignatureUtils;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("appId", "bodybuilding.abs.fitness.sixpack.chest")
                .addHeader("app-version-code", "5")
                .addHeader("osv", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .addHeader("device-id", DeviceUtils.getAndroidId(FitnessApplication.getInstance()))
                .addHeader("local", DeviceUtils.getSimCountry(FitnessApplication.getInstance()))
                .addHeader("lan", FitnessApplication.getInstance().getResources().getConfiguration().locale.getCountry().toLowerCase())
                .addHeader("time-zone", TimeZone.getDefault().getID())
                .addHeader("package-name", "bodybuilding.abs.fitness.sixpack.chest")
                .addHeader("sign", SignatureUtils.getApkSignatureMd5(FitnessApplication.getInstance()));

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
