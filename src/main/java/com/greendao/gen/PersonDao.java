/*
 * Maps the Person entity to the nine-column PERSON table: createTable and dropTable shape the
 * table, the two bindValues overloads copy a Person into a statement for insert or update, and
 * readKey and the readEntity overloads turn a cursor row back into a Person. The column order in
 * CREATE TABLE, the Properties ordinals, the bind indices (ordinal + 1) and the cursor offsets all
 * follow the same list, so adding or moving a field means changing each of them. Text and key
 * columns may be NULL; the double and int fields are primitives and their columns are NOT NULL.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.quanelin.myframe.bean.Person;

/**
 * DAO for table "PERSON".
 */
public class PersonDao extends AbstractDao<Person, Long> {

    public static final String TABLENAME = "PERSON";

    /**
     * Properties of entity Person.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column index used in readEntity; for example, Vip has ordinal 5,
         * is bound at index 6 and is read at offset + 5.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Total_account = new Property(3, double.class, "total_account", false, "TOTAL_ACCOUNT");
        public final static Property Nick_name = new Property(4, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Vip = new Property(5, int.class, "vip", false, "VIP");
        public final static Property Head_img = new Property(6, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Level_integral = new Property(7, double.class, "level_integral", false, "LEVEL_INTEGRAL");
        public final static Property Next_level_integral = new Property(8, double.class, "next_level_integral", false, "NEXT_LEVEL_INTEGRAL");
    }


    public PersonDao(DaoConfig config) {
        super(config);
    }

    public PersonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The REAL and INTEGER NOT NULL columns match the primitive getters, which always return a
        // value. The TEXT columns and _id accept NULL, and a NULL _id makes SQLite pick the next
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"PHONE\" TEXT," + // 2: phone
                "\"TOTAL_ACCOUNT\" REAL NOT NULL ," + // 3: total_account
                "\"NICK_NAME\" TEXT," + // 4: nick_name
                "\"VIP\" INTEGER NOT NULL ," + // 5: vip
                "\"HEAD_IMG\" TEXT," + // 6: head_img
                "\"LEVEL_INTEGRAL\" REAL NOT NULL ," + // 7: level_integral
                "\"NEXT_LEVEL_INTEGRAL\" REAL NOT NULL );"); // 8: next_level_integral
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Person entity) {
        // The statement can be reused across entities, so clearing it turns every null String
        // skipped below into a bound NULL instead of a leftover value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        // The primitive fields are bound with no null check because they cannot be null; a
        // total_account of 0.0 is stored as 0.0, not NULL.
        stmt.bindDouble(4, entity.getTotal_account());

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(5, nick_name);
        }
        // vip is an int and goes in through bindLong, widened to long; getInt reads it back at
        // offset + 5.
        stmt.bindLong(6, entity.getVip());

        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(7, head_img);
        }
        stmt.bindDouble(8, entity.getLevel_integral());
        stmt.bindDouble(9, entity.getNext_level_integral());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Person entity) {
        // Binds the same values as the DatabaseStatement overload above, for the SQLiteStatement
        // path; the two must list the same indices in the same order.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        stmt.bindDouble(4, entity.getTotal_account());

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(5, nick_name);
        }
        stmt.bindLong(6, entity.getVip());

        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(7, head_img);
        }
        stmt.bindDouble(8, entity.getLevel_integral());
        stmt.bindDouble(9, entity.getNext_level_integral());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column; a row whose _id is NULL gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Person readEntity(Cursor cursor, int offset) {
        // The arguments follow the order of Person's nine-argument constructor. The NOT NULL
        // columns are read without an isNull check.
        Person entity = new Person( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.getDouble(offset + 3), // total_account
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nick_name
            cursor.getInt(offset + 5), // vip
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // head_img
            cursor.getDouble(offset + 7), // level_integral
            cursor.getDouble(offset + 8) // next_level_integral
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Person entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form, so
        // the caller keeps the same object, for example on a refresh.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotal_account(cursor.getDouble(offset + 3));
        entity.setNick_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVip(cursor.getInt(offset + 5));
        entity.setHead_img(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel_integral(cursor.getDouble(offset + 7));
        entity.setNext_level_integral(cursor.getDouble(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(Person entity, long rowId) {
        // Stores the row id SQLite assigned on insert into _id and returns it as the key, so a
        // Person inserted with a null _id afterwards holds its id.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Person entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Person entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh work on Person, since it has a primary key
        // column.
        return true;
    }

}
