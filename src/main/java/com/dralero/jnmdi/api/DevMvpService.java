/*
 * Declares the app's HTTP API as a Retrofit interface. Each method pairs an HTTP verb and a
 * relative path constant from Url with how its arguments are encoded and which bean the JSON reply
 * is read into. Each call returns an RxJava Observable. With Retrofit's RxJava adapter, the
 * request is sent only when that Observable is subscribed, and each new subscription sends it
 * again. Form-encoded methods put their @Field and @FieldMap values in the request body, the @Body
 * methods send a RequestBody the caller has already built, and the @GET methods put their @Query
 * values in the URL. The interface holds no state, so user ids and page numbers come from the
 * caller on every call.
 */
package com.dralero.jnmdi.api;

import com.google.gson.JsonObject;
import com.hyphenate.easeui.widget.chatrow.TrueWordsBean;
import com.dralero.jnmdi.mvp.bean.AboutUsBean;
import com.dralero.jnmdi.mvp.bean.BmListBean;
import com.dralero.jnmdi.mvp.bean.CardComListBean;
import com.dralero.jnmdi.mvp.bean.CardDetailsBean;
import com.dralero.jnmdi.mvp.bean.CardListBean;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.bean.EveryDayBean;
import com.dralero.jnmdi.mvp.bean.FootsBean;
import com.dralero.jnmdi.mvp.bean.FriendsBean;
import com.dralero.jnmdi.mvp.bean.GetMsgBean;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.HostSeekBean;
import com.dralero.jnmdi.mvp.bean.ImageSucessBean;
import com.dralero.jnmdi.mvp.bean.JiFenBean;
import com.dralero.jnmdi.mvp.bean.JinBiMingXiBean;
import com.dralero.jnmdi.mvp.bean.LoginBean;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bean.MoneyLogBean;
import com.dralero.jnmdi.mvp.bean.MyCardListBean;
import com.dralero.jnmdi.mvp.bean.MyFunsBean;
import com.dralero.jnmdi.mvp.bean.MyKeepBean;
import com.dralero.jnmdi.mvp.bean.MyStatusBean;
import com.dralero.jnmdi.mvp.bean.OrderListBean;
import com.dralero.jnmdi.mvp.bean.OtherInfoBean;
import com.dralero.jnmdi.mvp.bean.PayForBean;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.bean.RecommendFriendBean;
import com.dralero.jnmdi.mvp.bean.RenZhengBean;
import com.dralero.jnmdi.mvp.bean.RoomBackBean;
import com.dralero.jnmdi.mvp.bean.RoomCodeBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.bean.RoomImageSucessBean;
import com.dralero.jnmdi.mvp.bean.RoomListBean;
import com.dralero.jnmdi.mvp.bean.SeekFriendBean;
import com.dralero.jnmdi.mvp.bean.StrangerBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bean.SystemMsgDetailsBean;
import com.dralero.jnmdi.mvp.bean.SystemMsgListBean;
import com.dralero.jnmdi.mvp.bean.TuiJianLisetBean;
import com.dralero.jnmdi.mvp.bean.UploadBean;
import com.dralero.jnmdi.mvp.bean.UserCodesBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.bean.VipCountBean;
import com.dralero.jnmdi.mvp.bean.VipListBean;
import com.dralero.jnmdi.mvp.bean.WithdrawalBean;
import com.dralero.jnmdi.mvp.bean.WxPayBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DevMvpService {
    /**
     * 登陆
     *
     * @param login
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_LOGIN)
    Observable<LoginBean> login(@Field("username") String login,
                                @Field("password") String pwd);
    /**
     * 注册
     *
     * @param login
     * @param invitation_code
     * @param pwd
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_REGISTER)
    Observable<SucessBean> register(@Field("username") String login,
                                    @Field("nickname") String invitation_code,
                                    @Field("password") String pwd,
                                    @Field("code") String code);
    /**
     * 忘记密码
     *
     * @param mobile
     * @param code
     * @param newpasssword
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_FORGETPWD)
    Observable<SucessBean> forgetPwd(@Field("mobile") String mobile,
                                     @Field("code") String code,
                                     @Field("newpasssword") String newpasssword);

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @return
     */
    @GET(Url.APP_GETCODE)
    Observable<SucessBean> getCode(@Query("phone") String phone);

    /**
     * 获取首页轮播图
     *
     * @return
     */
    @POST(Url.APP_LUNBOTU)
    Observable<LunbotuBean> getLunbotu();
    /**
     * 获取房间轮播图
     *
     * @return
     */
    @POST(Url.APP_LUNBOTURoom)
    Observable<LunbotuBean> getLunbotuRoom();

    /**
     * 获取套牌列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETCARDLIST)
    Observable<CardListBean> getCardList(@FieldMap Map<String, String> map);


    /**
     * 获取套牌详情
     *
     * @param user_id
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETSENDCARD)
    Observable<CardDetailsBean> getCardDetails(@Field("user_id") int user_id,
                                               @Field("tid") int id);

    /**
     * 获取关注的房间列表
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETKEEPROOMS)
    Observable<RoomListBean> getKeepRooms(@Field("user_id") int user_id, @Field("page") int page);


    /**
     * 获取套牌留言列表
     *
     * @param tid
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETCARDCOMLIST)
    Observable<CardComListBean> getCardComList(@Field("tid") int tid);

    /**
     * 留言
     *
     * @param user_id
     * @param tid
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_LEAVEMSG)
    Observable<SucessBean> leaveMsg(@Field("user_id") int user_id,
                                    @Field("tid") int tid,
                                    @Field("content") String content);

    /**
     * 发布套牌
     *
     * @param map
     * @return
     */
    @POST(Url.APP_SENDCARD)
    Observable<SucessBean> sendCard(@Body RequestBody map);

    /**
     * 获取更新
     *
     * @param type
     * @return
     */
    @GET(Url.APP_UPLOAD)
    Observable<UploadBean> upLoad(@Query("type") int type);

    /**
     * 获取用户信息
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETUSERINFO)
    Observable<UserInfoBean> getUseInfo(@Field("user_id") int user_id);

    /**
     * 设置头像
     *
     * @param map
     * @return
     */
    @POST(Url.APP_SETUSERINFO)
    Observable<ImageSucessBean> setUserInfoAvater(@Body RequestBody map);


    /**
     * 房间列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETROOMLIST)
    Observable<RoomListBean> getRoomList(@FieldMap Map<String, String> map);

    /**
     * 设置信息
     *
     * @param map
     * @return
     */
    @POST(Url.APP_SETUSERINFO)
    Observable<SucessBean> setUserInfo(@Body RequestBody map);


    /* 创建房间*/
    @FormUrlEncoded
    @POST(Url.APP_CREATEROOM)
    Observable<SucessBean> createRoom(@FieldMap Map<String, String> map);


    /* 关注房间*/
    @FormUrlEncoded
    @POST(Url.APP_FOLLWOWUSER)
    Observable<SucessBean> followRoom(@Field("user_id") int user_id, @Field("f_user_id") int f_user_id);

    /**
     * 取关房间
     *
     * @param user_id
     * @param f_user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_UNFOLLOWUSER)
    Observable<SucessBean> unFollowRoom(@Field("user_id") int user_id, @Field("fid") int f_user_id);

    /**
     * 获取房间标签列表
     *
     * @return
     */
    @POST(Url.APP_ROOMCODES)
    Observable<RoomCodeBean> getRoomCode();

    /**
     * 修改房间头像
     *
     * @param tag
     * @return
     */
    @POST(Url.APP_ALTERROOMAVATAR)
    Observable<RoomBackBean> setRoomAvatar(@Body RequestBody tag);

    /**
     * 设置默认头像
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_ROOMBACKMOREN)
    Observable<RoomImageSucessBean> setRoomAvatar(@Field("user_id") int user_id);


    /**
     * 退出创建房间
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_EXITROOM)
    Observable<SucessBean> exitRoom(@FieldMap Map<String, String> map);


    /**
     * 申请房间
     *
     * @param user_id
     * @param f_user_id
     * @param content
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETSHENQING)
    Observable<SucessBean> getShenqing(@Field("user_id") int user_id,
                                       @Field("f_user_id") String f_user_id,
                                       @Field("content") String content,
                                       @Field("type") String type);


    /**
     * 获取房间详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETROMMDEA)
    Observable<RoomDetailsBean> getRoommeda(@FieldMap Map<String, String> map);

    /**
     * 获取房间热词
     *
     * @return
     */
    @POST(Url.APP_ROOMHOT)
    Observable<HostSeekBean> getRoomHost();


    /**
     * 检索用户
     *
     * @param user_id
     * @param f_user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SEEKFRIEND)
    Observable<SeekFriendBean> getFriends(@Field("search") String f_user_id,
                                          @Field("user_id") int user_id, @Field("page") int page);


    /**
     * 社区关注接口
     *
     * @param user_id
     * @param f_user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_FOLLOWUSER)
    Observable<SucessBean> followUser(@Field("user_id") int user_id, @Field("f_user_id") int f_user_id);

    /**
     * 取关
     *
     * @param user_id
     * @param f_user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_UnFOLLOWUSER)
    Observable<SucessBean> unFollowUser(@Field("user_id") int user_id, @Field("fid") int f_user_id);


    /**
     * 获取游客列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETUSERLIST)
    Observable<StrangerBean> getFriendList(@FieldMap Map<String, String> map);


    /**
     * 获取系统消息列表
     *
     * @param user_id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SYSMSG)
    Observable<SystemMsgListBean> getSystemMsgList(@Field("user_id") int user_id, @Field("page") int page);

    /**
     * 删除消息
     *
     * @param user_id
     * @param sid
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SYSMSGDELETE)
    Observable<SucessBean> deleteSystemMsgList(@Field("user_id") int user_id, @Field("sid") int sid);

    /**
     * 获取聊天室用户消息
     *
     * @param user_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETFRIENDS)
    Observable<FriendsBean> getFriends(@Field("user_id") int user_id, @Field("type") int type);

    /**
     * 获取系统消息详情
     *
     * @param user_id
     * @param sid
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SYSMSGDETAILS)
    Observable<SystemMsgDetailsBean> getSystemMsgDetails(@Field("user_id") int user_id, @Field("sid") int sid);

    /**
     * 获取补牌列表
     *
     * @param user_id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_MYCARDLIST)
    Observable<MyCardListBean> getMyCardList(@Field("user_id") int user_id, @Field("page") int page);

    /**
     * 推荐列表
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_RECOMMEND)
    Observable<RecommendFriendBean> recommendFriend(@Field("user_id") int user_id);

    /**
     * 补牌
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SIGNUP)
    Observable<SucessBean> signUP(@Field("user_id") int user_id, @Field("tid") int tid,
                                  @Field("relname") String relname, @Field("relphone") String relphone);

    /**
     * 获取vip状态
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETVIPSTATUS)
    Observable<MyStatusBean> getVipStatus(@Field("user_id") int user_id);


    /**
     * 获取更改状态需要的数据
     *
     * @return
     */
    @POST(Url.APP_GETCODES)
    Observable<UserCodesBean> getCodes();


    /**
     * 设置标签状态
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SETVIPSTATUS)
    Observable<SucessBean> setVipStatus(@FieldMap Map<String, String> map);

    /**
     * 获取会员配置数据
     *
     * @return
     */
    @POST(Url.APP_GETVIPLISET)
    Observable<VipListBean> getVipList();


    /**
     * 获取配置
     *
     * @return
     */
    @POST(Url.APP_GETJINBILIST)
    Observable<OrderListBean> getJinbiList();

    /* 充值
     * @param user_id
     * @param jb_id
     * @return*/
    @FormUrlEncoded
    @POST(Url.APP_PAYORDER)
    Observable<PayForBean> payOrder(@Field("user_id") int user_id, @Field("jb_id") String jb_id);

    /* 充值
     * @param user_id
     * @param jb_id
     * @return*/
    @FormUrlEncoded
    @POST(Url.APP_PAYORDER_WX)
    Observable<WxPayBean> payOrderWx(@Field("user_id") int user_id, @Field("jb_id") String jb_id);

    /**
     * 充值会员
     *
     * @param user_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_PAYVIP)
    Observable<PayForBean> payVip(@Field("user_id") int user_id, @Field("type") String type);


    /**
     * 充值会员
     *
     * @param user_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_PAYVIP_WX)
    Observable<WxPayBean> payVipForWx(@Field("user_id") int user_id, @Field("type") String type);


    /**
     * 获取聊天室用户信息
     *
     * @param user_id
     * @param member_id
     * @return
     */

    @FormUrlEncoded
    @POST(Url.APP_GETOTHERSTATUS)
    Observable<OtherInfoBean> getUseInfo(@Field("user_id") int user_id, @Field("member_id") int member_id);

    /**
     * 好友申请列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SHENQINGLIST)
    Observable<TuiJianLisetBean> getTuiJianList(@Field("user_id") int user_id, @Field("page") int page);


    /**
     * 通过好友申请
     *
     * @param user_id
     * @param sid
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SHENQINGQR)
    Observable<SucessBean> shenqingQR(@Field("user_id") int user_id,
                                      @Field("sid") int sid,
                                      @Field("flag") int flag);

    /**
     * 推荐用户列表
     *
     * @param user_id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_TUIJIANLIST)
    Observable<JsonObject> shenqingList(@Field("user_id") int user_id, @Field("page") int page);

    /**
     * 餐币明细
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETHISTORY)
    Observable<JinBiMingXiBean> getJinbiMingxi(@Field("user_id") int user_id,
                                               @Field("page") int page);

    /**
     * 提现
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_TX)
    Observable<SucessBean> tX(@Field("user_id") int user_id,
                              @Field("money") double money,
                              @Field("aliname") String aliname,
                              @Field("aliaccount") String aliaccount);

    /**
     * 提现记录
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETTX)
    Observable<WithdrawalBean> getTx(@Field("user_id") int user_id, @Field("page") int page);

    /**
     * 添加相册
     *
     * @param file
     * @return
     */

    @POST(Url.APP_UPLOADALBUM)
    Observable<SucessBean> uploadAlbum(@Body RequestBody file);

    /**
     * 相册列表
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_ALBUMLIST)
    Observable<PhotoListBean> albumList(@Field("user_id") int user_id);

    /**
     * 删除相片
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_ALBUMDEL)
    Observable<SucessBean> albumDel(@Field("user_id") int user_id, @Field("iids") String iids);


    /**
     * 礼物列表
     *
     * @return
     */
    @POST(Url.APP_GIFTLIST)
    Observable<GiftBean> getGiftList();

    /**
     * 认证
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_RENZHENG)
    Observable<RenZhengBean> renZheng(@Field("name") String name,
                                      @Field("user_id") int user_id,
                                      @Field("IDs") String IDs);


    /* 关注列表*/
    @FormUrlEncoded
    @POST(Url.APP_FOLLOWLIST)
    Observable<MyKeepBean> followList(@Field("user_id") int user_id, @Field("type") int type, @Field("page") int page);

    /* 粉丝列表*/
    @FormUrlEncoded
    @POST(Url.APP_FOLLOWLIST)
    Observable<MyFunsBean> funsList(@Field("user_id") int user_id, @Field("type") int type, @Field("page") int page);


    /**
     * 积分获取规则
     *
     * @return
     */
    @POST(Url.APP_JIFENGUIZE)
    Observable<JiFenBean> getJiFen();

    /**
     * 赠送礼物
     *
     * @param user_id
     * @param f_user_id
     * @param gift_id
     * @param lt_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SENDGIFT)
    Observable<SucessBean> sendGift(@Field("user_id") int user_id,
                                    @Field("f_user_id") int f_user_id,
                                    @Field("gift_id") int gift_id,
                                    @Field("lt_id") String lt_id);


    /**
     * 打赏礼物
     *
     * @param user_id
     * @param f_user_id
     * @param gift_id
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_SENDGIFTDAGE)
    Observable<SucessBean> sendGift(@Field("user_id") int user_id,
                                    @Field("f_user_id") String f_user_id,
                                    @Field("gift_id") int gift_id);


    /**
     * 获取保密内容
     *
     * @return
     */
    @POST(Url.APP_TRUEWORDS)
    Observable<TrueWordsBean> trueWords();

    /**
     * 报名列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_BAOMING)
    Observable<BmListBean> getBaomingList(@Field("card_id") int card_id);

    /**
     * 我的足迹
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_FOOTS)
    Observable<FootsBean> myFoots(@Field("user_id") int user_id, @Field("page") int page);

    /**
     * 设置页面消息
     *
     * @param user_id
     * @param code_ids
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_USERCODES)
    Observable<SucessBean> userCodes(@Field("user_id") int user_id, @Field("code_ids") String code_ids);

    /**
     * 举报
     *
     * @param tag
     * @return
     */
    @POST(Url.APP_REPORTROOM)
    Observable<SucessBean> reportRoom(@Body RequestBody tag);

    /**
     * vip标签次数
     *
     * @return
     */
    @POST(Url.APP_VIPCOUNT)
    Observable<VipCountBean> vipCount();

    /**
     * 每日金句
     *
     * @return
     */
    @GET(Url.APP_EVERYDAY)
    Observable<EveryDayBean> everyDay();

    /**
     * 在线时长
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_ONLINE)
    Observable<EveryDayBean> onLine(@Field("user_id") int user_id);

    /**
     * 意见反馈
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_FEEDBACK)
    Observable<SucessBean> feedBack(@Field("user_id") int user_id, @Field("content") String content);

    /**
     * 关于我们
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_ABOUTUS)
    Observable<AboutUsBean> aboutUs(@Field("action") String action);

    /**
     * 获取发布社区标签
     *
     * @return
     */
    @POST(Url.APP_GETTABCODES)
    Observable<CommunityTabCodesBean> getTabCodes();

    /**
     * 获取金钥匙
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_GETMSG)
    Observable<GetMsgBean> getMSG(@Field("user_id") int user_id, @Field("type") int type);

    /**
     * 第三方登录
     *
     * @param registrationID
     * @param type
     * @param openid
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_THREEDLOGIN)
    Observable<JsonObject> loginThread(@Field("openid") String registrationID,
                                       @Field("type") int type,
                                       @Field("username") String openid);

    /**
     * 金币记录
     *
     * @param user_id
     * @param page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(Url.APP_MONEYLOG)
    Observable<MoneyLogBean> moneyLog(@Field("user_id") int user_id,
                                      @Field("page") int page,
                                      @Field("type") int type);
}
