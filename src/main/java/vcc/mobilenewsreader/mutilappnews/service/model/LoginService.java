/*
 * Declares the authenticated user endpoints for fetching account info and for checking a news item
 * by id, both sending the caller's token unchanged as the authorization header.
 */
package vcc.mobilenewsreader.mutilappnews.service.model;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews;
import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse;

public interface LoginService {
    @GET("ws/user/info")
    Observable<LoginResponse> getInfoUser(@Header("authorization") String accessToken);


    /**
     * The newsId fills a path segment, so Retrofit rejects a null value instead of building the
     * URL.
     */
    @POST("ws/user/checknews/{newsId}")
    Observable<CheckPaidNews> checkPaidNews(@Header("authorization") String accessToken, @Path("newsId") Long newsId);


}
