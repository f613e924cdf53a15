package com.dralero.jnmdi.galleryfinal;

/**
 * 描    述：所有保持的SharePreference数据的key可放在该类中
 */

public class KeySet {
    //登录状态
    public static final String APP_ISLOGIN = "app_islogin";
    //是否是会员
    public static final String APP_ISMEMBER = "app_ismember";
    //环信密码
    public static final String APP_USERPWD = "app_userpwd";
    //是否第一次登录
    public static final String APP_FIRSTLOGIN = "app_firstlogin";
    //用户Id
    public static final String APP_USERID = "app_userid";
    //用户虚拟号
    public static final String APP_USERNUMB = "app_usernumb";
    //用户最后一次登录时间
    public static final String APP_LASTLOGINTIME = "app_lastlogintime";
    //用户头像
    public static final String APP_AVATAR = "app_avatar";
    //用户信息
    public static final String APP_USERINFO = "app_userinfo";
    //用户礼物列表
    public static final String APP_GIFTLIST = "app_giftlist";
    //用户是否已经有流量
    public static final String APP_EVERYDAYTIME = "app_everytime";
    //最后一次登录IP
    public static final String APP_LASTLOGINIP = "app_lastloginip";
    //社区类型
    public static final String APP_COMMUNITYTYPE = "app_communitytype";
    //寻房历史记录
    public static final String APP_SEEKROOMHISTORY = "app_seekroomhistory";

}
