/*
 * Sets up the greenDAO database layer at schema version 1. The constructor registers six DAO
 * classes, and newSession builds a DaoSession from the resulting config map. The static
 * createAllTables and dropAllTables run table statements through the static helpers of three of
 * those DAOs. OpenHelper creates the tables when the database is first created. DevOpenHelper
 * handles any version upgrade by dropping and recreating those tables, so stored rows are lost.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamBeanDao;
import com.news.wangyueche.gen.ExamRuleBeanDao;
import com.news.wangyueche.gen.MyVersionBeanDao;
import com.news.wangyueche.gen.QuestionBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating a table that
        // already exists is an SQL error.
        ExamBeanDao.createTable(db, ifNotExists);
        MyVersionBeanDao.createTable(db, ifNotExists);
        QuestionLocalBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of raising an SQL error;
        // DevOpenHelper relies on this.
        ExamBeanDao.dropTable(db, ifExists);
        MyVersionBeanDao.dropTable(db, ifExists);
        QuestionLocalBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        // The version 1 here must stay equal to the version OpenHelper passes to its superclass,
        // or the session layer and the opened file disagree on schema.
        super(db, 1);
        // Each registration builds a DaoConfig in daoConfigMap. DaoSession's constructor looks up
        // all six, so removing one here makes get return null and clone throw.
        registerDaoClass(CapterBeanDao.class);
        registerDaoClass(ExamBeanDao.class);
        registerDaoClass(ExamRuleBeanDao.class);
        registerDaoClass(MyVersionBeanDao.class);
        registerDaoClass(QuestionBeanDao.class);
        registerDaoClass(QuestionLocalBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to session-scoped identity caching: within one session, loading the same key
        // returns the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            // Runs when the database is first created, so createAllTables gets false (plain CREATE
            // TABLE).
            Log.i("greenDAO", "Creating tables for schema version 1");
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first: onCreate creates with ifNotExists false, which fails on
            // tables that still exist.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
