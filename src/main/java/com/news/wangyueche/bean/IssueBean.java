/*
 * Holds one selectable issue: its text, a flag set by the constructor, and a checked state that
 * callers toggle.
 */
package com.news.wangyueche.bean;

public class IssueBean {
    private String issue ;
    private boolean flag;
    /**
     * Not set by the constructor, so every new instance starts unchecked.
     */
    private boolean checked = false;//true:选中,false:未选中
    public IssueBean(String issue,boolean flag){
        this.issue = issue;
        this.flag = flag;
    }
    public String getIssue() {
        return issue;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
