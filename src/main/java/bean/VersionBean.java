/*
 * Holds the version counters and total study time as plain fields. getVersionCode and
 * setVersionCode are a second name for recordVersionCode, so both names read and write one value.
 */
package bean;

/**
 * The one row of table t_version (gen/MyVersionBeanDao): the version codes of the local data and
 * the total study time in seconds.
 */
public class VersionBean {
    private Long id;
    private int questionVersionCode;// 题库版本
    private int capterVersionCode;
    private int examRuleVersionCode;// 考试规则版本
    private int mediaVersionCode;
    private int recordVersionCode;// 同步记录版本
    /**
     * A long rather than an int, unlike the version fields; example: 5400 is an hour and a half.
     */
    private long time;// 学习总时长(秒)

    public VersionBean() {
    }

    /**
     * The arguments follow declaration order, with the five int version codes side by side, so
     * their positions must be kept straight.
     */
    public VersionBean(Long id, int questionVersionCode, int capterVersionCode, int examRuleVersionCode, int mediaVersionCode, int recordVersionCode, long time) {
        this.id = id;
        this.questionVersionCode = questionVersionCode;
        this.capterVersionCode = capterVersionCode;
        this.examRuleVersionCode = examRuleVersionCode;
        this.mediaVersionCode = mediaVersionCode;
        this.recordVersionCode = recordVersionCode;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getQuestionVersionCode() {
        return questionVersionCode;
    }

    public void setQuestionVersionCode(int questionVersionCode) {
        this.questionVersionCode = questionVersionCode;
    }

    public int getCapterVersionCode() {
        return capterVersionCode;
    }

    public void setCapterVersionCode(int capterVersionCode) {
        this.capterVersionCode = capterVersionCode;
    }

    public int getExamRuleVersionCode() {
        return examRuleVersionCode;
    }

    public void setExamRuleVersionCode(int examRuleVersionCode) {
        this.examRuleVersionCode = examRuleVersionCode;
    }

    public int getMediaVersionCode() {
        return mediaVersionCode;
    }

    public void setMediaVersionCode(int mediaVersionCode) {
        this.mediaVersionCode = mediaVersionCode;
    }

    public int getRecordVersionCode() {
        return recordVersionCode;
    }

    public void setRecordVersionCode(int recordVersionCode) {
        this.recordVersionCode = recordVersionCode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    // The sync record version, as the sync callers name it.
    public int getVersionCode() {
        // Reads recordVersionCode, not questionVersionCode, despite the general name.
        return recordVersionCode;
    }

    public void setVersionCode(int versionCode) {
        // Writes recordVersionCode, so this and setRecordVersionCode overwrite each other.
        this.recordVersionCode = versionCode;
    }
}
