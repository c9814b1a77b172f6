/*
 * Holds one exam rule as plain fields with no logic. It carries the car type and name, price and
 * version data, and the numbers an exam is built from (question count, time limit, pass and full
 * score). ruleJson is kept as a raw string that nothing here parses.
 */
package bean;

/**
 * An exam rule of table t_exam_rule (gen/ExamRuleBeanDao), one row per car_type. ruleJson is
 * [{optionType,count}] (RuleBean); totalTime is in seconds.
 */
public class ExamRuleBean {
    /**
     * A boxed Long, so a rule that has not been stored can carry a null id.
     */
    private Long id;
    private String carType;
    private String carName;
    private int ruleType;
    private String desc;
    /**
     * Kept as text, so any arithmetic on the price needs parsing first.
     */
    private String price;
    private int version;
    private int total;
    private int count;
    /**
     * A String, not a date type; its format is whatever was stored.
     */
    private String updateTime;
    private int questionNum;
    /**
     * Example: 2700 is a 45-minute exam; a timer shown in minutes divides by 60.
     */
    private int totalTime;// 考试时长(秒)
    private int passScore;
    private int fullScore;
    /**
     * Example: the text [{"optionType":1,"count":40}] holds one RuleBean entry with optionType 1
     * and count 40.
     */
    private String ruleJson;

    public ExamRuleBean() {
    }

    /**
     * Takes all fifteen fields in declaration order, id first. The seven int arguments (version,
     * total, count, questionNum, totalTime, passScore, fullScore) share one type, so a swapped
     * pair still compiles.
     */
    public ExamRuleBean(Long id, String carType, String carName, int ruleType, String desc, String price, int version, int total, int count, String updateTime, int questionNum, int totalTime, int passScore, int fullScore, String ruleJson) {
        this.id = id;
        this.carType = carType;
        this.carName = carName;
        this.ruleType = ruleType;
        this.desc = desc;
        this.price = price;
        this.version = version;
        this.total = total;
        this.count = count;
        this.updateTime = updateTime;
        this.questionNum = questionNum;
        this.totalTime = totalTime;
        this.passScore = passScore;
        this.fullScore = fullScore;
        this.ruleJson = ruleJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public int getFullScore() {
        return fullScore;
    }

    public void setFullScore(int fullScore) {
        this.fullScore = fullScore;
    }

    public String getRuleJson() {
        return ruleJson;
    }

    public void setRuleJson(String ruleJson) {
        this.ruleJson = ruleJson;
    }
}
