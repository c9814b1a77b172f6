/*
 * Logged-in user profile whose login state is derived from userId and whose VIP state also depends
 * on a stored pay switch.
 */
package com.news.wangyueche.bean;

import android.text.TextUtils;

import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class LoginBean {

    private String alias;
    private String huaWeiId;
    private String img;
    private String iosUuid;
    /**
     * Typed Object, so the parser stores whatever JSON value it finds here, and callers must check
     * the runtime type before using it.
     */
    private Object isPerpetual;
    private int isVip;//1:会员 0:非会员
    private String loginTime;
    private String openId;
    private String token;
    private String userId;
    private String userName;
    private Object vipEndTime;
    private Object vipStartTime;

    /**
     * Returns false for both a null and an empty userId.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(userId);
    }

    /**
     * When the stored "paySwitch" is false, every user counts as VIP. Otherwise only isVip == 1
     * passes, so 0 or any other value returns false.
     */
    public boolean isVip() {
        boolean b = SharedPrefUtil.getBoolean("paySwitch");
        if (!b) {// 不需要支付
            return true;
        }
        return isVip == 1;
    }

    /**
     * Never returns null: a missing token comes back as "", so callers can pass the result on
     * without checking it.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHuaWeiId() {
        return huaWeiId;
    }

    public void setHuaWeiId(String huaWeiId) {
        this.huaWeiId = huaWeiId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIosUuid() {
        return iosUuid;
    }

    public void setIosUuid(String iosUuid) {
        this.iosUuid = iosUuid;
    }

    public Object getIsPerpetual() {
        return isPerpetual;
    }

    public void setIsPerpetual(Object isPerpetual) {
        this.isPerpetual = isPerpetual;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(Object vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public Object getVipStartTime() {
        return vipStartTime;
    }

    public void setVipStartTime(Object vipStartTime) {
        this.vipStartTime = vipStartTime;
    }
}
