/*
 * Holds one chapter as plain fields, with questions kept as an in-memory list beside the stored
 * columns.
 */
package bean;

import java.util.List;

/**
 * A chapter of table t_capter (gen/CapterBeanDao). Chapters 401-405 are the national bank, the
 * others belong to the area of area_code. questions is no column: screens fill it with the chapter's
 * questions.
 */
public class CapterBean {
    /**
     * A boxed Long, while QuestionBean.capter_id is a String, so matching questions to a chapter
     * needs a conversion between the two.
     */
    private Long id;
    private String title;
    private String areaCode;
    private String cityCode;
    private String code;
    /**
     * Set on its own; nothing here keeps it equal to questions.size().
     */
    private int total;// 题目数
    private List<QuestionBean> questions;

    public CapterBean() {
    }

    /**
     * Leaves questions null, so getQuestions returns null until setQuestions is called.
     */
    public CapterBean(Long id, String title, String areaCode, String cityCode, String code, int total) {
        this.id = id;
        this.title = title;
        this.areaCode = areaCode;
        this.cityCode = cityCode;
        this.code = code;
        this.total = total;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionBean> questions) {
        this.questions = questions;
    }
}
