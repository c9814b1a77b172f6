/*
 * Maps VersionBean objects to rows of the t_version table for greenDAO, keyed by a Long held in
 * the auto-incremented _id column. createTable and dropTable manage the schema. The two bindValues
 * overloads copy the seven fields into statement parameters by position, and readEntity and
 * readKey rebuild values from a cursor row starting at a column offset. The Properties ordinals,
 * the CREATE TABLE column order, the bind positions and the cursor offsets must all agree, so
 * adding or reordering a column means changing every one of them together.
 */
package com.news.wangyueche.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

import bean.VersionBean;

public class MyVersionBeanDao extends AbstractDao<VersionBean, Long> {

    /**
     * Repeated as a literal in createTable and dropTable, so a rename has to touch all three
     * strings.
     */
    public static final String TABLENAME = "t_version";

    /**
     * Properties of entity VersionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag makes _id the entity key, and each ordinal equals the cursor offset
         * used by the readers.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionVersionCode = new Property(1, int.class, "questionVersionCode", false, "QUESTION_VERSION_CODE");
        public final static Property CapterVersionCode = new Property(2, int.class, "capterVersionCode", false, "CAPTER_VERSION_CODE");
        public final static Property ExamRuleVersionCode = new Property(3, int.class, "examRuleVersionCode", false, "EXAM_RULE_VERSION_CODE");
        public final static Property MediaVersionCode = new Property(4, int.class, "mediaVersionCode", false, "MEDIA_VERSION_CODE");
        public final static Property RecordVersionCode = new Property(5, int.class, "recordVersionCode", false, "RECORD_VERSION_CODE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
    }


    public MyVersionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the SQL reads CREATE TABLE IF NOT EXISTS, so a second call is a
        // no-op rather than an error; every column but _id is NOT NULL, which is why the readers
        // take the int and long columns without an isNull check.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_version\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"QUESTION_VERSION_CODE\" INTEGER NOT NULL ," + // 1: questionVersionCode
                "\"CAPTER_VERSION_CODE\" INTEGER NOT NULL ," + // 2: capterVersionCode
                "\"EXAM_RULE_VERSION_CODE\" INTEGER NOT NULL ," + // 3: examRuleVersionCode
                "\"MEDIA_VERSION_CODE\" INTEGER NOT NULL ," + // 4: mediaVersionCode
                "\"RECORD_VERSION_CODE\" INTEGER NOT NULL ," + // 5: recordVersionCode
                "\"TIME\" INTEGER NOT NULL );"); // 6: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_version\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VersionBean entity) {
        // The statement can be reused, so clearing resets every parameter to NULL; a null id then
        // reaches SQLite as NULL and AUTOINCREMENT assigns a fresh _id instead of repeating the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter number is ordinal plus one, so QUESTION_VERSION_CODE (ordinal 1) binds at 2
        // and TIME (ordinal 6) at 7.
        stmt.bindLong(2, entity.getQuestionVersionCode());
        stmt.bindLong(3, entity.getCapterVersionCode());
        stmt.bindLong(4, entity.getExamRuleVersionCode());
        stmt.bindLong(5, entity.getMediaVersionCode());
        stmt.bindLong(6, entity.getRecordVersionCode());
        stmt.bindLong(7, entity.getTime());
    }

    /**
     * Overwrites an existing entity; with offset 3, _id comes from column 3 and TIME from column
     * 9.
     */
    @Override
    public void readEntity(Cursor cursor, VersionBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionVersionCode(cursor.getInt(offset + 1));
        entity.setCapterVersionCode(cursor.getInt(offset + 2));
        entity.setExamRuleVersionCode(cursor.getInt(offset + 3));
        entity.setMediaVersionCode(cursor.getInt(offset + 4));
        entity.setRecordVersionCode(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Same binding for greenDAO's DatabaseStatement wrapper; both bodies must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, VersionBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQuestionVersionCode());
        stmt.bindLong(3, entity.getCapterVersionCode());
        stmt.bindLong(4, entity.getExamRuleVersionCode());
        stmt.bindLong(5, entity.getMediaVersionCode());
        stmt.bindLong(6, entity.getRecordVersionCode());
        stmt.bindLong(7, entity.getTime());
    }

    /**
     * Accepts a null entity and returns null, whereas hasKey dereferences its argument and needs a
     * non-null one.
     */
    @Override
    public Long getKey(VersionBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VersionBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Argument order of the all-fields constructor follows ordinals 0 to 6.
     */
    @Override
    public VersionBean readEntity(Cursor cursor, int offset) {
        VersionBean entity = new VersionBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // questionVersionCode
                cursor.getInt(offset + 2), // capterVersionCode
                cursor.getInt(offset + 3), // examRuleVersionCode
                cursor.getInt(offset + 4), // mediaVersionCode
                cursor.getInt(offset + 5), // recordVersionCode
                cursor.getLong(offset + 6) // time
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(VersionBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so equals the rowid; an entity inserted with a null id
        // that lands in row 5 gets id 5, and 5 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
}
