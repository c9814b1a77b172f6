/*
 * Gson model for settings. The JSON key "info" fills otherInfo, and OtherInfo has its own field
 * named info, so the Info object sits at JSON path info.info, next to upInfo. None of the three
 * classes has a constructor, so field defaults hold for any keys that are missing.
 */
package com.dalbelia.basemodule.mode;

import com.dalbelia.basemodule.utils.AutoUpDataUtil;

import com.google.gson.annotations.SerializedName;

public class SetInfo {

    @SerializedName("info")
    private OtherInfo otherInfo;

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public static class OtherInfo {

        /**
         * Its type is declared in AutoUpDataUtil; it is filled from the upInfo key and has no
         * setter.
         */
        private AutoUpDataUtil.UpDataInfo upInfo;

        private Info info;

        public Info getInfo() {
            return info;
        }

        public AutoUpDataUtil.UpDataInfo getUpInfo() {
            return upInfo;
        }
    }

    public static class Info {

        private String agreementPath;

        /**
         * Like the other int fields, it stays 0 when its key is absent from the JSON.
         */
        private int freeMaxSizeMb;

        private int preMaxSizeMb;
        private int preNum;

        private String privacyPath;
        private String sharePath;

        private String tel;

        private int vipMaxSizeMb;

        private String weiXin;

        /**
         * Info has only the implicit no-arg constructor, so this initializer runs before Gson
         * fills the fields; a response without paySwitch therefore leaves it true.
         */
        private boolean paySwitch = true;


        public boolean isPaySwitch() {
            return paySwitch;
        }


        public String getAgreementPath() {
            return agreementPath;
        }

        public void setAgreementPath(String path) {
            agreementPath = path;
        }

        public int getFreeMaxSizeMb() {
            return freeMaxSizeMb;
        }

        public int getPreMaxSizeMb() {
            return preMaxSizeMb;
        }

        public int getPreNum() {
            return preNum;
        }

        public String getPrivacyPath() {
            return privacyPath;
        }

        public void setPrivacyPath(String path) {
            privacyPath = path;
        }

        public String getSharePath() {
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getVipMaxSizeMb() {
            return vipMaxSizeMb;
        }

        public String getWeiXin() {
            return weiXin;
        }

        public void setWeiXin(String weiXin) {
            this.weiXin = weiXin;
        }
    }
}
