/*
 * Immutable holder for one skill entry: the title, content and URL are fixed in the constructor
 * and only read after that.
 */
package com.news.wangyueche.bean;

public class SkillBean {
    private final String title;
    private final String content;
    private final String url;

    public SkillBean(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
