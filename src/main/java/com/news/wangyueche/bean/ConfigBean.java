/*
 * Gson-mapped configuration response with two parts: the configInfo object, parsed into the nested
 * UpInfoDTO, and the configSwitch object, parsed into ConfigSwitch. UpInfoDTO holds contact,
 * version, share, WeChat and document-link values as plain fields with getters and setters.
 */
package com.news.wangyueche.bean;

import config.ConfigSwitch;

import com.google.gson.annotations.SerializedName;

/**
 * Each field maps to the JSON key named in its SerializedName annotation. Renaming a Java field leaves
 * the wire format unchanged, but changing an annotation value changes which key is read.
 */
public class ConfigBean {
    /**
     * Read from the "configInfo" object; stays null when the response lacks that key.
     */
    @SerializedName ("configInfo")
    private UpInfoDTO info;
    /**
     * Read from the "configSwitch" object; the field name differs from the key, so only the
     * annotation ties them together.
     */
    @SerializedName ("configSwitch")
    private ConfigSwitch swatch;

    public UpInfoDTO getInfo() {
        return info;
    }

    public ConfigSwitch getSwatch() {
        return swatch;
    }

    public void setInfo(UpInfoDTO info) {
        this.info = info;
    }

    public void setSwatch(ConfigSwitch swatch) {
        this.swatch = swatch;
    }

    /**
     * Flat holder for the configInfo payload, with no logic beyond field access.
     */
    public static class UpInfoDTO {
        @SerializedName("tel")
        private String tel;
        @SerializedName("versionName")
        private String versionName;
        @SerializedName("versionCode")
        private int versionCode;
        @SerializedName("versionMessage")
        private String versionMessage;
        // 分享
        @SerializedName ("sharePath")
        private String sharePath;
        @SerializedName ("weiXin")
        private String weiXin;
        /**
         * Gson matches keys case-sensitively, so "APPID", "APPSECRET" and "MCHID" must arrive in
         * upper case.
         */
        @SerializedName ("APPID")
        private String appid;
        @SerializedName ("APPSECRET")
        private String appsecret;
        // 微信支付
        @SerializedName ("MCHID")
        private String mchid;

        @SerializedName ("agreementPath")
        private String agreementPath;

        @SerializedName ("privacyPath")
        private String privacyPath;
        @SerializedName ("downloadPath")
        private String downloadPath;
        @SerializedName ("isBow")
        private Boolean isBow;

        public String getAgreementPath() {
            return agreementPath;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppsecret() {
            return appsecret;
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public Boolean getIsBow() {
            return isBow;
        }

        public String getMchid() {
            return mchid;
        }

        public String getPrivacyPath() {
            return privacyPath;
        }

        public String getSharePath() {
            return sharePath;
        }

        public String getTel() {
            return tel;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionMessage() {
            return versionMessage;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getWeiXin() {
            return weiXin;
        }

        public void setAgreementPath(String agreementPath) {
            this.agreementPath = agreementPath;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setAppsecret(String appsecret) {
            this.appsecret = appsecret;
        }

        /**
         * Writes the same isBow field as setIsBow, so either setter changes what getIsBow returns.
         */
        public void setBow(Boolean bow) {
            isBow = bow;
        }

        public void setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
        }

        public void setIsBow(Boolean bow) {
            this.isBow = bow;
        }

        public void setMchid(String mchid) {
            this.mchid = mchid;
        }

        public void setPrivacyPath(String privacyPath) {
            this.privacyPath = privacyPath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionMessage(String versionMessage) {
            this.versionMessage = versionMessage;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setWeiXin(String weiXin) {
            this.weiXin = weiXin;
        }
    }
}
