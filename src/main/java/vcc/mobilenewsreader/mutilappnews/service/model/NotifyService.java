package vcc.mobilenewsreader.mutilappnews.service.model;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult;
import vcc.mobilenewsreader.mutilappnews.model.notification.DataObject;
import vcc.mobilenewsreader.mutilappnews.model.notification.NotificationResponse;
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify;
import vcc.mobilenewsreader.mutilappnews.model.notification.RequestClearNotifi;
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister;

/**
 * The notification back end: the list (cursor paging), read marks, device registration, badge,
 * notification setting and log-out. Paths are relative to the notify client's base URL.
 */
public interface NotifyService {

    /**
     * An empty cursor asks for the first page; each page returns the cursor of the next.
     */
    @POST("list")
    Observable<NotificationResponse> requestNotiListMore(@Query("afterCursor") String afterCursor,
                                                         @Query("limit") int limit,
                                                         @Body JSONObject filter);

    /**
     * type is "TAB" for a tap in the list and "OS" for a tap on a push; the body is the ids read.
     */
    @POST("mark-read")
    Observable<Response<BaseResult<DataObject>>> requestMarkRead(@Query("type") String type,
                                                                 @Body String[] ids);

    @POST("register")
    Observable<BaseResult<ResponseRegister>> registerNotify(@Body RegisterNotify body);

    @POST("logout")
    Observable<Object> requestNotiLogOut(@Body RequestClearNotifi body);

    @GET("badge")
    Observable<BaseResult<ResponseRegister>> requestNumberBadge();

    @POST("status")
    Observable<BaseResult<ResponseRegister>> changeStatusNoti(@Query("type") int type);
}
