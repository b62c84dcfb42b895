/*
 * Fetches ConfigResponse from a fixed path; the leading slash makes Retrofit resolve it from the
 * host root.
 */
package vcc.mobilenewsreader.mutilappnews.service.model;

import retrofit2.http.GET;

import rx.Observable;

import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse;

public interface ConfigService {

    @GET("/api_v2/menu/113.html")
    Observable<ConfigResponse> getConfig();
}
