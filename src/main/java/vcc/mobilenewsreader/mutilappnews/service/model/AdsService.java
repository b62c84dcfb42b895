package vcc.mobilenewsreader.mutilappnews.service.model;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds;

/**
 * Video ads. The request parameters travel in the query string; status 1 in the reply means an ad.
 */
public interface AdsService {

    @GET("video")
    Observable<ResponseVideoAds> requestAdsVideo(@QueryMap Map<String, String> params,
                                                 @Query("type") int type);
}
