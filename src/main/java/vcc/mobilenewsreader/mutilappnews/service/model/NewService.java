/*
 * Declares the news, video, car, recommendation, view-count and comment endpoints as Retrofit
 * methods returning RxJava Observables, which send their request only when subscribed. Most calls
 * POST a PostEntity serialized as the JSON body and differ only in relative path and in the
 * response model parsed from the reply. The recommender, view-count, comment and video-analysis
 * calls instead pass arguments as query strings or form fields. No path starts with a slash, so
 * every call resolves against the base URL of the Retrofit instance that creates this interface.
 */
package vcc.mobilenewsreader.mutilappnews.service.model;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import vcc.mobilenewsreader.mutilappnews.model.ChildZoneRespone;
import vcc.mobilenewsreader.mutilappnews.model.ConfigNewsResponse;
import vcc.mobilenewsreader.mutilappnews.model.MyCafeBizResponse;
import vcc.mobilenewsreader.mutilappnews.model.NewRespone;
import vcc.mobilenewsreader.mutilappnews.model.NewestPost;
import vcc.mobilenewsreader.mutilappnews.model.RootSearchData;
import vcc.mobilenewsreader.mutilappnews.model.car.DetailCar;
import vcc.mobilenewsreader.mutilappnews.model.car.ListCar;
import vcc.mobilenewsreader.mutilappnews.model.comment.REQComment;
import vcc.mobilenewsreader.mutilappnews.model.comment.ResponseComment;
import vcc.mobilenewsreader.mutilappnews.model.detailnews.AudioResponse;
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews;
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData;
import vcc.mobilenewsreader.mutilappnews.model.home.HomeItem;
import vcc.mobilenewsreader.mutilappnews.model.home.LastestNewsResponse;
import vcc.mobilenewsreader.mutilappnews.model.lastestnews.LastestNewsDe;
import vcc.mobilenewsreader.mutilappnews.model.menu.CategoriesBoxResponse;
import vcc.mobilenewsreader.mutilappnews.model.notification.BreakingModel;
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity;
import vcc.mobilenewsreader.mutilappnews.model.trend.TrendResponse;
import vcc.mobilenewsreader.mutilappnews.model.video.MenuZoneRespone;
import vcc.mobilenewsreader.mutilappnews.model.video_analysis.VideoAnalysisResponse;
import vcc.mobilenewsreader.mutilappnews.model.views.TotalViewsResponse;

public interface NewService {


    /*Content*/
    @POST("hot-news-paging")
    Observable<NewRespone> getHotNews(@Body PostEntity body);

    /**
     * Same request shape and NewRespone result as the hot-news paging call; only the path differs.
     */
    @POST("dicovery-news-paging")
    Observable<NewRespone> getEmagazine(@Body PostEntity body);

    @POST("menu")
    Observable<CategoriesBoxResponse> getCategories(@Body PostEntity body);

    @POST("home")
    Observable<HomeItem> getHome(@Body PostEntity body);

    /**
     * Returns the same NewRespone type as the hot, e-magazine and latest paging calls.
     */
    @POST("zone")
    Observable<NewRespone> getZone(@Body PostEntity body);

    @POST("child-zone")
    Observable<ChildZoneRespone> getChildZoneCategory(@Body PostEntity body);

    /**
     * Tag, topic and thread calls all parse into TrendResponse, so only the path and the
     * PostEntity contents tell them apart.
     */
    @POST("tag")
    Observable<TrendResponse> getTagData(@Body PostEntity body);

    @POST("topic-news")
    Observable<TrendResponse> getTopicData(@Body PostEntity body);

    @POST("search")
    Observable<RootSearchData> getDataSearch(@Body PostEntity body);


    @POST("config")
    Observable<ConfigNewsResponse> getConfigNews(@Body PostEntity body);

    /**
     * Latest-news paging; the total and detail-ext calls below take the same body type but parse
     * into separate response models.
     */
    @POST("lastest-news-paging")
    Observable<NewRespone> getNewData(@Body PostEntity body);


    @POST("lastest-news-total")
    Observable<LastestNewsResponse> getLastestNewsTotal(@Body PostEntity body);

    @POST("lastest-news-detail-ext")
    Observable<LastestNewsDe> getLastestNewsDe(@Body PostEntity body);

    @POST("get-notify")
    Observable<BreakingModel> getBreakingNews(@Body PostEntity body);

    @POST("detail")
    Observable<DetailNews> getDetailData(@Body PostEntity body);

    /**
     * Wrapping the result in Response keeps the HTTP status and headers and emits non-2xx replies
     * instead of failing the stream; the body stays an untyped Object.
     */
    @POST("detail-native")
    Observable<Response<Object>> getNewsDetailNative(@Body PostEntity body);

    @POST("type-magazine")
    Observable<String> getTypeMagazine(@Body PostEntity body);

    @POST("thread-news")
    Observable<TrendResponse> getThreadNews(@Body PostEntity body);

    /**
     * Form-encoded rather than JSON: news_ids is one string, the Boolean is written as true or
     * false, and a null field is left out of the form.
     */
    @FormUrlEncoded
    @POST("viewsnet-api/viewsnews/total-views")
    Observable<TotalViewsResponse> getTotalViews(@Field("news_ids") String ids,
                                                 @Field("code") String code,
                                                 @Field("include_24h") Boolean include_24h);

    @POST("box-mycafebiz")
    Observable<MyCafeBizResponse> getBoxMyCafeBiz(@Body PostEntity body);

    @POST("video/zone")
    Observable<MenuZoneRespone> getVideoZoneChannel(@Body PostEntity body);

    /**
     * Unpaged recommendation request. The limit parameter carries outCount, and the int parameters
     * are always sent because they cannot be null.
     */
    @GET("recommender")
    Observable<NewsRelationData> getRelationNoPage(@Query("customerid") String customerId,
                                                   @Query("boxid") int boxId,
                                                   @Query("deviceid") String deviceId,
                                                   @Query("itemid") String newsId,
                                                   @Query("limit") int outCount);

    /**
     * Same recommender path as the unpaged call, with pageSize and pageId in place of limit.
     */
    @GET("recommender")
    Observable<NewsRelationData> getRelationPage(@Query("customerid") String customerId,
                                                 @Query("boxid") int boxId,
                                                 @Query("deviceid") String deviceId,
                                                 @Query("itemid") String newsId,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("pageId") int pageId);

    /**
     * The car company list and the car price details below both reuse PostEntity as the body.
     */
    @POST("car/company")
    Observable<ListCar> getlistCar(@Body PostEntity body);

    @POST("car/price")
    Observable<DetailCar> getDetailCar(@Body PostEntity body);

    @POST("box-test")
    Observable<NewestPost> getNewest(@Body PostEntity body);

    /**
     * The result is typed as Object, so the reply is parsed without a model class.
     */
    @POST("add-like")
    Observable<Object> requestLike(@Body PostEntity body);

    /**
     * Sends and receives raw Gson JsonObject trees, so the caller builds the body and reads the
     * reply fields by name.
     */
    @POST("encrypter")
    Observable<JsonObject> formatLink(@Body JsonObject body);

    /*Audio*/
    @GET("{audio_id}")
    Observable<AudioResponse> getAudio(@Path("audio_id") String id);

    /*Comment*/
    @GET("count-list-comment.htm")
    Observable<ResponseComment> getCountComment(@Query("object_ids") String objectIds,
                                                @Query("SiteName") String siteName);

    /**
     * Every argument is a String, including page and pagesize, so callers format numbers
     * themselves; null arguments are left out of the URL.
     */
    @GET("getlistcomment.htm")
    Observable<ResponseComment> getListComment(@Query("SiteName") String siteName,
                                               @Query("newsId") String newsId,
                                               @Query("page") String page,
                                               @Query("pagesize") String pagesize,
                                               @Query("Order") String order,
                                               @Query("objectType") String objectType);

    /**
     * All comment data goes as form fields, and any null value is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("insert-comment.htm")
    Observable<ResponseComment> setAddComment(@Field("SiteName") String siteName,
                                              @Field("objectId") String objectId,
                                              @Field("objectType") String objectType,
                                              @Field("comment_id") String commentId,
                                              @Field("parentId") String parentId,
                                              @Field("userid") String userid,
                                              @Field("senderEmail") String senderEmail,
                                              @Field("senderFullName") String senderFullName,
                                              @Field("senderAvatar") String senderAvatar,
                                              @Field("newsTitle") String newsTitle,
                                              @Field("object_url") String object_url,
                                              @Field("zoneId") String zoneId,
                                              @Field("nContent") String nContent);

    /**
     * Liking a comment uses the same SiteName, objectId, objectType and comment_id fields as
     * inserting one.
     */
    @FormUrlEncoded
    @POST("like-comment.htm")
    Observable<ResponseComment> setLikeComment(@Field("SiteName") String siteName,
                                               @Field("objectId") String objectId,
                                               @Field("objectType") String objectType,
                                               @Field("comment_id") String commentId,
                                               @Field("senderAvatar") String senderAvatar);

    /**
     * Deletion and the update call below post the same REQComment JSON body and both return
     * ResponseComment.
     */
    @POST("remove-comment")
    Observable<ResponseComment> getDeleteComment(@Body REQComment body);

    @POST("update")
    Observable<ResponseComment> getEditComment(@Body REQComment body);

    /**
     * Because keys is marked encoded, its value goes into the URL as given and must already be
     * percent-encoded; Retrofit encodes key_ims3 itself.
     */
    @GET("api/vda/cms/v1/video")
    Observable<VideoAnalysisResponse> getVideoAnalysis(@Query(value = "keys", encoded = true) String keys,
                                                       @Query("key_ims3") String keyIms3);
}
