/*
 * Maps QuestionBean2 objects to rows of the t_question table for greenDAO, using fourteen columns
 * that are read and written by position. The key type is Void: getKey, readKey and
 * updateKeyAfterInsert return null, and hasKey returns false. As a result, the ID column is stored
 * and loaded as ordinary data and never serves as an identity here. The bindValues overloads copy
 * fields into parameters at ordinal plus one and leave null objects unbound. The readEntity
 * methods rebuild fields from a cursor at an offset. The column order in Properties, the bind
 * positions and the cursor offsets must change together.
 */
package com.news.wangyueche.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

import bean.QuestionBean2;

public class QuestionBeanDao extends AbstractDao<QuestionBean2, Void> {

    public static final String TABLENAME = "t_question";

    /**
     * Properties of entity QuestionBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike t_version's key, ID has the primary-key flag false and is named ID rather than
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Option_a = new Property(2, String.class, "option_a", false, "OPTION_A");
        public final static Property Option_b = new Property(3, String.class, "option_b", false, "OPTION_B");
        public final static Property Option_c = new Property(4, String.class, "option_c", false, "OPTION_C");
        public final static Property Option_d = new Property(5, String.class, "option_d", false, "OPTION_D");
        public final static Property Option_e = new Property(6, String.class, "option_e", false, "OPTION_E");
        public final static Property Option_f = new Property(7, String.class, "option_f", false, "OPTION_F");
        public final static Property Capter_id = new Property(8, String.class, "capter_id", false, "CAPTER_ID");
        /**
         * Answer, Option_type and Difficulty are primitive ints, so they are always bound; the
         * String and Double properties may be null.
         */
        public final static Property Answer = new Property(9, int.class, "answer", false, "ANSWER");
        public final static Property Option_type = new Property(10, int.class, "option_type", false, "OPTION_TYPE");
        public final static Property Explains = new Property(11, String.class, "explains", false, "EXPLAINS");
        public final static Property Difficulty = new Property(12, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property Wrong_rate = new Property(13, Double.class, "wrong_rate", false, "WRONG_RATE");
    }


    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuestionBean2 entity) {
        // Resets all fourteen parameters to NULL so that a null field cannot inherit the value
        // bound for the previous entity on a reused statement.
        stmt.clearBindings();

        // Each object field is bound only when non-null; a missing question, option, capter_id,
        // explains or wrong_rate stays NULL in the row.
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

        String capter_id = entity.getCapter_id();
        if (capter_id != null) {
            stmt.bindString(9, capter_id);
        }
        // Primitive getters cannot return null, so positions 10, 11 and 13 are bound
        // unconditionally.
        stmt.bindLong(10, entity.getAnswer());
        stmt.bindLong(11, entity.getOption_type());

        String explains = entity.getExplains();
        if (explains != null) {
            stmt.bindString(12, explains);
        }
        stmt.bindLong(13, entity.getDifficulty());

        // Position 14 is the last parameter and matches ordinal 13; the value is bound through
        // bindDouble.
        Double wrong_rate = entity.getWrong_rate();
        if (wrong_rate != null) {
            stmt.bindDouble(14, wrong_rate);
        }
    }

    /**
     * Refills an existing entity at offset plus ordinal; with offset 0, QUESTION comes from column
     * 1 and WRONG_RATE from column 13.
     */
    @Override
    public void readEntity(Cursor cursor, QuestionBean2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOption_a(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOption_b(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOption_c(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOption_d(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption_e(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOption_f(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCapter_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The int columns are read without the isNull check applied to the object-typed columns.
        entity.setAnswer(cursor.getInt(offset + 9));
        entity.setOption_type(cursor.getInt(offset + 10));
        entity.setExplains(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDifficulty(cursor.getInt(offset + 12));
        entity.setWrong_rate(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
    }

    /**
     * A Void key has no column, so the cursor is not read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; both must bind the
     * same positions.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, QuestionBean2 entity) {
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

        String capter_id = entity.getCapter_id();
        if (capter_id != null) {
            stmt.bindString(9, capter_id);
        }
        stmt.bindLong(10, entity.getAnswer());
        stmt.bindLong(11, entity.getOption_type());

        String explains = entity.getExplains();
        if (explains != null) {
            stmt.bindString(12, explains);
        }
        stmt.bindLong(13, entity.getDifficulty());

        Double wrong_rate = entity.getWrong_rate();
        if (wrong_rate != null) {
            stmt.bindDouble(14, wrong_rate);
        }
    }

    /**
     * Returns null for every entity, so no key is available to key-based operations.
     */
    @Override
    public Void getKey(QuestionBean2 entity) {
        return null;
    }

    /**
     * Returns false whatever the id field holds.
     */
    @Override
    public boolean hasKey(QuestionBean2 entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Argument order of the fourteen-argument constructor must follow ordinals 0 to 13.
     */
    @Override
    public QuestionBean2 readEntity(Cursor cursor, int offset) {
        QuestionBean2 entity = new QuestionBean2( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // question
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // option_a
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option_b
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // option_c
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option_d
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option_e
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // option_f
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // capter_id
                cursor.getInt(offset + 9), // answer
                cursor.getInt(offset + 10), // option_type
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // explains
                cursor.getInt(offset + 12), // difficulty
                cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13) // wrong_rate
        );
        return entity;
    }

    @Override
    public final Void updateKeyAfterInsert(QuestionBean2 entity, long rowId) {
        // The insert's rowId is discarded and the entity's id is left as it was, because ID is not
        // tied to the rowid.
        return null;
    }
}
