/*
 * Holds the server's base address and the relative endpoint paths that the DevMvpService
 * annotations name. Every path is a static final String literal, because a Retrofit annotation
 * value must be a compile-time constant. Editing a value here changes the request of every method
 * that uses it. Paths without a leading slash are resolved against BASE_URL, which ends in a
 * slash, so index/cardList is appended after the final api/ segment. One path can serve several
 * methods: APP_FOLLOWLIST backs both the follow list and the fan list, which differ only in the
 * type field they send.
 */
package com.dralero.jnmdi.api;

/**
 * Has only static constants, so it is used without an instance. Paths that look alike, such as
 * room/getcodes, user/getcodes and index/getcodes, are separate routes told apart by their first
 * segment. The two _WX payment paths start with a capitalised Pays/, while the other payment paths
 * use pays/, and each path is sent exactly as written. Renaming a constant also means updating
 * every annotation in DevMvpService that refers to it.
 */
public class Url {
    /*接口域名*/
     public static final String BASE_URL = "https://app.example/admin.php/api/";


    /* 意见反馈 */
    public static final String APP_FEEDBACK = "index/activation";
    /* 关于我们 */
    public static final String APP_ABOUTUS = "homepage/abounts";
    /**
     * Begins with a slash, so under standard URL resolution against BASE_URL it would replace the
     * whole path after the host rather than being appended after api/ like the other entries.
     */
    public static final String BOOK_CLASSIFY = "/cats/lv2/statistics";
    /* 登陆*/
    public static final String APP_LOGIN = "index";
    /* 注册*/
    public static final String APP_REGISTER = "index/registers";
    /* 忘记密码*/
    public static final String APP_FORGETPWD = "index/forgetPwd";
    /* 获取验证码*/
    public static final String APP_GETCODE = "index/getcode";
    /* 获取首页轮播图*/
    public static final String APP_LUNBOTU = "homepage/banners";
    /* 获取房间轮播图*/
    public static final String APP_LUNBOTURoom = "homepage/bannersroom";
    /* 获取用户信息*/
    public static final String APP_GETUSERINFO = "index/getUserInfo";
    /* 获取更新*/
    public static final String APP_UPLOAD = "index/versions";

    /* 设置用户信息*/
    public static final String APP_SETUSERINFO = "index/setUser";
    /* 创建房间*/
    public static final String APP_CREATEROOM = "room/setRoom";
    /* 退出房间*/
    public static final String APP_EXITROOM = "room/exitRoom";
    /* 关注房间*/
    public static final String APP_FOLLWOWUSER = "room/followUser";

    /* 取关房间*/
    public static final String APP_UNFOLLOWUSER = "room/unFollowUser";

    /* 获取房间的标签列表*/
    public static final String APP_ROOMCODES = "room/getcodes";
    /* 更改房间背景图*/
    public static final String APP_ALTERROOMAVATAR = "room/setRoomPic";
    /* 修改房间背景图为默认*/
    public static final String APP_ROOMBACKMOREN = "index/aaa";
    /* 获取房间列表*/
    public static final String APP_GETROOMLIST = "room/getRoomList";
    /* 套牌列表*/
    public static final String APP_GETCARDLIST = "index/cardList";
    /* 发布套牌*/
    public static final String APP_SENDCARD = "index/sendCard";
    /* 暂留社区套牌详情*/
    public static final String APP_GETCARDCOMLIST = "index/cardComlist";
    /* 留言*/
    public static final String APP_LEAVEMSG = "index/cardCom";
    /* 套牌详情*/
    public static final String APP_GETSENDCARD = "index/cardDea";
    /* 关注列表*/
    public static final String APP_GETKEEPROOMS = "room/followList";
    /* 加入房间*/
    public static final String APP_GETSHENQING = "room/getshenqing";
    /* 获取房间详情*/
    public static final String APP_GETROMMDEA = "room/getrommdea";
    /* 获取房间热词*/
    public static final String APP_ROOMHOT = "room/rsci";
    /* 获取聊天室用户*/
    public static final String APP_GETFRIENDS = "room/getfirends";
    /* 搜索好友*/
    public static final String APP_SEEKFRIEND = "room/getfirendssearch";
    /* 关注*/
    public static final String APP_FOLLOWUSER = "user/followUser";
    /* 取关*/
    public static final String APP_UnFOLLOWUSER = "user/unFollowUser";
    /* 获取系统消息列表*/
    public static final String APP_SYSMSG = "homepage/sysMsg";
    /* 躺床板*/
    public static final String APP_GETUSERLIST = "user/getUserList";
    /* 删除系统消息*/
    public static final String APP_SYSMSGDELETE = "homepage/delsys";
    /* 获取系统消息详情*/
    public static final String APP_SYSMSGDETAILS = "homepage/sysMsgDea";
    /*补牌列表*/
    public static final String APP_MYCARDLIST = "user/myCard";
    /*推荐好友列表*/
    public static final String APP_RECOMMEND = "user/tujianUser";
    /*补牌*/
    public static final String APP_SIGNUP = "index/cardSign";
    /*获取会员状态*/
    public static final String APP_GETVIPSTATUS = "user/getvip";
    /*标签列表*/
    public static final String APP_GETCODES = "user/getcodes";
    /*更改会员状态*/
    public static final String APP_SETVIPSTATUS = "user/setvip";
    /*获取会员配置*/
    public static final String APP_GETVIPLISET = "pays/getVipList";
    /*获取餐币数据*/
    public static final String APP_GETJINBILIST = "pays/getJinbiList";
    /* 充值*/
    public static final String APP_PAYORDER = "index/payOrder";
    /* 充值*/
    public static final String APP_PAYORDER_WX = "Pays/getOrders";

    /* 充值会员*/
    public static final String APP_PAYVIP = "index/payVip";
    /* 充值会员*/
    public static final String APP_PAYVIP_WX = "Pays/getOrdersvip";
    /* 获取房间用户信息*/
    public static final String APP_GETOTHERSTATUS = "index/fangwen";
    /* 推荐用户列表*/
    public static final String APP_TUIJIANLIST = "user/tujianUserList";
    /* 好友申请列表*/
    public static final String APP_SHENQINGLIST = "room/shenqinglist";
    /* 通过好友申请*/
    public static final String APP_SHENQINGQR = "room/shenqingqr";
    /* 餐币明细*/
    public static final String APP_GETHISTORY = "pays/gethistory";
    /* 提现*/
    public static final String APP_TX = "index/tixians";
    /* 提现记录*/
    public static final String APP_GETTX = "user/gettx";
    /* 上传相册*/
    public static final String APP_UPLOADALBUM = "user/uploadAlbum";

    /* 相册列表*/
    public static final String APP_ALBUMLIST = "user/albumList";
    /* 相片删除*/
    public static final String APP_ALBUMDEL = "user/albumdel";
    /* 礼物列表*/
    public static final String APP_GIFTLIST = "user/giftlist";
    /* 实名*/
    public static final String APP_RENZHENG = "user/renzheng";
    /* 粉丝*/
    public static final String APP_FOLLOWLIST = "user/followList";
    /* 积分*/
    public static final String APP_JIFENGUIZE = "pays/jifenguize";
    /*获取真心话*/
    public static final String APP_TRUEWORDS = "room/getzhenxinhhua";
    /*报名列表*/
    public static final String APP_BAOMING = "room/baoming";
    /* 足迹*/
    public static final String APP_FOOTS = "user/zuji";
    /* ​设置页面消息*/
    public static final String APP_USERCODES = "user/usercodes";
    /* 赠送礼物*/
    public static final String APP_SENDGIFT = "user/buyPresents";
    /* 打赏礼物*/
    public static final String APP_SENDGIFTDAGE = "user/dagesongli";
    /*每日金句*/
    public static final String APP_EVERYDAY = "index/jinju";
    /*举报*/
    public static final String APP_REPORTROOM = "room/reportRoom";
    /*陪着聊标签次数*/
    public static final String APP_VIPCOUNT = "homepage/vipData";
    /*在线时长*/
    public static final String APP_ONLINE = "index/dingshibao";
    /*获取发布社区标签*/
    public static final String APP_GETTABCODES = "index/getcodes";
    /*获取金钥匙*/
    public static final String APP_GETMSG = "pays/getmsg";
    /*第三方登录*/
    public static final String APP_THREEDLOGIN = "index/wechatLogin";
    /*金币记录*/
    public static final String APP_MONEYLOG = "user/moneyLog";

}
