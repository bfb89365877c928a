/*
 * Retrofit endpoint that fetches the ads configuration as an Observable, sending name, channel and
 * version query parameters.
 */
package app.api;

import com.elmemex.base.bean.ad.AdsConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdsApi {
    @GET("/ytkapplicaton/anDuokai")
    Observable<AdsConfig> fetchAdsConfig(@Query("name") String name, @Query("channel") String channel, @Query("version") String version);
}
