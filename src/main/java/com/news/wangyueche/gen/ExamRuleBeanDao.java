/*
 * Maps ExamRuleBean objects to and from rows of t_exam_rule for greenDAO's AbstractDao, which
 * calls these overrides while it inserts, updates and loads. All fifteen columns follow one order.
 * Property ordinal n is bind index n+1 in both bindValues methods and cursor column offset+n in
 * both readEntity methods, so adding or moving a column means changing Properties, both bind
 * methods and both read methods together. Nullable String and id fields are left unbound or read
 * back as null, while the int fields are always bound and read with getInt. The Long id is the
 * key, taken from the row id after an insert.
 */
package com.news.wangyueche.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

import bean.ExamRuleBean;

/**
 * DAO for the t_exam_rule table, keyed by the Long _id column. The table comes with the bundled or
 * downloaded database; the app never creates it.
 */
public class ExamRuleBeanDao extends AbstractDao<ExamRuleBean, Long> {

    public static final String TABLENAME = "t_exam_rule";

    /**
     * Properties of entity ExamRuleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals here set the order for binding and reading. Rule_type, ordinal 3, is bound
         * at index 4 and read at cursor offset+3. Only Id is flagged as the primary key, and its
         * column is _id rather than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Car_type = new Property(1, String.class, "carType", false, "CAR_TYPE");
        public final static Property Car_name = new Property(2, String.class, "carName", false, "CAR_NAME");
        public final static Property Rule_type = new Property(3, int.class, "ruleType", false, "RULE_TYPE");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property Version = new Property(6, int.class, "version", false, "VERSION");
        public final static Property Total = new Property(7, int.class, "total", false, "TOTAL");
        public final static Property Count = new Property(8, int.class, "count", false, "COUNT");
        public final static Property Update_time = new Property(9, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Question_num = new Property(10, int.class, "questionNum", false, "QUESTION_NUM");
        public final static Property Total_time = new Property(11, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property Pass_score = new Property(12, int.class, "passScore", false, "PASS_SCORE");
        public final static Property Full_score = new Property(13, int.class, "fullScore", false, "FULL_SCORE");
        public final static Property Rule_json = new Property(14, String.class, "ruleJson", false, "RULE_JSON");
    }


    /**
     * The config carries the table and column setup; both arguments go straight to the base class,
     * and no extra state is kept here.
     */
    public ExamRuleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ExamRuleBean entity) {
        // The statement is reused across rows, so earlier values are cleared first. A null String
        // or id then stays unbound and is written as NULL instead of keeping the previous row's
        // value.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so the insert supplies no key of its own and
        // updateKeyAfterInsert copies the resulting row id back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(2, carType);
        }

        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(3, carName);
        }
        // Int fields are bound with no null check, so these columns are never written as NULL from
        // here.
        stmt.bindLong(4, entity.getRuleType());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
        stmt.bindLong(7, entity.getVersion());
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCount());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
        stmt.bindLong(11, entity.getQuestionNum());
        stmt.bindLong(12, entity.getTotalTime());
        stmt.bindLong(13, entity.getPassScore());
        stmt.bindLong(14, entity.getFullScore());

        String ruleJson = entity.getRuleJson();
        if (ruleJson != null) {
            stmt.bindString(15, ruleJson);
        }
    }

    /**
     * Fills an existing entity in place. The offset is where this table's first column sits in the
     * cursor row, so the same code works when other columns come before it.
     */
    @Override
    public void readEntity(Cursor cursor, ExamRuleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCarName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRuleType(cursor.getInt(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersion(cursor.getInt(offset + 6));
        entity.setTotal(cursor.getInt(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestionNum(cursor.getInt(offset + 10));
        entity.setTotalTime(cursor.getInt(offset + 11));
        entity.setPassScore(cursor.getInt(offset + 12));
        entity.setFullScore(cursor.getInt(offset + 13));
        entity.setRuleJson(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * Reads only the key column at offset and returns null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Binds the same values in the same order as the SQLiteStatement version, but through
     * greenDAO's database abstraction. The two must stay identical, or rows would be written
     * differently depending on which statement type is used.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ExamRuleBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(2, carType);
        }

        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(3, carName);
        }
        stmt.bindLong(4, entity.getRuleType());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
        stmt.bindLong(7, entity.getVersion());
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCount());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
        stmt.bindLong(11, entity.getQuestionNum());
        stmt.bindLong(12, entity.getTotalTime());
        stmt.bindLong(13, entity.getPassScore());
        stmt.bindLong(14, entity.getFullScore());

        String ruleJson = entity.getRuleJson();
        if (ruleJson != null) {
            stmt.bindString(15, ruleJson);
        }
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(ExamRuleBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so a null argument throws NullPointerException.
     * A bean with no id yet reports false.
     */
    @Override
    public boolean hasKey(ExamRuleBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run updates on entities of this type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a fresh entity through its all-fields constructor. The argument order must match the
     * column order, with the same null checks as the in-place readEntity.
     */
    @Override
    public ExamRuleBean readEntity(Cursor cursor, int offset) {
        ExamRuleBean entity = new ExamRuleBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carName
                cursor.getInt(offset + 3), // ruleType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
                cursor.getInt(offset + 6), // version
                cursor.getInt(offset + 7), // total
                cursor.getInt(offset + 8), // count
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // updateTime
                cursor.getInt(offset + 10), // questionNum
                cursor.getInt(offset + 11), // totalTime
                cursor.getInt(offset + 12), // passScore
                cursor.getInt(offset + 13), // fullScore
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // ruleJson
        );
        return entity;
    }

    /**
     * Receives the new SQLite row id after an insert, writes it onto the entity and returns it as
     * the key. For example, an insert that gets row id 7 leaves entity.getId() equal to 7.
     */
    @Override
    public final Long updateKeyAfterInsert(ExamRuleBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
}
