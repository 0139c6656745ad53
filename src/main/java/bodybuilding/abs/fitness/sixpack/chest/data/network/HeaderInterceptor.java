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
                .addHeader("device-id", DeviceUtils.getAndroidId(FitnessApplication.a()))
                .addHeader("local", DeviceUtils.getSimCountry(FitnessApplication.a()))
                .addHeader("lan", FitnessApplication.a().getResources().getConfiguration().locale.getCountry().toLowerCase())
                .addHeader("time-zone", TimeZone.getDefault().getID())
                .addHeader("package-name", "bodybuilding.abs.fitness.sixpack.chest")
                .addHeader("sign", SignatureUtils.getApkSignatureMd5(FitnessApplication.a()));

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
