/*
 * Maps QuestionBean objects to rows of the SQLite table t_question_local through greenDAO's
 * AbstractDao, keyed by a Long id. The static Properties table, the column list in createTable,
 * both bindValues overloads and both readEntity methods share one column order, from id at
 * position 0 to answer_date at 17. Statement slots are that position plus one, because SQLite
 * bindings start at 1. On save, fields are written through bindValues, and after an insert
 * updateKeyAfterInsert copies the new row id back into the bean. On load, readEntity builds or
 * refills beans from a cursor, starting at the given offset.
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

import bean.QuestionBean;

/** 
 * DAO for table "t_question_local".
*/
public class QuestionLocalBeanDao extends AbstractDao<QuestionBean, Long> {

    /**
     * Table name for this DAO; the CREATE and DROP statements below spell the quoted name out
     * literally rather than using this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "t_question_local";

    /**
     * Properties of entity QuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal (the cursor column index relative to offset), the Java
         * type, the bean field name, whether it is the primary key, and the SQL column name. Only
         * Id is the key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Option_a = new Property(2, String.class, "option_a", false, "OPTION_A");
        public final static Property Option_b = new Property(3, String.class, "option_b", false, "OPTION_B");
        public final static Property Option_c = new Property(4, String.class, "option_c", false, "OPTION_C");
        public final static Property Option_d = new Property(5, String.class, "option_d", false, "OPTION_D");
        public final static Property Option_e = new Property(6, String.class, "option_e", false, "OPTION_E");
        public final static Property Option_f = new Property(7, String.class, "option_f", false, "OPTION_F");
        /**
         * Answer, Option_type, Difficulty, Status and Collect use primitive int and map to NOT
         * NULL columns, so they always hold a number, while the String properties may be null.
         */
        public final static Property Answer = new Property(8, int.class, "answer", false, "ANSWER");
        public final static Property Option_type = new Property(9, int.class, "option_type", false, "OPTION_TYPE");
        public final static Property Explains = new Property(10, String.class, "explains", false, "EXPLAINS");
        public final static Property Capter_id = new Property(11, String.class, "capter_id", false, "CAPTER_ID");
        public final static Property Difficulty = new Property(12, int.class, "difficulty", false, "DIFFICULTY");
        /**
         * Wrong_rate is the only boxed number besides Id, so a missing rate is stored as SQL NULL
         * rather than as 0.
         */
        public final static Property Wrong_rate = new Property(13, Double.class, "wrong_rate", false, "WRONG_RATE");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property Collect = new Property(15, int.class, "collect", false, "COLLECT");
        public final static Property Position = new Property(16, String.class, "position", false, "POSITION");
        public final static Property Answer_date = new Property(17, String.class, "answer_date", false, "ANSWER_DATE");
    }

    public QuestionLocalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the bind positions, so a new
        // column has to be appended in each of those places. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, inserting a NULL id makes SQLite pick an id larger than any used before
        // in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"t_question_local\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"QUESTION\" TEXT," + // 1: question
                "\"OPTION_A\" TEXT," + // 2: option_a
                "\"OPTION_B\" TEXT," + // 3: option_b
                "\"OPTION_C\" TEXT," + // 4: option_c
                "\"OPTION_D\" TEXT," + // 5: option_d
                "\"OPTION_E\" TEXT," + // 6: option_e
                "\"OPTION_F\" TEXT," + // 7: option_f
                "\"ANSWER\" INTEGER NOT NULL ," + // 8: answer
                "\"OPTION_TYPE\" INTEGER NOT NULL ," + // 9: option_type
                "\"EXPLAINS\" TEXT," + // 10: explains
                "\"CAPTER_ID\" TEXT," + // 11: capter_id
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 12: difficulty
                "\"WRONG_RATE\" REAL," + // 13: wrong_rate
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"COLLECT\" INTEGER NOT NULL ," + // 15: collect
                "\"POSITION\" TEXT," + // 16: position
                "\"ANSWER_DATE\" TEXT);"); // 17: answer_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_question_local\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // The statement may be reused across entities, so clearing first resets every slot to
        // NULL. A null field skipped below then writes NULL instead of the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving slot 1 unbound when id is null lets SQLite assign the key. For example, if
            // the largest id ever used is 41, the insert gets 42, which updateKeyAfterInsert then
            // copies into the bean.
            stmt.bindLong(1, id);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }
 
        String option_a = entity.getOption_a();
        if (option_a != null) {
            stmt.bindString(3, option_a);
        }
 
        String option_b = entity.getOption_b();
        if (option_b != null) {
            stmt.bindString(4, option_b);
        }
 
        String option_c = entity.getOption_c();
        if (option_c != null) {
            stmt.bindString(5, option_c);
        }
 
        String option_d = entity.getOption_d();
        if (option_d != null) {
            stmt.bindString(6, option_d);
        }
 
        String option_e = entity.getOption_e();
        if (option_e != null) {
            stmt.bindString(7, option_e);
        }
 
        String option_f = entity.getOption_f();
        if (option_f != null) {
            stmt.bindString(8, option_f);
        }
        // Primitive getters cannot return null, so these are bound unconditionally, which keeps
        // the NOT NULL columns satisfied.
        stmt.bindLong(9, entity.getAnswer());
        stmt.bindLong(10, entity.getOption_type());
 
        String explains = entity.getExplains();
        if (explains != null) {
            stmt.bindString(11, explains);
        }
 
        String capter_id = entity.getCapter_id();
        if (capter_id != null) {
            stmt.bindString(12, capter_id);
        }
        stmt.bindLong(13, entity.getDifficulty());
 
        Double wrong_rate = entity.getWrong_rate();
        if (wrong_rate != null) {
            // bindDouble takes a primitive, so the Double is unboxed here only after the null
            // check.
            stmt.bindDouble(14, wrong_rate);
        }
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getCollect());
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(17, position);
        }
 
        String answer_date = entity.getAnswer_date();
        if (answer_date != null) {
            stmt.bindString(18, answer_date);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        // Same binding as the DatabaseStatement overload, written against Android's
        // SQLiteStatement. Any change to slots or null handling must be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }
 
        String option_a = entity.getOption_a();
        if (option_a != null) {
            stmt.bindString(3, option_a);
        }
 
        String option_b = entity.getOption_b();
        if (option_b != null) {
            stmt.bindString(4, option_b);
        }
 
        String option_c = entity.getOption_c();
        if (option_c != null) {
            stmt.bindString(5, option_c);
        }
 
        String option_d = entity.getOption_d();
        if (option_d != null) {
            stmt.bindString(6, option_d);
        }
 
        String option_e = entity.getOption_e();
        if (option_e != null) {
            stmt.bindString(7, option_e);
        }
 
        String option_f = entity.getOption_f();
        if (option_f != null) {
            stmt.bindString(8, option_f);
        }
        stmt.bindLong(9, entity.getAnswer());
        stmt.bindLong(10, entity.getOption_type());
 
        String explains = entity.getExplains();
        if (explains != null) {
            stmt.bindString(11, explains);
        }
 
        String capter_id = entity.getCapter_id();
        if (capter_id != null) {
            stmt.bindString(12, capter_id);
        }
        stmt.bindLong(13, entity.getDifficulty());
 
        Double wrong_rate = entity.getWrong_rate();
        if (wrong_rate != null) {
            stmt.bindDouble(14, wrong_rate);
        }
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getCollect());
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(17, position);
        }
 
        String answer_date = entity.getAnswer_date();
        if (answer_date != null) {
            stmt.bindString(18, answer_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when it is SQL NULL, so a
        // caller gets the id without reading the other 17 columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; it is nonzero when the query
        // has other columns before them. Each field is read at offset plus its Property ordinal,
        // so with offset 3 the answer is read from column 11. Nullable columns are checked with
        // isNull so that SQL NULL becomes Java null, while the int columns are read directly. The
        // argument order must match the order of the QuestionBean constructor's parameters.
        QuestionBean entity = new QuestionBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // question
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // option_a
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option_b
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // option_c
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option_d
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option_e
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // option_f
            cursor.getInt(offset + 8), // answer
            cursor.getInt(offset + 9), // option_type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // explains
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // capter_id
            cursor.getInt(offset + 12), // difficulty
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // wrong_rate
            cursor.getInt(offset + 14), // status
            cursor.getInt(offset + 15), // collect
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // position
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // answer_date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // Refills an existing bean in place instead of creating one, using the same column
        // positions and null handling as the constructor-based overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOption_a(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOption_b(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOption_c(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOption_d(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption_e(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOption_f(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.getInt(offset + 8));
        entity.setOption_type(cursor.getInt(offset + 9));
        entity.setExplains(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCapter_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDifficulty(cursor.getInt(offset + 12));
        entity.setWrong_rate(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setCollect(cursor.getInt(offset + 15));
        entity.setPosition(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAnswer_date(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // rowId is the value SQLite reports for the insert, and since _id is an INTEGER PRIMARY
        // KEY it equals the row's key. It is stored in the bean and also returned for greenDAO's
        // key bookkeeping.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionBean entity) {
        // Returns false for a bean whose id is still null, such as one that has not been inserted
        // yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update operations on this table, which rewrite a row
        // found by its _id.
        return true;
    }
}
