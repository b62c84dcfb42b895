/*
 * Declares the call that updates a user's full name, posting the access token, timestamp, name,
 * user id, checksum and app id as form fields, all supplied by the caller as strings.
 */
package vcc.mobilenewsreader.mutilappnews.service.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserService {

    @FormUrlEncoded
    @POST("vccorp/updateFullNameVietID")
    Observable<UserResponse> setNameUser(@Field("access_token") String access_token,
                                         @Field("timestamp") String timestamp,
                                         @Field("fullname") String fullname,
                                         @Field("userid") String userid,
                                         @Field("checksum") String checksum,
                                         @Field("app_id") String appId);
}
