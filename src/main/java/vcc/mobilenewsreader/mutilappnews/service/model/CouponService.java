/*
 * Declares the coupon endpoints: listing a client's coupon storages, claiming a coupon from one
 * storage for a user, and reading a user's coupon log. Each call is a POST whose arguments all
 * travel as URL query parameters, with no request body.
 */
package vcc.mobilenewsreader.mutilappnews.service.model;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import vcc.mobilenewsreader.mutilappnews.model.request.DataCoupon;
import vcc.mobilenewsreader.mutilappnews.model.request.DataListStorage;

public interface CouponService {

    /**
     * Retrofit drops query parameters whose value is null, so a null clientId or vid is simply
     * absent from the URL.
     */
    @POST("get-list-storage")
    Observable<DataListStorage> getListStorage(@Query("client_id") Integer clientId,
                                               @Query("project_token") String projectToken,
                                               @Query("vid") Integer vid
    );

    @POST("get-coupon")
    Observable<DataCoupon> getCoupon(@Query("client_id") Integer clientId,
                                     @Query("project_token") String projectToken,
                                     @Query("storage_id") Integer storageId,
                                     @Query("user_received_id") String uid,
                                     @Query("user_full_name") String fullName,
                                     @Query("user_email") String email,
                                     @Query("user_phone_number") String phoneNum,
                                     @Query("alias") String alias
    );

    /**
     * Shares the DataCoupon response type with getCoupon and is keyed by the same user_received_id
     * and alias parameters.
     */
    @POST("get-log-user")
    Observable<DataCoupon> getLogUserCp(@Query("client_id") Integer clientId,
                                        @Query("project_token") String projectToken,
                                        @Query("user_received_id") String uid,
                                        @Query("alias") String alias
    );
}
