package bodybuilding.abs.fitness.sixpack.chest.data.network;

import android.content.Context;

import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;

import com.google.gson.e;

import d.a.a.h;
import d.k;
import d.n;
import d.n$1;
import d.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient {

    private static boolean sLoggingEnabled = true;
    private final int connectTimeout = 25;
    private final int readTimeout = 25;
    private final String baseUrl = "http://www.workout-server.example/api/";
    private final n retrofit;
    private final OkHttpClient okHttpClient;

    private static final class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public static void disableLogging() {
        sLoggingEnabled = false;
    }

    private ApiClient() {
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(sLoggingEnabled ? new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                        : new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new DecryptInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .followRedirects(false)
                .build();


        n.a_2 builder = new n.a_2();
        builder.b = p.a((Call.Factory) p.a(okHttpClient, "client == null"), "factory == null");
        e gson = new e();
        d.b.a.a_2 converterFactory = new d.b.a.a_2(gson);
        builder.d_4.add(p.a(converterFactory, "factory == null"));
        h callAdapterFactory = new h();
        builder.e.add(p.a(callAdapterFactory, "factory == null"));

        p.a(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        p.a(url, "baseUrl == null");
        List<String> segments = url.pathSegments();
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        builder.c = url;
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }

        Call.Factory callFactory = builder.b;
        if (callFactory == null) {
            callFactory = new OkHttpClient();
        }
        Executor callbackExecutor = builder.f;
        if (callbackExecutor == null) {
            callbackExecutor = builder.a.b();
        }
        List adapterFactories = new ArrayList<>(builder.e);
        adapterFactories.add(builder.a.a(callbackExecutor));
        ArrayList converterFactories = new ArrayList<>(builder.d_4);
        retrofit = new n(callFactory, builder.c, converterFactories, adapterFactories, callbackExecutor, builder.g);
    }


    /**
     * Builds the ad position URL with the app's query parameters.
     */
    public static String getAdUrl(Context context) {

        StringBuilder url = new StringBuilder("http://www.workout-server.example/ad_position/workoutman/new");

        StringBuffer params = new StringBuffer();
        params.append("?app_id=").append(context.getPackageName()).append("&").append("app_version_code=").append(DateUtils.getVersionCode(context)).append("&")
                .append("app_version_name=").append(DateUtils.getVersionName(context)).append("&").append("api_version=").append("1");
        url.append(params.toString());

        return url.toString();
    }


    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }


    @SuppressWarnings("unchecked")
    public final <T> T create(Class<T> service) {
        n retrofit = this.retrofit;
        p.a(service);
        if (retrofit.f) {
            // Validate all service methods up front
            k platform = k.a();
            for (Method method : service.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new n$1(retrofit, service));
    }
}
