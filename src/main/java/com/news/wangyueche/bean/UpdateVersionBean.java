package com.news.wangyueche.bean;

import json.JsonField;

public class UpdateVersionBean {
    /**
     * id is boxed, so it stays null when the key is missing.
     */
    @JsonField ("id")
    private Integer id;
    @JsonField ("ossUrl")
    private String ossUrl;
    @JsonField ("serverUrl")
    private String serverUrl;
    /**
     * Unlike the int in ConfigBean.UpInfoDTO, versionCode is a String here, so it must be parsed
     * before any numeric comparison.
     */
    @JsonField ("versionCode")
    private String versionCode;

    public Integer getId() {
        return id;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
