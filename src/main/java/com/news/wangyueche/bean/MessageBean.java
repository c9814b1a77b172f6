package com.news.wangyueche.bean;

/**
 * One entry of the user's message list: a title and its text (the JSON keys "title" and "test").
 */
public class MessageBean {
    private String title;
    private String test;

    public String getTitle() {
        return title;
    }

    public String getTest() {
        return test;
    }
}
