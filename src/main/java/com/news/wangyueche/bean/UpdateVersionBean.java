/*
 * Gson-mapped version update record holding an id, two download locations and a version code.
 */
package com.news.wangyueche.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateVersionBean {
    @SerializedName ("id")
    private Integer id;
    @SerializedName ("ossUrl")
    private String ossUrl;
    @SerializedName ("serverUrl")
    private String serverUrl;
    @SerializedName ("versionCode")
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
