/*
 * Declares the Retrofit service that NetClient.init turns into a working implementation. Each
 * method maps to one HTTP endpoint and returns an RxJava Observable that makes the call only when
 * subscribed. Query arguments are appended to the URL, Body objects are serialized by the Gson
 * converter NetClient registers, and Part arguments make up multipart bodies. Some methods pass
 * the session token explicitly in the header named by tokenHeader; the others declare no header
 * here. Every path starts with a slash, so Retrofit resolves it from the host root of the base
 * URL, not from any path the base URL has.
 */
package io.egg.android.bubble.net.common;

import io.egg.android.bubble.net.bean.BaseResponse;
import io.egg.android.bubble.net.bean.auth.AuthTokenResponse;
import io.egg.android.bubble.net.bean.friend.AddFriendRequest;
import io.egg.android.bubble.net.bean.friend.AddFriendResponse;
import io.egg.android.bubble.net.bean.friend.GetFriendsResponse;
import io.egg.android.bubble.net.bean.friend.RecommendationResponse;
import io.egg.android.bubble.net.bean.friend.UploadContactsRequest;
import io.egg.android.bubble.net.bean.friend.UploadContactsResponse;
import io.egg.android.bubble.net.bean.notification.NotificationResponce;
import io.egg.android.bubble.net.bean.user.BlockAndReportRequest;
import io.egg.android.bubble.net.bean.user.CallRequest;
import io.egg.android.bubble.net.bean.user.CallResponse;
import io.egg.android.bubble.net.bean.user.LoginPhoneRequest;
import io.egg.android.bubble.net.bean.user.LoginPhoneResponse;
import io.egg.android.bubble.net.bean.user.RegisterPhoneRequest;
import io.egg.android.bubble.net.bean.user.RegisterPhoneResponse;
import io.egg.android.bubble.net.bean.user.SearchResponse;
import io.egg.android.bubble.net.bean.user.SmsRequest;
import io.egg.android.bubble.net.bean.user.SmsResponse;
import io.egg.android.bubble.net.bean.user.UserInfoRequest;
import io.egg.android.bubble.net.bean.user.UserInfoResponse;
import io.egg.android.bubble.net.bean.user.UserRelationsResponse;
import io.egg.android.bubble.net.bean.video.CommentGetResponse;
import io.egg.android.bubble.net.bean.video.CommentReplyRequest;
import io.egg.android.bubble.net.bean.video.CommentReplyResponse;
import io.egg.android.bubble.net.bean.video.CommentSendRequest;
import io.egg.android.bubble.net.bean.video.CommentSendResponse;
import io.egg.android.bubble.net.bean.video.LikesResponse;
import io.egg.android.bubble.net.bean.video.VideoCreateResponse;
import io.egg.android.bubble.net.bean.video.VideoFeedsResponse;
import io.egg.android.bubble.net.bean.video.VideoLikeRequest;
import io.egg.android.bubble.net.bean.video.VideoLikeResponse;
import io.egg.android.bubble.net.bean.video.VideoReadRequest;
import io.egg.android.bubble.net.bean.video.VideoReadResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface NetApi {

    /**
     * Every method that takes a token argument uses this header name. An interface field is
     * implicitly public static final, which is what lets it serve as an annotation value.
     */
    String tokenHeader = "BUBBLE-TOKEN";

    /** 无参数访问无token */
    @POST("/v1/actions/launch")
    Observable<AuthTokenResponse> launchApp();

    /**
     * Sends only the count query parameter; the response body is parsed into VideoFeedsResponse.
     */
    @GET("/v1/videos/feeds")
    Observable<VideoFeedsResponse> getVideoFeeds(
            @Query("count") int count
    );

    /**
     * Both video_id and count go into the query string; there is no cursor, so this call cannot
     * page past the first result set.
     */
    @GET("/v1/videos/likes")
    Observable<LikesResponse> getVideoLikes(
            @Query("video_id") int videoId,
            @Query("count") int count
    );

    /**
     * cursor_id, count and direction are all sent as query parameters. direction is a free string,
     * so the values it accepts are defined by the server, not here.
     */
    @GET("/v1/videos/comments")
    Observable<CommentGetResponse> getVideoComments(
            @Query("video_id") int videoId,
            @Query("cursor_id") int cursorId,
            @Query("count") int count,
            @Query("direction") String direction
    );

    /**
     * Uses the same cursor_id, count and direction query parameters as getVideoComments.
     */
    @GET("/v1/events/notifications")
    Observable<NotificationResponce> getNotifications(
            @Query("cursor_id") int cursorId,
            @Query("count") int count,
            @Query("direction") String direction
    );

    /**
     * createBlock, deleteBlock and reportUser all send the same BlockAndReportRequest body and
     * differ only in path. createBlock and deleteBlock return a bare BaseResponse.
     */
    @POST("/v1/blocks/creater")
    Observable<BaseResponse> createBlock(
            @Body BlockAndReportRequest body
    );

    /**
     * This and sendSms both sit under the verification_code path and differ in request type.
     */
    @POST("/v1/verification_code/call")
    Observable<CallResponse> requestCall(
            @Body CallRequest body
    );

    /**
     * Sign-in and sign-up use separate request and response types; neither sends a token header.
     */
    @POST("/v1/users/signin_by_phone_code")
    Observable<LoginPhoneResponse> loginByPhone(
            @Body LoginPhoneRequest body
    );

    @POST("/v1/users/signup_by_phone_codes")
    Observable<RegisterPhoneResponse> registerByPhone(
            @Body RegisterPhoneRequest body
    );

    @POST("/v1/verification_code/sms")
    Observable<SmsResponse> sendSms(
            @Body SmsRequest body
    );

    /**
     * Posts the same UserInfoRequest as updateUserInfo, but without a token header and under the
     * /v1 prefix.
     */
    @POST("/v1/users/profile")
    Observable<UserInfoResponse> postUserInfo(
            @Body UserInfoRequest body
    );

    @POST("/v1/videos/comment/reply")
    Observable<CommentReplyResponse> replyToComment(
            @Body CommentReplyRequest body
    );

    @POST("/v1/videos/comment")
    Observable<CommentSendResponse> sendComment(
            @Body CommentSendRequest body
    );

    @POST("/v1/videos/like")
    Observable<VideoLikeResponse> likeVideo(
            @Body VideoLikeRequest body
    );

    @POST("/v1/videos/read")
    Observable<VideoReadResponse> markVideoRead(
            @Body VideoReadRequest body
    );


    /**
     * The caller supplies the token string; Retrofit puts it in the tokenHeader header.
     */
    @GET("/v1/friends/recommendations")
    Observable<RecommendationResponse> getRecommendations(
            @Header(tokenHeader) String authToken
    );

    @POST("/v1/friends/request")
    Observable<AddFriendResponse> addFriend(
            @Header(tokenHeader) String authToken,
            @Body AddFriendRequest body
    );

    /**
     * The contact list travels in the JSON body, and the token travels in the header.
     */
    @POST("/v1/friends/addressbook")
    Observable<UploadContactsResponse> uploadContacts(
            @Header(tokenHeader) String authToken,
            @Body UploadContactsRequest body
    );

    /**
     * Same body and response types as postUserInfo, but sends the token header and uses a path
     * with no /v1 segment.
     */
    @POST("/users/profile")
    Observable<UserInfoResponse> updateUserInfo(
            @Header(tokenHeader) String authToken,
            @Body UserInfoRequest body
    );

    /**
     * username is URL-encoded into the query string by Retrofit.
     */
    @GET("/v1/users/search")
    Observable<SearchResponse> searchUser(
            @Header(tokenHeader) String authToken,
            @Query("username") String username
    );

    /**
     * The caller must build the Part, including its form name and file name. The
     * NoAuthRequestManager helpers build Parts of this kind.
     */
    @Multipart
    @POST("/v1/users/avatar")
    Observable<UserInfoResponse> uploadAvatar(
            @Part MultipartBody.Part image
    );

    //create video from the given parts
    @Multipart
    @POST("/v1/videos/create")
    Observable<VideoCreateResponse> createVideo(
            @Part MultipartBody.Part data,
            @Part MultipartBody.Part file
    );

    //create video from the given parts
    @Multipart
    @POST("/v1/videos/create")
    Observable<VideoCreateResponse> createVideoWithCover(
            @Part MultipartBody.Part data,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part cover
    );

    /**
     * signOut sends no header, while signOutWithToken sends the token under a path with no /v1
     * segment.
     */
    @POST("/v1/users/signout")
    Observable<BaseResponse> signOut();

    @POST("/v1/blocks/creater/delete")
    Observable<BaseResponse> deleteBlock(
            @Body BlockAndReportRequest body
    );

    /**
     * The parameter is named body but holds the token value that goes into the header.
     */
    @GET("/v1/friends/list")
    Observable<GetFriendsResponse> getFriendList(
            @Header(tokenHeader) String body
    );

    @POST("/v1/actions/report/user")
    Observable<BaseResponse> reportUser(
            @Body BlockAndReportRequest body
    );

    @POST("/users/signout")
    Observable<BaseResponse> signOutWithToken(
        @Header(tokenHeader) String body
    );
    /**
     * Looks up relations by username in the query string, without a token header.
     */
    @GET("/v1/users/relations")
    Observable<UserRelationsResponse> getUserRelations(
            @Query("username") String username
    );
}
