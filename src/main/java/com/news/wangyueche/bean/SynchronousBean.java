/*
 * Sync payload that bundles a timestamp and a version code with the mock exam records and the
 * per-question answer records.
 */
package com.news.wangyueche.bean;

import java.util.List;

import bean.ExamBean;

public class SynchronousBean {

    /**
     * Public fields alongside setters, so values can be assigned either way.
     */
    public long time;
    public int versionCode;
    /**
     * Both lists stay null until set; nothing here creates empty lists.
     */
    public List<ExamBean> teamRecord; // 模拟考试
    public List<SyncQuestionBean> answerRecord; // 答题记录

    public List<SyncQuestionBean> getAnswerRecord() {
        return answerRecord;
    }

    public List<ExamBean> getTeamRecord() {
        return teamRecord;
    }

    public long getTime() {
        return time;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAnswerRecord(List<SyncQuestionBean> answerRecord) {
        this.answerRecord = answerRecord;
    }

    public void setTeamRecord(List<ExamBean> teamRecord) {
        this.teamRecord = teamRecord;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
