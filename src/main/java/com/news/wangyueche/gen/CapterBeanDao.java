/*
 * Maps CapterBean objects to t_capter rows for greenDAO. Each Property carries a zero-based
 * ordinal: that ordinal is the cursor column read in readEntity, and the ordinal plus one is the
 * parameter index bound in bindValues. The Properties order, both bindValues overloads and both
 * readEntity methods must therefore change together. The constructor hands its DaoConfig and
 * DaoSession to AbstractDao, which calls these methods while loading and saving.
 */
package com.news.wangyueche.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

import bean.CapterBean;

/**
 * DAO for the t_capter table (chapters), keyed by the Long _id column. The table comes with the
 * bundled or downloaded database; the app never creates it.
 */
public class CapterBeanDao extends AbstractDao<CapterBean, Long> {

    public static final String TABLENAME = "t_capter";

    /**
     * Properties of entity CapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is _id, and the true flag marks it as the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Area_code = new Property(2, String.class, "areaCode", false, "AREA_CODE");
        public final static Property City_code = new Property(3, String.class, "cityCode", false, "CITY_CODE");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        /**
         * Total is a primitive int, so unlike the String columns it has no null state in the
         * entity.
         */
        public final static Property Total = new Property(5, int.class, "total", false, "TOTAL");
    }


    public CapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CapterBean entity) {
        // Clears earlier bindings so a null field leaves its parameter NULL, rather than keeping
        // the value bound for the previous entity when the statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, which means NULL in the statement.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
        // Always bound, because total has no null case.
        stmt.bindLong(6, entity.getTotal());
    }

    @Override
    public void readEntity(Cursor cursor, CapterBean entity, int offset) {
        // Fills an existing entity in place, reading column offset+k for property ordinal k.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check here, unlike the String columns, because total is an int.
        entity.setTotal(cursor.getInt(offset + 5));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Same bindings as the SQLiteStatement overload, but for greenDAO's DatabaseStatement wrapper;
     * a column change must be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CapterBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
        stmt.bindLong(6, entity.getTotal());
    }

    @Override
    public Long getKey(CapterBean entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CapterBean entity) {
        // Needs a non-null entity; returns true once an id has been set, for example after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CapterBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean through its six-argument constructor in column order. offset lets the
        // row start later in a joined cursor: with offset 6, _id is read from column 6 and total
        // from column 11.
        CapterBean entity = new CapterBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
                cursor.getInt(offset + 5) // total
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(CapterBean entity, long rowId) {
        // Writes the SQLite rowid back into the entity, so an insert that returns 42 leaves
        // getId() equal to 42.
        entity.setId(rowId);
        return rowId;
    }
}
