package com.zx.amall.net;

import com.zx.amall.bean.AddDjBean;
import com.zx.amall.bean.AllBlisListBean;
import com.zx.amall.bean.BuyerBean;
import com.zx.amall.bean.HistoricalListBean;
import com.zx.amall.bean.PublicTwoBean;
import com.zx.amall.bean.RepairListBean;
import com.zx.amall.bean.RepairsDetailsBean;
import com.zx.amall.bean.SelectRepairBean;
import com.zx.amall.bean.SellerDetailBean;
import com.zx.amall.bean.WorkContentBean;
import com.zx.amall.bean.WorkContentSuperBean;
import com.zx.amall.bean.YuFuJinEBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.shopBean.ProjectMemberBean;
import com.zx.amall.bean.shopBean.ShopHomeNumBean;
import com.zx.amall.bean.shopBean.ShopOrderBean;
import com.zx.amall.bean.shopBean.ShopProjectBean;
import com.zx.amall.bean.shopBean.ShopProjectCommitBean;
import com.zx.amall.bean.shopBean.ShopProjectMatterBean;
import com.zx.amall.bean.shopBean.ShopProjectSCBean;
import com.zx.amall.bean.shopBean.ShopprojectComplainBean;
import com.zx.amall.bean.shopBean.WorkMattersDetailsBean;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.bean.shopBean.shopbook.UserDetailsBean;
import com.zx.amall.bean.wokerBean.ScanBuilder;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service for the shop side of the app (orders, projects, repairs, contacts, forms), on
 * the same base URL and in the same style as WorkerApiStores: "key" is the AES-encrypted JSON of
 * the request's fields, paths under "intercept/" also carry the user's "token", and "page" is
 * the 1-based page of a list. Uploads are multipart POSTs whose "token" and "key" parts are plain
 * text (the key part is the JSON itself, not encrypted) beside the file parts.
 */
public interface ShopApiStores {

    // ---- home and account

    /** Counts of the user's pending work for the home tiles. */
    @GET("intercept/reminderNumber.html")
    Observable<ShopHomeNumBean> reminderNumber(@Query("token") String token);

    /** The logged-in user's profile. */
    @GET("intercept/queryUser.html")
    Observable<UserDetailsBean> queryUser(@Query("token") String token);

    /** A worker's profile; key {id}. */
    @GET("scanBuilder.html")
    Observable<ScanBuilder> scanBuilder(@Query("key") String key);

    /** A shop's details; key {sellerId}. */
    @GET("sellerDetail.html")
    Observable<SellerDetailBean> sellerDetail(@Query("key") String key);

    /** The user's contacts of one kind; key {type[, isAppoint]}. */
    @GET("intercept/queryLinkman.html")
    Observable<AllPersonBean> queryLinkman(@Query("token") String token, @Query("key") String key);

    // ---- orders (trades)

    /** The user's orders, filtered by key {isonline, tid, isConstruct, jdStatus}. */
    @GET("intercept/tradeManage.html")
    Observable<ShopOrderBean> tradeManage(@Query("token") String token, @Query("key") String key, @Query("page") int page);

    /** Cancels an order; key {tid}. */
    @GET("intercept/cancelProject.html")
    Observable<publicBean> cancelProject(@Query("token") String token, @Query("key") String key);

    /** Cancels a project with proof images; key part {tid, projectExplain}, files "uploadProof". */
    @POST("intercept/cancelzxjlProject.html")
    @Multipart
    Observable<publicBean> cancelzxjlProject(@Part("token") RequestBody token, @Part("key") RequestBody key,
                                             @Part List<MultipartBody.Part> files);

    /** Reserves the id (object) of a new offline order. */
    @GET("intercept/getTid.html")
    Observable<publicBean> getTid(@Query("token") String token);

    /** Creates an offline order; key part {tid, tradeName, buypho, buyaddress, cityCode}, file "imageFile". */
    @POST("intercept/addXXTrade.html")
    @Multipart
    Observable<publicBean> addXXTrade(@Part("token") RequestBody token, @Part("key") RequestBody key,
                                      @Part MultipartBody.Part file);

    /** The buyer who owns a phone number; key {account}. */
    @GET("intercept/queryUserBybuypho.html")
    Observable<BuyerBean> queryUserBybuypho(@Query("token") String token, @Query("key") String key);

    // ---- repairs

    /** Repair orders; key {status, searchName[, type]}. */
    @GET("intercept/getRepairsList.html")
    Observable<RepairListBean> getRepairsList(@Query("token") String token, @Query("key") String key, @Query("page") int page);

    /** One repair order; key {id[, flag]}. */
    @GET("intercept/getRepairsDetails.html")
    Observable<RepairsDetailsBean> getRepairsDetails(@Query("token") String token, @Query("key") String key);

    /** Deletes a repair order; key {id}. */
    @GET("intercept/getDeleteOrder.html")
    Observable<publicBean> getDeleteOrder(@Query("token") String token, @Query("key") String key);

    /** Assigns a repair order to a worker; key {id, bid[, flag]}. */
    @GET("intercept/getPaiDan.html")
    Observable<publicBean> getPaiDan(@Query("token") String token, @Query("key") String key);

    /** Workers a repair order can be assigned to. */
    @GET("intercept/getRepairPerson.html")
    Observable<SelectRepairBean> getRepairPerson(@Query("token") String token);

    /** The prepaid amount of a new repair order. */
    @GET("getYuFuJinE.html")
    Observable<YuFuJinEBean> getYuFuJinE();

    /** A worker's quote for a repair order; key {id, price}. */
    @GET("intercept/getBaoJia.html")
    Observable<publicBean> getBaoJia(@Query("token") String token, @Query("key") String key);

    /**
     * Creates a repair order; key part {name, tel, province, city, district, address, repairTime,
     * context, productName}, with any file parts.
     */
    @POST("intercept/getRepairNewAdd.html")
    @Multipart
    Observable<publicBean> getRepairNewAdd(@Part("token") RequestBody token, @Part("key") RequestBody key,
                                           @Part List<MultipartBody.Part> files);

    // ---- projects

    /** A project's home page; key {tid}. */
    @GET("intercept/projectHome.html")
    Observable<ShopProjectBean> projectHome(@Query("token") String token, @Query("key") String key);

    /** Starts a project; key part {tid, context, sgUserId, zjUserId, projectName, payMoney}, file "imageFile". */
    @POST("intercept/appointProject.html")
    @Multipart
    Observable<publicBean> appointProject(@Part("token") RequestBody token, @Part("key") RequestBody key,
                                          @Part MultipartBody.Part file);

    /** A project's members; key {tid}. */
    @GET("intercept/projectMember.html")
    Observable<ProjectMemberBean> projectMember(@Query("token") String token, @Query("key") String key);

    /** Replaces a project's members; key {tid, sgUserId, zjUserId}. */
    @GET("intercept/updateProjectMember.html")
    Observable<publicBean> updateProjectMember(@Query("token") String token, @Query("key") String key);

    /** A project's progress records; key {tid, jdStatus, userId[, id]}. */
    @GET("intercept/queryShigongNR.html")
    Observable<ShopProjectSCBean> queryShigongNR(@Query("token") String token, @Query("key") String key, @Query("page") int page);

    /** Adds a progress record with a video; key part {tid, userId, userType, zjUserId, jdStatus, context}, file "video". */
    @POST("intercept/uploadShigongJD.html")
    @Multipart
    Observable<publicBean> uploadShigongJD(@Part("token") RequestBody token, @Part("key") RequestBody key,
                                           @Part MultipartBody.Part video);

    /** Adds a progress record with images; as above, files "files". */
    @POST("intercept/uploadShigongJD.html")
    @Multipart
    Observable<publicBean> uploadShigongJD(@Part("token") RequestBody token, @Part("key") RequestBody key,
                                           @Part List<MultipartBody.Part> files);

    /** Comments on a progress record; key {tid, pid, context, userId, userType}. */
    @GET("intercept/addShigongNRPingLun.html")
    Observable<publicBean> addShigongNRPingLun(@Query("token") String token, @Query("key") String key);

    /** Likes a progress record; key {tid, pid, userId, userType}. */
    @GET("intercept/addShigongNRPraise.html")
    Observable<publicBean> addShigongNRPraise(@Query("token") String token, @Query("key") String key);

    /** Deletes a comment; key {id}. */
    @GET("intercept/delShigongNRPingLun.html")
    Observable<publicBean> delShigongNRPingLun(@Query("token") String token, @Query("key") String key);

    /** Deletes a progress record; key {pid}. */
    @GET("intercept/delShigongNR.html")
    Observable<publicBean> delShigongNR(@Query("token") String token, @Query("key") String key);

    /** Downloads a file (a progress video) from an absolute URL. */
    @GET
    Observable<ResponseBody> downFileVideo(@Url String url);

    /** Evaluations of the user's projects. */
    @GET("intercept/queryProjectPJ.html")
    Observable<ShopProjectCommitBean> queryProjectPJ(@Query("token") String token, @Query("page") int page);

    /** Complaints about the user's projects. */
    @GET("intercept/queryProjectTS.html")
    Observable<ShopprojectComplainBean> queryProjectTS(@Query("token") String token, @Query("page") int page);

    /** Marks a complaint handled; key {id}. */
    @GET("intercept/updateTsByStatus.html")
    Observable<publicBean> updateTsByStatus(@Query("token") String token, @Query("key") String key);

    // ---- work matters (approval requests of a project stage)

    /** Requests approval of a stage; key {applyUserId, tid, jdStatus, applyUserType}. */
    @GET("intercept/addWorkmatters.html")
    Observable<publicBean> addWorkmatters(@Query("token") String token, @Query("key") String key);

    /** Work matters; key {applyUserId or zjUserId, projectName, workStatus}. */
    @GET("intercept/workmattersList.html")
    Observable<ShopProjectMatterBean> workmattersList(@Query("token") String token, @Query("key") String key, @Query("page") int page);

    /** One work matter; key {id}. */
    @GET("intercept/queryWorkmatters.html")
    Observable<WorkMattersDetailsBean> queryWorkmatters(@Query("token") String token, @Query("key") String key);

    /** Approves or rejects a work matter; key {id, workStatus[, projectSuggest]}. */
    @GET("intercept/auditWorkmatters.html")
    Observable<PublicTwoBean> auditWorkmatters(@Query("token") String token, @Query("key") String key);

    // ---- construction forms (bils)

    /** All form templates. */
    @GET("bilsList.html")
    Observable<AllBlisListBean> bilsList();

    /** A project's forms for the supervisor; key {tid}. */
    @GET("intercept/workContentSuper.html")
    Observable<WorkContentSuperBean> workContentSuper(@Query("token") String token, @Query("key") String key);

    /** Saves which forms each stage uses; key {tid}, plus jdStatus and bilsIds as JSON arrays. */
    @GET("intercept/upWordingSuper.html")
    Observable<publicBean> upWordingSuper(@Query("token") String token, @Query("key") String key,
                                          @QueryMap Map<String, String> sections);

    /** A project's current work and forms for the worker; key {tid, jdStatus}. */
    @GET("intercept/workContent.html")
    Observable<WorkContentBean> workContent(@Query("token") String token, @Query("key") String key);

    /**
     * Hands the current work to quality control; key {tid, jdStatus, bilsIds, images, context[, id]}
     * (id when it revises a record).
     */
    @GET("intercept/upWorkToQc.html")
    Observable<publicBean> upWorkToQc(@Query("token") String token, @Query("key") String key);

    /** Adds a filled-in form; key {tid, id, type}, bilsNodes the form's JSON. */
    @GET("intercept/addBilsOrder.html")
    Observable<AddDjBean> addBilsOrder(@Query("token") String token, @Query("key") String key,
                                       @Query("bilsNodes") String bilsNodes);

    /** Replaces a filled-in form's content; key {id}, bilsNodes the form's JSON. */
    @GET("intercept/updateBilsOrderById.html")
    Observable<publicBean> updateBilsOrderById(@Query("token") String token, @Query("key") String key,
                                               @Query("bilsNodes") String bilsNodes);

    /** Deletes a filled-in form; key {id}. */
    @GET("intercept/delBilsOrderById.html")
    Observable<publicBean> delBilsOrderById(@Query("token") String token, @Query("key") String key);

    /** Past work records of a project; key {tid, jdStatus}. */
    @GET("intercept/queryWorkingPage.html")
    Observable<HistoricalListBean> queryWorkingPage(@Query("token") String token, @Query("key") String key,
                                                    @Query("page") String page);
}
