/*
 * Maps CaricatureDirectoryBean objects to rows of the CARICATURE_DIRECTORY_BEAN SQLite table for
 * greenDAO's AbstractDao. Rows are keyed by a nullable Long stored in _id. On writes, bindValues
 * fills statement parameters 1–8 from the getters and leaves null fields unbound, then
 * updateKeyAfterInsert copies the new row id back onto the entity. On reads, readKey and
 * readEntity take columns offset+0 to offset+7 from a cursor. The chapter list is kept as one TEXT
 * column through a single converter used in both directions, so the column order in Properties,
 * createTable, the bind indexes and the cursor offsets must stay in step.
 */
package com.jalnotro.helpservice.module_caricature.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CaricatureDirectoryBeanDao extends AbstractDao<CaricatureDirectoryBean, Long> {

    /**
     * The same name is hard-coded in the createTable and dropTable SQL, so a rename has to change
     * all three.
     */
    public static final String TABLENAME = "CARICATURE_DIRECTORY_BEAN";

    /**
     * Properties of entity CaricatureDirectoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–7 are both the cursor offsets in readEntity and the bind index minus one in
         * bindValues; _id is the only property flagged as primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public final static Property HeaderImg = new Property(2, String.class, "headerImg", false, "HEADER_IMG");
        public final static Property ComicName = new Property(3, String.class, "comicName", false, "COMIC_NAME");
        public final static Property HaveSeeIndexChapter = new Property(4, int.class, "haveSeeIndexChapter", false, "HAVE_SEE_INDEX_CHAPTER");
        public final static Property IsSelect = new Property(5, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsExit = new Property(6, boolean.class, "isExit", false, "IS_EXIT");
        public final static Property ChapterList = new Property(7, String.class, "chapterList", false, "CHAPTER_LIST");
    }

    /**
     * Serializes the whole chapter list into the CHAPTER_LIST string on write and rebuilds the
     * list from it on read.
     */
    private final CaricatureDirectoryBean.ChapterListBean_Converter chapterListConverter = new CaricatureDirectoryBean.ChapterListBean_Converter();


    public CaricatureDirectoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes itself so the base class can reach the session.
     */
    public CaricatureDirectoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS ", so creating a table that already
        // exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign _id when it is left unbound; the three NOT NULL columns
        // hold primitives (int and two booleans), which bindValues binds every time.
        db.execSQL("CREATE TABLE " + constraint + "\"CARICATURE_DIRECTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"COMIC_ID\" TEXT," + // 1: comicId
                "\"HEADER_IMG\" TEXT," + // 2: headerImg
                "\"COMIC_NAME\" TEXT," + // 3: comicName
                "\"HAVE_SEE_INDEX_CHAPTER\" INTEGER NOT NULL ," + // 4: haveSeeIndexChapter
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 5: isSelect
                "\"IS_EXIT\" INTEGER NOT NULL ," + // 6: isExit
                "\"CHAPTER_LIST\" TEXT);"); // 7: chapterList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARICATURE_DIRECTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CaricatureDirectoryBean entity) {
        // Statements are reused, and null fields below are skipped rather than bound, so without
        // clearing first a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Leaving a null _id unbound lets SQLite pick a fresh autoincrement key on insert.
            stmt.bindLong(1, _id);
        }
 
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
 
        String headerImg = entity.getHeaderImg();
        if (headerImg != null) {
            stmt.bindString(3, headerImg);
        }
 
        String comicName = entity.getComicName();
        if (comicName != null) {
            stmt.bindString(4, comicName);
        }
        stmt.bindLong(5, entity.getHaveSeeIndexChapter());
        // Booleans are stored as 1 or 0, e.g. isSelect true binds 1; readEntity maps any non-zero
        // value back to true.
        stmt.bindLong(6, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsExit() ? 1L: 0L);
 
        List<CaricatureDirectoryBean.ChapterListBean> chapterList = entity.getChapterList();
        if (chapterList != null) {
            // A null list leaves CHAPTER_LIST as NULL, which reads back as a null list, not an
            // empty one.
            stmt.bindString(8, chapterListConverter.convertToDatabaseValue(chapterList));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload binding for binding; a change to one must be made in
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CaricatureDirectoryBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
 
        String headerImg = entity.getHeaderImg();
        if (headerImg != null) {
            stmt.bindString(3, headerImg);
        }
 
        String comicName = entity.getComicName();
        if (comicName != null) {
            stmt.bindString(4, comicName);
        }
        stmt.bindLong(5, entity.getHaveSeeIndexChapter());
        stmt.bindLong(6, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsExit() ? 1L: 0L);
 
        List<CaricatureDirectoryBean.ChapterListBean> chapterList = entity.getChapterList();
        if (chapterList != null) {
            stmt.bindString(8, chapterListConverter.convertToDatabaseValue(chapterList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor, so the key is at offset+0
        // and comes back null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CaricatureDirectoryBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; nullable columns become null, while the int
        // and boolean columns are read directly because their columns are NOT NULL.
        CaricatureDirectoryBean entity = new CaricatureDirectoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headerImg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // comicName
            cursor.getInt(offset + 4), // haveSeeIndexChapter
            cursor.getShort(offset + 5) != 0, // isSelect
            cursor.getShort(offset + 6) != 0, // isExit
            cursor.isNull(offset + 7) ? null : chapterListConverter.convertToEntityProperty(cursor.getString(offset + 7)) // chapterList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CaricatureDirectoryBean entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column mapping as
        // the constructor-based read above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeaderImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComicName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHaveSeeIndexChapter(cursor.getInt(offset + 4));
        entity.setIsSelect(cursor.getShort(offset + 5) != 0);
        entity.setIsExit(cursor.getShort(offset + 6) != 0);
        entity.setChapterList(cursor.isNull(offset + 7) ? null : chapterListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CaricatureDirectoryBean entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so holds the SQLite rowid, which is why the insert's
        // rowId becomes the entity's key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CaricatureDirectoryBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CaricatureDirectoryBean entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on these entities.
        return true;
    }
    
}
