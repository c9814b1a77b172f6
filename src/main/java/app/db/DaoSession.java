/*
 * Holds one DAO per entity type for a single session. The constructor clones each DaoConfig from
 * the map that DaoMaster built, and gives each clone an identity scope of the requested type. It
 * then builds each DAO on its clone with this session as owner. Finally it registers each DAO
 * under its entity class so generic session calls can find it. The getters return these same
 * instances for the session's lifetime.
 */
package app.db;

import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamBeanDao;
import com.news.wangyueche.gen.ExamRuleBeanDao;
import com.news.wangyueche.gen.MyVersionBeanDao;
import com.news.wangyueche.gen.QuestionBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import bean.QuestionBean;
import bean.VersionBean;
import bean.QuestionBean2;
import bean.ExamRuleBean;
import bean.CapterBean;
import bean.ExamBean;

/**
 * Session holding one instance of each DAO.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs, each carrying the identity scope
     * created for this session.
     */
    public final DaoConfig capterBeanDaoConfig;
    public final DaoConfig examBeanDaoConfig;
    public final DaoConfig examRuleBeanDaoConfig;
    public final DaoConfig myVersionBeanDaoConfig;
    public final DaoConfig questionBeanDaoConfig;
    public final DaoConfig questionLocalBeanDaoConfig;

    public final CapterBeanDao capterBeanDao;
    public final ExamBeanDao examBeanDao;
    public final ExamRuleBeanDao examRuleBeanDao;
    public final MyVersionBeanDao myVersionBeanDao;
    public final QuestionBeanDao questionBeanDao;
    public final QuestionLocalBeanDao questionLocalBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope off the master's shared config, so two sessions do not
        // share cached entities. A class not registered by DaoMaster makes get return null and the
        // clone call throw.
        capterBeanDaoConfig = daoConfigMap.get(CapterBeanDao.class).clone();
        capterBeanDaoConfig.initIdentityScope(type);

        examBeanDaoConfig = daoConfigMap.get(ExamBeanDao.class).clone();
        examBeanDaoConfig.initIdentityScope(type);

        examRuleBeanDaoConfig = daoConfigMap.get(ExamRuleBeanDao.class).clone();
        examRuleBeanDaoConfig.initIdentityScope(type);

        myVersionBeanDaoConfig = daoConfigMap.get(MyVersionBeanDao.class).clone();
        myVersionBeanDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        questionLocalBeanDaoConfig = daoConfigMap.get(QuestionLocalBeanDao.class).clone();
        questionLocalBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO takes its
        // config at construction.
        capterBeanDao = new CapterBeanDao(capterBeanDaoConfig, this);
        examBeanDao = new ExamBeanDao(examBeanDaoConfig, this);
        examRuleBeanDao = new ExamRuleBeanDao(examRuleBeanDaoConfig, this);
        myVersionBeanDao = new MyVersionBeanDao(myVersionBeanDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        questionLocalBeanDao = new QuestionLocalBeanDao(questionLocalBeanDaoConfig, this);

        // Maps each entity class to its DAO for generic session operations. Entity and DAO names
        // do not always match: VersionBean goes to myVersionBeanDao, QuestionBean2 to
        // questionBeanDao, and QuestionBean to questionLocalBeanDao.
        registerDao(CapterBean.class, capterBeanDao);
        registerDao(ExamBean.class, examBeanDao);
        registerDao(ExamRuleBean.class, examRuleBeanDao);
        registerDao(VersionBean.class, myVersionBeanDao);
        registerDao(QuestionBean2.class, questionBeanDao);
        registerDao(QuestionBean.class, questionLocalBeanDao);
    }

    /**
     * Each getter returns a final field, so repeated calls give the same DAO instance.
     */
    public CapterBeanDao getCapterBeanDao() {
        return capterBeanDao;
    }

    public QuestionLocalBeanDao getQuestionLocalBeanDao() {
        return questionLocalBeanDao;
    }

    public ExamBeanDao getExamBeanDao() {
        return examBeanDao;
    }

    public MyVersionBeanDao getMyVersionBeanDao() {
        return myVersionBeanDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public ExamRuleBeanDao getExamRuleBeanDao() {
        return examRuleBeanDao;
    }

}
