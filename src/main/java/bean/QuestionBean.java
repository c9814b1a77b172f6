/*
 * Carries one question row plus the learner's state for it, as plain mutable fields with no logic
 * beyond field access. answer, option_type and explains describe the question itself. status,
 * collect, position and answer_date record what this learner did with it. A second set of getters
 * near the end reads the same fields under other names, so a value written through either name is
 * seen through both.
 */
package bean;

/**
 * A question of table t_question_local (gen/QuestionLocalBeanDao), with the learner's answer state.
 * index is the display number of the current list and is no column; Gson keeps it with the exam
 * paper JSON.
 */
public class QuestionBean {
    /**
     * A boxed Long, so a question not yet stored can carry a null id. The int fields instead
     * default to 0, which for status means not done.
     */
    private Long id;
    private String question;
    private String option_a;
    private String option_b;
    private String option_c;
    private String option_d;
    private String option_e;
    private String option_f;
    private int answer;// 答案位掩码 (AnswerUtils)
    private int option_type;// 0 判断, 1 单选, 2 多选
    private String explains;
    private String capter_id;
    private int difficulty;
    /**
     * A boxed Double, so unlike the int columns it can be null; callers that unbox it must handle
     * that case.
     */
    private Double wrong_rate;
    private int status;// 0 未做, 1 对, 2 错
    private int collect;// 0/1 收藏
    private String position;// 选择的选项 "0,2"
    private String answer_date;// 答题时间
    /**
     * Assigned only by setIndex and never by a constructor, so a freshly built question has index
     * 0 until its list is numbered.
     */
    private int index;// 显示序号

    public QuestionBean() {
    }

    /**
     * Takes every stored column but not index. capter_id comes after explains here, while
     * QuestionBean2's constructor puts it before answer, so arguments cannot be passed across in
     * the same order.
     */
    public QuestionBean(Long id, String question, String option_a, String option_b, String option_c,
            String option_d, String option_e, String option_f, int answer, int option_type, String explains,
            String capter_id, int difficulty, Double wrong_rate, int status, int collect, String position,
            String answer_date) {
        this.id = id;
        this.question = question;
        this.option_a = option_a;
        this.option_b = option_b;
        this.option_c = option_c;
        this.option_d = option_d;
        this.option_e = option_e;
        this.option_f = option_f;
        this.answer = answer;
        this.option_type = option_type;
        this.explains = explains;
        this.capter_id = capter_id;
        this.difficulty = difficulty;
        this.wrong_rate = wrong_rate;
        this.status = status;
        this.collect = collect;
        this.position = position;
        this.answer_date = answer_date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption_a() {
        return option_a;
    }

    public void setOption_a(String option_a) {
        this.option_a = option_a;
    }

    public String getOption_b() {
        return option_b;
    }

    public void setOption_b(String option_b) {
        this.option_b = option_b;
    }

    public String getOption_c() {
        return option_c;
    }

    public void setOption_c(String option_c) {
        this.option_c = option_c;
    }

    public String getOption_d() {
        return option_d;
    }

    public void setOption_d(String option_d) {
        this.option_d = option_d;
    }

    public String getOption_e() {
        return option_e;
    }

    public void setOption_e(String option_e) {
        this.option_e = option_e;
    }

    public String getOption_f() {
        return option_f;
    }

    public void setOption_f(String option_f) {
        this.option_f = option_f;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getOption_type() {
        return option_type;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getCapter_id() {
        return capter_id;
    }

    public void setCapter_id(String capter_id) {
        this.capter_id = capter_id;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public Double getWrong_rate() {
        return wrong_rate;
    }

    public void setWrong_rate(Double wrong_rate) {
        this.wrong_rate = wrong_rate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAnswer_date() {
        return answer_date;
    }

    public void setAnswer_date(String answer_date) {
        this.answer_date = answer_date;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // Other names callers use for the same fields.
    public String getOptionA() {
        return option_a;
    }

    public String getOptionB() {
        return option_b;
    }

    public String getOptionC() {
        return option_c;
    }

    public String getOptionD() {
        return option_d;
    }

    public String getOptionE() {
        return option_e;
    }

    public String getOptionF() {
        return option_f;
    }

    /**
     * Returns option_type, the question kind, not a view or layout type.
     */
    public int getType() {
        return option_type;
    }

    public String getCapterId() {
        return capter_id;
    }

    /**
     * Returns status, the learner's answer state, so 2 here means answered wrongly; it has nothing
     * to do with ExamBean's pass flag of the same name.
     */
    public int getResult() {
        return status;
    }

    /**
     * getSelected and getUserAnswer both return the raw position string, unparsed.
     */
    public String getSelected() {
        return position;
    }

    public String getUserAnswer() {
        return position;
    }

    /**
     * Returns index, so it is 0 unless setIndex has run.
     */
    public int getNumber() {
        return index;
    }

    /**
     * Writes position, the same field that setPosition writes, so the two setters overwrite each
     * other.
     */
    public void setUserAnswer(String position) {
        this.position = position;
    }
}
