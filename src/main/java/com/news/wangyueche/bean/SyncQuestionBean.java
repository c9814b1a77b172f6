/*
 * Entry for one question's sync record, keyed by a boxed Long id, with its right-or-wrong status,
 * favourite state, the chosen option and the answer time.
 */
package com.news.wangyueche.bean;

/**
 * 错题收藏数据
 */
public class SyncQuestionBean {
    /**
     * Boxed Long, so a null id can be stored.
     */
    private Long id;
    /**
     * The constructor overwrites all of these initial values, so passing null for position or
     * answer_date stores null instead of "".
     */
    private int status = 0;// 对错状态
    private int collect = 0;// 收藏状态
    private String position = "";// 选择的选项
    /**
     * Field names carry no SerializedName, so any serializer that uses field names emits
     * answer_date exactly as written.
     */
    private String answer_date = "";// 答题时间

    public SyncQuestionBean(Long id, int status, int collect, String position, String answer_date) {
        this.id = id;
        this.status = status;
        this.collect = collect;
        this.position = position;
        this.answer_date = answer_date;
    }

    public String getAnswer_date() {
        return answer_date;
    }

    public int getCollect() {
        return collect;
    }

    public Long getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public void setAnswer_date(String answer_date) {
        this.answer_date = answer_date;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
