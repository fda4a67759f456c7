/*
 * Maps ContactsInfo objects to rows of the CONTACTS_INFO table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods copy an entity's fields into statement
 * parameters for writes, and readKey and readEntity rebuild keys and entities from cursor rows.
 * After an insert, updateKeyAfterInsert stores the new row id back in the entity. All of these
 * rely on one fixed column order, cid first and jcTime last, so a column change must be made in
 * every method alike.
 */
package com.dorrivik.trjc.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrivik.trjc.data.ContactsInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACTS_INFO".
 */
public class ContactsInfoDao extends AbstractDao<ContactsInfo, Long> {

    /**
     * Must match the table name quoted in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "CONTACTS_INFO";

    /**
     * Properties of entity ContactsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, 0 to 9, and must equal the cursor offset
         * used in readEntity and be one less than the bind index in bindValues; only Cid is the
         * primary key, stored in column _id.
         */
        public final static Property Cid = new Property(0, Long.class, "cid", true, "_id");
        public final static Property Tem = new Property(1, String.class, "tem", false, "TEM");
        public final static Property Hum = new Property(2, String.class, "hum", false, "HUM");
        public final static Property Ec = new Property(3, String.class, "ec", false, "EC");
        public final static Property Ph = new Property(4, String.class, "ph", false, "PH");
        public final static Property N = new Property(5, String.class, "n", false, "N");
        public final static Property P = new Property(6, String.class, "p", false, "P");
        public final static Property K = new Property(7, String.class, "k", false, "K");
        public final static Property Fl = new Property(8, String.class, "fl", false, "FL");
        public final static Property JcTime = new Property(9, String.class, "jcTime", false, "JC_TIME");
    }


    public ContactsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ContactsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls leave an existing table in place instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign an _id when none is bound and never reuse ids of
        // deleted rows; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: cid
                "\"TEM\" TEXT," + // 1: tem
                "\"HUM\" TEXT," + // 2: hum
                "\"EC\" TEXT," + // 3: ec
                "\"PH\" TEXT," + // 4: ph
                "\"N\" TEXT," + // 5: n
                "\"P\" TEXT," + // 6: p
                "\"K\" TEXT," + // 7: k
                "\"FL\" TEXT," + // 8: fl
                "\"JC_TIME\" TEXT);"); // 9: jcTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsInfo entity) {
        // The statement can be reused across entities, so old bindings are cleared first; a field
        // skipped below because it is null is then bound as SQL NULL.
        stmt.clearBindings();
 
        Long cid = entity.getCid();
        if (cid != null) {
            // Bind indexes are 1-based, one more than the property index: cid at 1 through jcTime
            // at 10. When cid is null nothing is bound, so on insert SQLite picks the id.
            stmt.bindLong(1, cid);
        }
 
        String tem = entity.getTem();
        if (tem != null) {
            stmt.bindString(2, tem);
        }
 
        String hum = entity.getHum();
        if (hum != null) {
            stmt.bindString(3, hum);
        }
 
        String ec = entity.getEc();
        if (ec != null) {
            stmt.bindString(4, ec);
        }
 
        String ph = entity.getPh();
        if (ph != null) {
            stmt.bindString(5, ph);
        }
 
        String n = entity.getN();
        if (n != null) {
            stmt.bindString(6, n);
        }
 
        String p = entity.getP();
        if (p != null) {
            stmt.bindString(7, p);
        }
 
        String k = entity.getK();
        if (k != null) {
            stmt.bindString(8, k);
        }
 
        String fl = entity.getFl();
        if (fl != null) {
            stmt.bindString(9, fl);
        }
 
        String jcTime = entity.getJcTime();
        if (jcTime != null) {
            stmt.bindString(10, jcTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsInfo entity) {
        // Same binding as the DatabaseStatement overload, for the raw SQLiteStatement; both must
        // stay in step with each other and with the column order.
        stmt.clearBindings();
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(1, cid);
        }
 
        String tem = entity.getTem();
        if (tem != null) {
            stmt.bindString(2, tem);
        }
 
        String hum = entity.getHum();
        if (hum != null) {
            stmt.bindString(3, hum);
        }
 
        String ec = entity.getEc();
        if (ec != null) {
            stmt.bindString(4, ec);
        }
 
        String ph = entity.getPh();
        if (ph != null) {
            stmt.bindString(5, ph);
        }
 
        String n = entity.getN();
        if (n != null) {
            stmt.bindString(6, n);
        }
 
        String p = entity.getP();
        if (p != null) {
            stmt.bindString(7, p);
        }
 
        String k = entity.getK();
        if (k != null) {
            stmt.bindString(8, k);
        }
 
        String fl = entity.getFl();
        if (fl != null) {
            stmt.bindString(9, fl);
        }
 
        String jcTime = entity.getJcTime();
        if (jcTime != null) {
            stmt.bindString(10, jcTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so column 0 of this table is
        // read at offset + 0; the isNull check makes a NULL key come back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactsInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, cid first, and must match the order of the
        // ContactsInfo constructor's parameters; each NULL column becomes a null field.
        ContactsInfo entity = new ContactsInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tem
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ec
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ph
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // n
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // p
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // k
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // jcTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactsInfo entity, int offset) {
        // Overwrites every field of an existing instance from the row at offset, setting a field
        // to null when its column is NULL.
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTem(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPh(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setP(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setK(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJcTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactsInfo entity, long rowId) {
        // For a table with an INTEGER PRIMARY KEY the insert's row id is the _id value, so storing
        // it makes the entity carry its new key.
        entity.setCid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactsInfo entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsInfo entity) {
        // A null cid marks an entity that has no row yet.
        return entity.getCid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changed fields of existing rows back to the
        // table.
        return true;
    }
    
}
