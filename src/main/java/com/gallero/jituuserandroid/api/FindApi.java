/*
 * Endpoints for the discover section: curated and hot posts, news plates the user can follow, post
 * and news details, comments on both, publishing with image upload, and three paged post lists
 * filtered by title, forumKindId and carId. Form calls send their arguments as url-encoded fields.
 * String-typed filters may be null, and Retrofit then omits them.
 */
package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.base.PersonalPageAdvDto;
import com.gallero.jituuserandroid.dto.find.EvaluateInfoDto;
import com.gallero.jituuserandroid.dto.find.EvaluateNoteDto;
import com.gallero.jituuserandroid.dto.find.InfoDetailsDto;
import com.gallero.jituuserandroid.dto.find.InfoDto;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;
import com.gallero.jituuserandroid.dto.find.NoteClassificationDto;
import com.gallero.jituuserandroid.dto.find.NoteDetailsDto;
import com.gallero.jituuserandroid.dto.find.NoteDto;
import com.gallero.jituuserandroid.dto.find.OptimizationDto;
import com.gallero.jituuserandroid.dto.find.RecommendDto;
import com.gallero.jituuserandroid.dto.find.RecommendItemDto;
import com.gallero.jituuserandroid.dto.find.UploadImageDto;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//发现
public interface FindApi {

    @FormUrlEncoded
    @POST("discover/firstSelectInfo")
    Call<OptimizationDto> getOptimization(@Field("pageNumber") int pageNumber,
                                          @Field("pageSize") int pageSize,
                                          @Field("title") String title);

    @POST("banner/personalBanner")
    Call<PersonalPageAdvDto> getAdvertisement();

    /**
     * getAttentiveInfoPlate and getInfoPlate both parse into InfoPlateDto but use different paths.
     * attentionPlate, cancelAttentionPlate and getInfo all key a plate by the same infoKindId
     * field.
     */
    @POST("discover/userAttionList")
    Call<InfoPlateDto> getAttentiveInfoPlate();

    @POST("discover/attentionList")
    Call<InfoPlateDto> getInfoPlate();

    @POST("discover/getForumType")
    Call<NoteClassificationDto> getNoteClassification();

    @POST("auction/list")
    Call<RecommendDto> getRecommend();

    /**
     * Hot posts are only paged, with no title or kind filter.
     */
    @FormUrlEncoded
    @POST("discover/hot")
    Call<NoteDto> getNote(@Field("pageNumber") int pageNumber,
                          @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("discover/getInfoListByInfoKindId")
    Call<InfoDto> getInfo(@Field("infoKindId") int infoKindId);

    @FormUrlEncoded
    @POST("discover/getForumById")
    Call<NoteDetailsDto> getNoteDetails(@Field("id") int id);

    @FormUrlEncoded
    @POST("discover/getInfoById")
    Call<InfoDetailsDto> getInfoDetails(@Field("id") int id);

    @FormUrlEncoded
    @POST("discover/clickAttention")
    Call<DefaultResult> attentionPlate(@Field("infoKindId") int infoKindId);

    @FormUrlEncoded
    @POST("discover/cancelAttention")
    Call<DefaultResult> cancelAttentionPlate(@Field("infoKindId") int infoKindId);

    /**
     * parentCommentId is an int, so it is always sent. A top-level comment therefore needs an
     * agreed value rather than null.
     */
    @FormUrlEncoded
    @POST("discover/commentInfo")
    Call<EvaluateInfoDto> evaluateInfo(@Field("infoId") int infoId,
                                       @Field("parentCommentId") int parentCommentId,
                                       @Field("comment") String comment);

    /**
     * Same pattern for posts, but the fields are named parentReplyId and reply instead of
     * parentCommentId and comment.
     */
    @FormUrlEncoded
    @POST("discover/commentForum")
    Call<EvaluateNoteDto> evaluateNote(@Field("forumId") int forumId,
                                       @Field("parentReplyId") int parentReplyId,
                                       @Field("reply") String reply);

    @FormUrlEncoded
    @POST("auction/list")
    Call<DefaultResult> praiseLayerMaster(@Field("id") int id);

    @FormUrlEncoded
    @POST("auction/list")
    Call<DefaultResult> praiseFloorMaster(@Field("id") int id);

    @FormUrlEncoded
    @POST("auction/list")
    Call<DefaultResult> comment(@Field("id") int id, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("auction/list")
    Call<RecommendItemDto> getRecommendItemList(@Field("id") int id,
                                                @Field("pageNumber") int pageNumber,
                                                @Field("pageSize") int pageSize);

    /**
     * Takes five arguments with forumKindId as an int, which is how Java tells it apart from the
     * four-argument publishNote below. type and carId are Strings, so either may be null and is
     * then omitted.
     */
    @FormUrlEncoded
    @POST("mineForum/postForum")
    Call<DefaultResult> publishNote(@Field("forumKindId") int forumKindId,
                                    @Field("type") String type,
                                    @Field("carId") String carId,
                                    @Field("title") String title,
                                    @Field("content") String content);

    /**
     * Sends one prepared multipart part to common/upload, a different path from CommonApi's
     * common/uploadImage.
     */
    @Multipart
    @POST("common/upload")
    Call<UploadImageDto> uploadImage(@Part MultipartBody.Part part);

    /**
     * getLatestReply, getLatestPublication and getQuestionAndAnswer share the same five fields and
     * the VehicleTypeNoteDto result; they differ only in path.
     */
    @FormUrlEncoded
    @POST("discover/newestReplyForumList")
    Call<VehicleTypeNoteDto> getLatestReply(@Field("pageNumber") int pageNumber,
                                            @Field("pageSize") int pageSize,
                                            @Field("title") String title,
                                            @Field("forumKindId") String forumKindId,
                                            @Field("carId") String carId);

    @FormUrlEncoded
    @POST("discover/newestPostForumList")
    Call<VehicleTypeNoteDto> getLatestPublication(@Field("pageNumber") int pageNumber,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("title") String title,
                                                  @Field("forumKindId") String forumKindId,
                                                  @Field("carId") String carId);

    @FormUrlEncoded
    @POST("discover/askForumList")
    Call<VehicleTypeNoteDto> getQuestionAndAnswer(@Field("pageNumber") int pageNumber,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("title") String title,
                                                  @Field("forumKindId") String forumKindId,
                                                  @Field("carId") String carId);

    /**
     * Posts an order evaluation to order/addEvaluation. The Java parameters describeText and
     * describePicture map to the form fields describe and describePic, and the picture value is a
     * single String.
     */
    @FormUrlEncoded
    @POST("order/addEvaluation")
    Call<DefaultResult> publishNote(@Field("id") int id,
                                          @Field("title") String title,
                                          @Field("describe") String describeText,
                                          @Field("describePic") String describePicture);

    /**
     * Sends the same path and fields as getLatestPublication, so a search is that list with title
     * set.
     */
    @FormUrlEncoded
    @POST("discover/newestPostForumList")
    Call<VehicleTypeNoteDto> searchNote(@Field("pageNumber") int pageNumber,
                                        @Field("pageSize") int pageSize,
                                        @Field("title") String title,
                                        @Field("forumKindId") String forumKindId,
                                        @Field("carId") String carId);
}
