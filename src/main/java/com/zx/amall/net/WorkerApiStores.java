/*
 * Declares the Retrofit endpoints that the worker side of the app calls. Each method names a
 * relative .html path, Retrofit turns its arguments into query parameters or multipart parts, and
 * the returned RxJava Observable emits the reply converted to the bean type in its signature.
 * Paths under "intercept/" take a session string as the "token" parameter beside a "key" payload
 * string. The other paths send only "key", a query map or nothing. No request is sent until a
 * caller subscribes to the returned Observable, and the interface holds no state apart from the
 * base address constant.
 */
package com.zx.amall.net;

import com.zx.amall.bean.AddClListBean;
import com.zx.amall.bean.AreaBean;
import com.zx.amall.bean.BankCardActivityBean;
import com.zx.amall.bean.BindingBankCardActivityBean;
import com.zx.amall.bean.IntegralListBean;
import com.zx.amall.bean.IntergralIndexBean;
import com.zx.amall.bean.LoginBuilderBean;
import com.zx.amall.bean.ModfQD;
import com.zx.amall.bean.QueryAllProjectAddress;
import com.zx.amall.bean.QuerySignList;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.bean.RechargeActivityBean;
import com.zx.amall.bean.ShangJiaAddress;
import com.zx.amall.bean.StudyByIdBean;
import com.zx.amall.bean.StudyIndex;
import com.zx.amall.bean.StudyIndexTwo;
import com.zx.amall.bean.TiXianJieMian;
import com.zx.amall.bean.WeiXinPayBean;
import com.zx.amall.bean.WorkIndexBean;
import com.zx.amall.bean.WorkerCaseDetail;
import com.zx.amall.bean.YuEDetailsBean;
import com.zx.amall.bean.ZxjlMesBean;
import com.zx.amall.bean.ZxjlWallet;
import com.zx.amall.bean.offlineShopBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.wokerBean.BrandBean;
import com.zx.amall.bean.wokerBean.ExamDoingBean;
import com.zx.amall.bean.wokerBean.FindExamBean;
import com.zx.amall.bean.wokerBean.FindStudyDetailBean;
import com.zx.amall.bean.wokerBean.LoginUserBean;
import com.zx.amall.bean.wokerBean.MyShopInfoBean;
import com.zx.amall.bean.wokerBean.VersionsBean;
import com.zx.amall.bean.wokerBean.WorkerProBean;
import com.zx.amall.bean.wokerBean.WorkerStudyBean;
import com.zx.amall.rongyun.shigongStatusBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Callers get an implementation from a Retrofit instance built with a converter for the bean types
 * and an RxJava call adapter; without that adapter Retrofit cannot create the Observable return
 * types.
 */
public interface WorkerApiStores {
    /**
     * Base address for every relative path below. Retrofit rejects a base URL that does not end in
     * "/". Because no path here starts with "/", each one, such as "loginBuilder.html", is
     * appended after the last segment of this address rather than replacing its path.
     */
    String WorkerApiBase = "https://www.mall.example/api/";


    /**
     * app筷工 登录注册api
     *
     * @param parameters
     * @return
     */
    @GET("loginBuilder.html")
    Observable<LoginBuilderBean> loginBuilder(@Query("key") String parameters);
    //    升级检测
    @GET("attainVersionInfo.html")
    Observable<VersionsBean> appVersion(@QueryMap Map<String, String> params);

    /**
     * 验证新手机号是否注册过
     *
     * @param parameters
     * @return
     */
    @GET("checkCode.html")
    Observable<publicBean> checkCode(@Query("key") String parameters);

    /**
     * 筷工注册
     *
     * @param parameters
     * @return
     */
    @GET("zxjlRegister.html")
    Observable<publicBean> zxjlRegister(@Query("key") String parameters);


    /**
     * 验证手机号是否是筷工
     *
     * @param parameters
     * @return
     */
    @GET("checkBuilder.html")
    Observable<publicBean> checkBuilder(@Query("key") String parameters);

    /**
     * 根据 筷工的tid 修改密码
     *
     * @param parameters
     * @return
     */
    @GET("resetZxjlPassword.html")
    Observable<publicBean> resetZxjlPassword(@Query("key") String parameters);

    /**
     * 根据手机号 发送验证码
     *
     * @param parameters
     * @return
     */
    @GET("sendAuthCode.html")
    Observable<publicBean> sendAuthCode(@Query("key") String parameters);


    /**
     * 筷工登录
     *
     * @param parameters
     * @return
     */
    @GET("loginUser.html")
    Observable<LoginUserBean> loginUser(@Query("key") String parameters);

    /**
     * 查询所有的筷工认证品牌列表
     *
     * @return
     */
    @GET("queryAllBrand.html")
    Observable<BrandBean> queryBrandList();

    /**
     * 提交筷工、品牌认证信息
     *
     * @param tokenkey
     * @param array
     * @return
     */
    @POST("intercept/updateZxjlUser.html")
    @Multipart
    Observable<publicBean> updateZxjlUser(@Part("token") RequestBody tokenkey, @Part List<MultipartBody.Part> array);

    /**
     * android 请求品牌审核专用接口
     *
     * @param tokenkey
     * @param keys
     * @return
     */
    @GET("intercept/updateZxjlUserForAndroid.html")
    Observable<publicBean> updateZxjlUserForAndroid(@Query("token") String tokenkey, @Query("key") String keys);

    @POST("intercept/updateZxjlUserHeadImg.html")
    @Multipart
    Observable<publicBean> upLoadImages(@Part("token") RequestBody tokenkey, @Part MultipartBody.Part body);


    /**
     * Sends several file parts in one multipart request, adding each list element as it is after
     * the "token" part; an empty list sends only the token.
     */
    @POST("intercept/updateFiles.html")
    @Multipart
    Observable<publicBean> updateFile(@Part("token") RequestBody userId, @Part List<MultipartBody.Part> file);

    /**
     * Overload of the method above for a single part on the same path; Java picks it by argument
     * type, so one MultipartBody.Part selects this version and a List selects the other.
     */
    @POST("intercept/updateFiles.html")
    @Multipart
    Observable<publicBean> updateFile(@Part("token") RequestBody tokenkey, @Part MultipartBody.Part file);

    /**
     * 查询提现界面的 详情
     *
     * @param tokenkey
     * @param sdfsds
     * @return
     */
    @GET("intercept/changeToMoney.html")
    Observable<TiXianJieMian> tiXianJieMian(@Query("token") String tokenkey, @Query("key") String sdfsds);

    /**
     * 获取银行卡列表
     *
     * @param tokenkey
     * @return
     */
    @GET("intercept/searchUserCards.html")
    Observable<BankCardActivityBean> getBankListData(@Query("token") String tokenkey);

    /**
     * 根据资产记录的流水号查询详情
     *
     * @param tokenkey
     * @param sdfsds
     * @return
     */
    @GET("intercept/recordDetail.html")
    Observable<YuEDetailsBean> recordDetail(@Query("token") String tokenkey, @Query("key") String sdfsds);


    /**
     * 查询余额记录
     *
     * @param tokenkey
     * @param sdfsds
     * @return
     */
    @GET("intercept/assetRecord.html")
    Observable<YuEDetailsBean> getYuEDetailsData(@Query("token") String tokenkey, @Query("key") String sdfsds);

    /**
     * 支付宝充值
     *
     * @param tokenkey
     * @param sdfsds
     * @return
     */
    @GET("intercept/alipayRecharge.html")
    Observable<RechargeActivityBean> aliPayRecharge(@Query("token") String tokenkey, @Query("key") String sdfsds);

    /**
     * 微信充值
     *
     * @param tokenkey
     * @param sdfsds
     * @return
     */
    @GET("intercept/wxpayRecharge.html")
    Observable<WeiXinPayBean> weiXinRecharge(@Query("token") String tokenkey, @Query("key") String sdfsds);

    /**
     * 根据流水号与密码充值
     *
     * @param tokenkey
     * @param sdfsds
     * @return
     */
    @GET("intercept/addScore.html")
    Observable<publicBean> addScore(@Query("token") String tokenkey, @Query("key") String sdfsds);

    /**
     * 积分界面
     *
     * @param tokenkey
     * @return
     */
    @GET("intercept/integralIndex.html")
    Observable<IntergralIndexBean> getIntegralIndex(@Query("token") String tokenkey);

    /**
     * 积分
     *
     * @param tokenkey
     * @param sdfsds
     * @return
     */
    @GET("intercept/integralList.html")
    Observable<IntegralListBean> getIntegralList(@Query("token") String tokenkey, @Query("key") String sdfsds);

    /**
     * 提交群组 id
     *
     * @param tokenkey
     * @param ssssssss
     * @return
     */
    @GET("intercept/submitGroupId.html")
    Observable<publicBean> updateGroupUser(@Query("token") String tokenkey, @Query("key") String ssssssss);

    /**
     * 回传推送 token
     *
     * @param ssssssss
     * @return
     */
    @GET("callbackPushToken.html")
    Observable<publicBean> callbackPushToken(@Query("key") String ssssssss);


    /**
     * 查询课程
     *
     * @param tokenkey
     * @return
     */
    @GET("intercept/queryStudy.html")
    Observable<WorkerStudyBean> queryStudy(@Query("token") String tokenkey);

    /**
     * 查询课程详情
     *
     * @param tokenkey
     * @param param
     * @return
     */
    @GET("intercept/queryStudyDetail.html")
    Observable<FindStudyDetailBean> queryStudyDetail(@Query("token") String tokenkey, @Query("key") String param);

    /**
     * 查询考试成绩
     *
     * @param tokenkey
     * @return
     */
    @GET("intercept/queryExamScore.html")
    Observable<FindExamBean> findExam(@Query("token") String tokenkey);

    /**
     * 查询试卷
     *
     * @param tokenkey
     * @param jssonParam
     * @return
     */
    @GET("intercept/queryExamList.html")
    Observable<ExamDoingBean> queryExamList(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * 根据课程的 tid 获取课程 案例
     *
     * @param tokenkey
     * @param jssonParam
     * @return
     */
    @GET("intercept/queryStudyByType.html")
    Observable<QueryStudyByType> getQueryStudyByType(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * 根据课程分类的 id 查询 分类的名称
     * @param jssonParam
     * @return
     */
    @GET("queryStudyTypeById.html")
    Observable<StudyIndexTwo> getQueryStudyTypeById(@Query("key") String jssonParam);

    /**
     * 根据tid 查询 studyById
     *
     * @param tokenkey
     * @param jssonParam
     * @return
     */
    @GET("intercept/studyById.html")
    Observable<StudyByIdBean> getStudyById(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * 查询所有的项目地址
     *
     * @param tokenkey
     * @return
     */
    @GET("intercept/queryAllProjectAddress.html")
    Observable<QueryAllProjectAddress> getQueryAllProjectAddress(@Query("token") String tokenkey);

    /**
     * Shop detail lookup outside "intercept/", so only the "key" string goes out and no token is
     * attached.
     */
    @GET("shopDetail.html")
    Observable<MyShopInfoBean> shopDetail(@Query("key") String jssonParam);

    /**
     * GET with token and key in the query string whose reply is parsed as
     * BindingBankCardActivityBean, the same type that the card binding and deletion calls return.
     */
    @GET("intercept/sureToMoney.html")
    Observable<BindingBankCardActivityBean> toWithdraw(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * Token-only GET; the query string holds nothing but the session token.
     */
    @GET("intercept/studyIndex.html")
    Observable<StudyIndex> getStudyIndex(@Query("token") String tokenkey);

    /**
     * 根据筷工的 tid 获取添加设备的 list
     *
     * @param tokenkey
     * @param jssonParam
     * @return
     */
    @GET("intercept/queryBomListBybomName.html")
    Observable<AddClListBean> getAddEquipmentList(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * 根据筷工的 tid 获取设备的 list
     *
     * @param tokenkey
     * @param jssonParam
     * @return
     */
    @GET("intercept/zxjlBomListByTid.html")
    Observable<ModfQD> getEquipmentList(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * Sends its payload in the "key" string; the reply is the shared publicBean, so callers get
     * only the outcome fields that type carries.
     */
    @GET("intercept/submitSingAddress.html")
    Observable<publicBean> submitSingAddress(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * 查询所有的品牌商家的地址信息
     *
     * @param tokenkey
     * @param jssonParam
     * @return
     */
    @GET("intercept/zxjlShopAddressTelByTid.html")
    Observable<ShangJiaAddress> getShopAddress(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * 提交设备清单
     */
    @GET("intercept/zxjlSubmitBomByTid.html")
    Observable<publicBean> submitBomByTid(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * Takes token plus key, like getWorksInfoById below; the two differ in path and in reply type.
     */
    @GET("intercept/worksIndex.html")
    Observable<WorkIndexBean> getWorksIndex(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * Same parameter shape as getWorksIndex, but the reply is parsed as WorkerCaseDetail.
     */
    @GET("intercept/worksInfoById.html")
    Observable<WorkerCaseDetail> getWorksInfoById(@Query("token") String tokenkey, @Query("key") String jssonParam);

    /**
     * The second argument is sent as the "page" query parameter, not "key", whatever its parameter
     * name says. shigongStatusList below calls the same path but sends key plus an int page and
     * parses the reply into a different bean, so a change to this endpoint's reply affects both
     * bean types.
     */
    @GET("intercept/queryZxjlMessage.html")
    Observable<ZxjlMesBean> queryZxjlMessage(@Query("token") String tokenkey, @Query("page") String jssonParam);

    /*进度图片上传*/
    @POST("intercept/uploadShigongJDs.html")
    Observable<publicBean> uploadShigongJDs(@Query("token") String key, @Query("key") String gMsg, @QueryMap Map<String, List<String>> array);

    /**
     * GET counterpart of uploadShigongJDs with the same parameters. Token and key go into the
     * query string and every map entry is added as further query parameters, so nothing travels in
     * a body. A null key or value in the map makes Retrofit throw before anything is sent.
     */
    @GET("intercept/uploadShigongJDsForAndroid.html")
    Observable<publicBean> uploadShigongJDsForAndroid(@Query("token") String key, @Query("key") String gMsg, @QueryMap Map<String, List<String>> array);

    /*点击屏蔽屏蔽订单*/
    @POST("intercept/delCollectorLog.html")
    Observable<publicBean> setDelCollectorLog(@Query("token") String key, @Query("key") String gMsg);

    /**
     * Counterpart of setDelCollectorLog above with the same token and key parameters; both are
     * POSTs without a body, with all data in the query string.
     */
    @POST("intercept/insertCollectorLog.html")
    Observable<publicBean> setInsertCollectorLog(@Query("token") String key, @Query("key") String gMsg);


    /**
     * Token plus key GET whose result is only the generic publicBean outcome.
     */
    @GET("intercept/checkPayMoney.html")
    Observable<publicBean> checkPayMoney(@Query("token") String tokenkey, @Query("key") String key);

    /**
     * 绑定
     *
     * @param token
     * @param key
     * @return
     */
    @GET("intercept/bandUserCard.html")
    Observable<BindingBankCardActivityBean> bindingBankCard(@Query("token") String token, @Query("key") String key);

    /**
     * 订单信息
     *
     * @param token
     * @param key
     * @param page
     * @return
     */
    @GET("intercept/tradeManage.html")
    Observable<WorkerProBean> tradeManage(@Query("token") String token, @Query("key") String key, @Query("page") int page);

    /**
     * 施工状态查询
     *
     * @param token
     * @param key
     * @param page
     * @return
     */
    @GET("intercept/queryZxjlMessage.html")
    Observable<shigongStatusBean> shigongStatusList(@Query("token") String token, @Query("key") String key, @Query("page") int page);

    /**
     * 根据城市查询线下商城
     *
     * @param key
     * @return
     */
    @GET("shopByCity.html")
    Observable<offlineShopBean> shopByCity(@Query("key") String key);

    /**
     * Third call returning BindingBankCardActivityBean, alongside bindingBankCard and toWithdraw,
     * so all three replies are read through the same bean.
     */
    @GET("intercept/deleteUserCard.html")
    Observable<BindingBankCardActivityBean> deleteUserCard(@Query("token") String token, @Query("key") String key);

    /**
     * Region lookup outside "intercept/", so it sends only the key string.
     */
    @GET("getRegion.html")
    Observable<AreaBean> getRegion(@Query("key") String key);

    /**
     * Token plus key lookup whose reply is parsed as QuerySignList.
     */
    @GET("intercept/querySignList.html")
    Observable<QuerySignList> querySignList(@Query("token") String token, @Query("key") String key);

    /**
     * Token-only GET; like zxjlWallet below, it takes no key payload.
     */
    @GET("intercept/workPass.html")
    Observable<publicBean> getWorkPass(@Query("token") String tokenkey);

    /**
     * Token-only wallet query whose reply is parsed as ZxjlWallet.
     */
    @GET("intercept/zxjlWallet.html")
    Observable<ZxjlWallet> zxjlWallet(@Query("token") String tokenkey);

}
