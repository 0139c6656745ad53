package bodybuilding.abs.fitness.sixpack.chest.data.network.check;

import java.io.Serializable;

public final class AdsItem implements Serializable {

    @com.google.gson.a.c_2(a = "ad_id")
    public String adId;
    @com.google.gson.a.c_2(a = "admob_id")
    public String  admobId;
}
