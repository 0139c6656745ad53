/*
 * Builds the app's single Retrofit client through a lazily created singleton. The singleton wires
 * an OkHttp client, with logging, decrypting and header interceptors, to a base URL read from the
 * server config. create() then turns a service interface such as ServerService into a callable
 * proxy. disableLogging only has an effect if called before the first getInstance, because the
 * flag is read once, when the instance is built. getAdUrl stands apart from the client: it
 * composes a fixed ad URL with package and version query parameters.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network;

import android.content.Context;

import bodybuilding.abs.fitness.sixpack.chest.config.ServerConfig;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    private static boolean sLoggingEnabled = true;
    private final int connectTimeout = 25;
    private final int readTimeout = 25;
    // The config server is a setting: base_url in assets/config_server.properties.
    private final String baseUrl = ServerConfig.get("base_url");
    private final Retrofit retrofit;
    private final OkHttpClient okHttpClient;

    /**
     * Holder idiom: the JVM initializes INSTANCE on the first access from getInstance, which gives
     * lazy, thread-safe creation without locks.
     */
    private static final class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public static void disableLogging() {
        sLoggingEnabled = false;
    }

    private ApiClient() {
        // Application interceptors run in the order added for requests and in reverse for
        // responses. The logger therefore sees each request before HeaderInterceptor adds its
        // headers, and sees each response body after DecryptInterceptor has replaced it.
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


        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }


    /**
     * Builds the ad position URL with the app's query parameters.
     */
    public static String getAdUrl(Context context) {

        StringBuilder url = new StringBuilder("http://www.workout-server.example/ad_position/workoutman/new");

        StringBuffer params = new StringBuffer();
        // Example: package p, version code 5 and name 1.0 give
        // ...new?app_id=p&app_version_code=5&app_version_name=1.0&api_version=1.
        params.append("?app_id=").append(context.getPackageName()).append("&").append("app_version_code=").append(DateUtils.getVersionCode(context)).append("&")
                .append("app_version_name=").append(DateUtils.getVersionName(context)).append("&").append("api_version=").append("1");
        url.append(params.toString());

        return url.toString();
    }


    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public final <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
