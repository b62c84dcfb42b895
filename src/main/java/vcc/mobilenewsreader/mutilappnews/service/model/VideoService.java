package vcc.mobilenewsreader.mutilappnews.service.model;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity;
import vcc.mobilenewsreader.mutilappnews.model.video.FullVideoRespone;
import vcc.mobilenewsreader.mutilappnews.model.video.VideoResponse;
import vcc.mobilenewsreader.mutilappnews.model.video.ZoneVideoRespone;

/**
 * Video lists, on the news client. Each takes a PostEntity body like the NewService calls.
 */
public interface VideoService {

    /**
     * The videos of the full-screen player, the one asked for first.
     */
    @POST("video/full")
    Observable<FullVideoRespone> getListFullVideo(@Body PostEntity body);

    /**
     * path names the list: a video zone (its id or short url), "hot" or "new".
     */
    @POST("video/{path}")
    Observable<VideoResponse> getListVideo(@Path("path") String path, @Body PostEntity body);

    @POST("video/zone-videos")
    Observable<ZoneVideoRespone> getListZoneVideo(@Body PostEntity body);
}
