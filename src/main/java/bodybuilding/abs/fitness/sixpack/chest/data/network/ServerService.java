/*
 * Declares the server calls as Retrofit endpoints that return RxJava Observables. The ads config
 * and upgrade config sit at fixed paths under the base URL, and ad info is fetched from whatever
 * URL the caller passes.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.network;

import io.reactivex.Observable;

import bodybuilding.abs.fitness.sixpack.chest.data.network.response.AdsConfigResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.network.response.ListResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.network.response.UpdateBean;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ServerService {
    @GET("workoutman/kuy")
    Observable<AdsConfigResponse> getAdsConfig();

    @GET
    Observable<ListResponse> getAdInfo(@Url String linkPath);

    @GET("workoutman/upgrade")
    Observable<UpdateBean> getUpdateConfig();
}
