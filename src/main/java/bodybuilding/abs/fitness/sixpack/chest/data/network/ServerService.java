package bodybuilding.abs.fitness.sixpack.chest.data.network;

import a.b.i;

import bodybuilding.abs.fitness.sixpack.chest.data.network.response.AdsConfigResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.network.response.ListResponse;
import bodybuilding.abs.fitness.sixpack.chest.data.network.response.UpdateBean;

import d.c.f;
import d.c.x;

public interface ServerService {
    @f(a = "workoutman/kuy")
    i<AdsConfigResponse> getAdsConfig();

    @f
    i<ListResponse> getAdInfo(@x String linkPath);

    @f(a = "workoutman/upgrade")
    i<UpdateBean> getUpdateConfig();
}
