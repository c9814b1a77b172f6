/*
 * Holds one finished mock exam as plain fields: when it was taken, the score, the time used, the
 * paper as JSON text and the pass flag.
 */
package bean;

/**
 * A mock-exam record of table t_exam (gen/ExamBeanDao).
 */
public class ExamBean {
    private Long id;
    /**
     * With the yyyy-MM-dd format, plain string order matches date order.
     */
    private String date;// yyyy-MM-dd
    private int score;
    /**
     * Example: 1830 means 30 minutes 30 seconds.
     */
    private int duration;// 用时(秒)
    private String content;// 试卷题目 List<QuestionBean> 的 JSON
    private int result;// 1 合格

    public ExamBean() {
    }

    /**
     * Used for a new record: id stays null, unlike the six-argument constructor, which sets it.
     */
    public ExamBean(String date, int score, int duration, String content, int result) {
        this.date = date;
        this.score = score;
        this.duration = duration;
        this.content = content;
        this.result = result;
    }

    public ExamBean(Long id, String date, int score, int duration, String content, int result) {
        this.id = id;
        this.date = date;
        this.score = score;
        this.duration = duration;
        this.content = content;
        this.result = result;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
