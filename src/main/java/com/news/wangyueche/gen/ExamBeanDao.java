/*
 * Maps ExamBean objects to t_exam rows and can create or drop that table. Property ordinals give
 * the cursor column in readEntity, and the ordinal plus one gives the parameter index in
 * bindValues. The CREATE TABLE column order, the Properties list, both bindValues overloads and
 * both readEntity methods therefore stay aligned. NOT NULL columns match the int fields, and
 * nullable TEXT columns match the String fields.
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

import bean.ExamBean;

/**
 * DAO for the t_exam table (mock-exam records), keyed by the Long _id column.
 */
public class ExamBeanDao extends AbstractDao<ExamBean, Long> {

    public static final String TABLENAME = "t_exam";

    /**
     * Properties of entity ExamBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Duration = new Property(3, int.class, "duration", false, "DURATION");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Result = new Property(5, int.class, "result", false, "RESULT");
    }


    public ExamBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing t_exam does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT gives each inserted row a larger _id than any used before, so ids of
        // deleted records are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"t_exam\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"CONTENT\" TEXT," + // 4: content
                "\"RESULT\" INTEGER NOT NULL );"); // 5: result
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_exam\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ExamBean entity) {
        // Clearing first keeps a null date or content from inheriting the previous entity's value
        // when the statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite picks the next AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // score, duration and result are ints and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getDuration());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getResult());
    }

    @Override
    public void readEntity(Cursor cursor, ExamBean entity, int offset) {
        // Refills an existing entity, reading column offset+k for property ordinal k.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The int columns are read without an isNull check, which the NOT NULL constraints back
        // up.
        entity.setScore(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResult(cursor.getInt(offset + 5));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset+0 is _id, and NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement type, so both must
     * change together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ExamBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getDuration());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getResult());
    }

    @Override
    public Long getKey(ExamBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamBean entity) {
        // Requires a non-null entity; returns false while id is still null, for example before an
        // insert sets it.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ExamBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from the six-argument constructor with its arguments in column order;
        // with offset 0, _id is read from column 0 and result from column 5.
        ExamBean entity = new ExamBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
                cursor.getInt(offset + 2), // score
                cursor.getInt(offset + 3), // duration
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.getInt(offset + 5) // result
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(ExamBean entity, long rowId) {
        // Stores the rowid SQLite returned, so the caller's entity knows its _id right after
        // insert; because _id is the INTEGER PRIMARY KEY, the rowid and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
}
