package com.dalbelia.basemodule;

/**
 * Points the URLs the code holds at another server. When the system property "wangyueche.server"
 * is set (e.g. "http://127.0.0.1:8080/"), it takes the place of a URL's scheme and host and the
 * path is kept; unset, the code's URL stays as written.
 */
public class HostSetting {
    public static String of(String url) {
        String server = System.getProperty("wangyueche.server");
        return server == null ? url : server + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
    }
}
