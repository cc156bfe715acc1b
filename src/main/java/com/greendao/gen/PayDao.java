/*
 * Maps the Pay entity to the PAY table: the static methods create and drop the table, the bind
 * methods copy an entity's fields into an insert or update statement, and the read methods build
 * or refill a Pay from a cursor row. The column order _id, ROOM_ID, TIME is shared by the CREATE
 * TABLE, the Properties ordinals, the 1-based bind indices and the cursor offsets, so all four
 * must change together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.quanelin.myframe.bean.room.Pay;

/**
 * DAO for table "PAY".
 */
public class PayDao extends AbstractDao<Pay, Long> {

    public static final String TABLENAME = "PAY";

    /**
     * Properties of entity Pay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the table and in each row read, which is why
         * readEntity reads _id at offset + 0. The true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "ROOM_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }


    public PayDao(DaoConfig config) {
        super(config);
    }

    public PayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is INTEGER NOT NULL because the entity holds it as a primitive long, while _id and
        // ROOM_ID may be NULL. A NULL _id lets SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"PAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ROOM_ID\" TEXT," + // 1: roomId
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pay entity) {
        // Clearing first matters because the statement is reused: a null field below is skipped,
        // and without the clear it would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pay entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a cursor with other
        // columns ahead of them still reads the key from the right place.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Pay readEntity(Cursor cursor, int offset) {
        Pay entity = new Pay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomId
            cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pay entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Pay entity, long rowId) {
        // After an insert, the database row id becomes the key; an entity inserted with a null
        // _id, for example, comes back holding its assigned id, say 7.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pay entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Pay entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
