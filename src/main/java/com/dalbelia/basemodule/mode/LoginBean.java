/*
 * Holds the user's profile as Gson fills it, with getters that turn null text into empty strings
 * and nullable Integer flags into booleans. isLogin is derived from userId, isWxLogin from openId,
 * and the two VIP checks compare their flags to 1.
 */
package com.dalbelia.basemodule.mode;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * User record. SerializedName maps JSON keys where they differ from field names, for example "img" into
 * headImg.
 */
public class LoginBean {

    @SerializedName("alias")
    private String alias;
    private String createTime;
    @SerializedName("img")
    private String headImg;
    @SerializedName("name")
    private String name;
    private String openId;
    /**
     * Boxed so that a missing JSON key stays null rather than 0; isPerpetualVip treats null the
     * same as any value other than 1.
     */
    @SerializedName("perpetualState")
    private Integer perpetualState;
    private String updateTime;
    @SerializedName("userId")
    private String userId;
    private String vipEndTime;
    private String vipStartTime;
    /**
     * Filled from the JSON key isVip; null or any value other than 1 makes isVip return false.
     */
    @SerializedName("isVip")
    private Integer vipState;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Unlike getHeadImg, this never returns null: a missing image gives an empty string.
     */
    public String getImg() {
        return headImg == null ? "" : headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Integer getPerpetualState() {
        return perpetualState;
    }

    public void setPerpetualState(Integer perpetualState) {
        this.perpetualState = perpetualState;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserAlias() {
        return alias == null ? "" : alias;
    }

    /**
     * A null or empty userId is reported as "0", so callers always get a non-empty id, while
     * isLogin checks the raw field and returns false in that case.
     */
    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "0" : userId;

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return name == null ? "" : name;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getVipStartTime() {
        return vipStartTime;
    }

    public void setVipStartTime(String vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public Integer getVipState() {
        return vipState;
    }

    public void setVipState(Integer vipState) {
        this.vipState = vipState;
    }

    public String getVipTime() {
        return vipEndTime == null ? "" : vipEndTime;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(userId);
    }

    public boolean isPerpetualVip() {
        // The null check must come first, because comparing the Integer with 1 unboxes it.
        return perpetualState != null && perpetualState == 1;
    }

    public boolean isVip() {
        return vipState != null && vipState == 1;
    }

    public boolean isWxLogin() {
        return !TextUtils.isEmpty(openId);
    }
}
