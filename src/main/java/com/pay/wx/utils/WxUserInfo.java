/*
 * Public fields of a WeChat user profile. openID and openid are two distinct fields.
 */
package com.pay.wx.utils;

/**
 * 微信用户信息（sns/userinfo），openID由WxPayHelper加入
 */
public class WxUserInfo {
    public String openID;
    public String openid;
    public String unionid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
}
