/*
 * Implements the Room database for two tables, quran_surahs and translate_surahs, which share one
 * column layout. createOpenHelper builds a schema delegate that creates, validates and drops the
 * tables and forwards create and open events to the registered callbacks. It then hands that
 * delegate to the configured SQLite helper factory. createInvalidationTracker watches the same two
 * tables, clearAllTables deletes their rows in one transaction, and quranDao builds the DAO lazily
 * and only once.
 */
package com.mivirel.ummahnetwork.Database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.QuranDao;
import app.dao.QuranDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class QuranDatabase_Impl extends QuranDatabase {
  /**
   * Volatile, so the unlocked read in quranDao sees a fully built DAO that another thread
   * published.
   */
  public volatile QuranDao _quranDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Builds the open helper. The first string passed to RoomOpenHelper at the end must equal the
    // identity hash written into room_master_table in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Delegate version 7 is the schema version Room compares with the version stored in the file
      // when deciding whether to migrate.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables get number as an INTEGER primary key and five TEXT columns, with no NOT NULL
        // constraints. IF NOT EXISTS lets this run on an existing file without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quran_surahs` (`number` INTEGER, `name` TEXT, `englishName` TEXT, `englishNameTranslation` TEXT, `revelationType` TEXT, `ayahs` TEXT, PRIMARY KEY(`number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translate_surahs` (`number` INTEGER, `name` TEXT, `englishName` TEXT, `englishNameTranslation` TEXT, `revelationType` TEXT, `ayahs` TEXT, PRIMARY KEY(`number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this fixed id. The hash literal must match
        // the one passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c0dccf4ca0dcafbad26d06df671b18e')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of quran_surahs and compares it with what TableInfo.read finds
        // in the file. Any difference in columns, keys or indices makes validation fail, and the
        // message shows both shapes.
        final HashMap<String, TableInfo.Column> _columnsQuran = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type, not-null false, primary-key position, no default
        // and created-from 1. Position 1 marks number as the first and only key column, and 0
        // marks a non-key column.
        _columnsQuran.put("number", new TableInfo.Column("number", "INTEGER", false, 1, null, 1));
        _columnsQuran.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsQuran.put("englishName", new TableInfo.Column("englishName", "TEXT", false, 0, null, 1));
        _columnsQuran.put("englishNameTranslation", new TableInfo.Column("englishNameTranslation", "TEXT", false, 0, null, 1));
        _columnsQuran.put("revelationType", new TableInfo.Column("revelationType", "TEXT", false, 0, null, 1));
        _columnsQuran.put("ayahs", new TableInfo.Column("ayahs", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuran = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuran = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuran = new TableInfo("quran_surahs", _columnsQuran, _foreignKeysQuran, _indicesQuran);
        final TableInfo _existingQuran = TableInfo.read(_db, "quran_surahs");
        if (! _infoQuran.equals(_existingQuran)) {
          return new RoomOpenHelper.ValidationResult(false, "quran_surahs(com.mivirel.ummahnetwork.Models.Surah).\n"
                  + " Expected:\n" + _infoQuran + "\n"
                  + " Found:\n" + _existingQuran);
        }
        // The same check runs for translate_surahs, whose expected columns are identical.
        // quran_surahs is checked first, so a mismatch there is the only one reported.
        final HashMap<String, TableInfo.Column> _columnsTranslateSurahs = new HashMap<String, TableInfo.Column>(6);
        _columnsTranslateSurahs.put("number", new TableInfo.Column("number", "INTEGER", false, 1, null, 1));
        _columnsTranslateSurahs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("englishName", new TableInfo.Column("englishName", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("englishNameTranslation", new TableInfo.Column("englishNameTranslation", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("revelationType", new TableInfo.Column("revelationType", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("ayahs", new TableInfo.Column("ayahs", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateSurahs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateSurahs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateSurahs = new TableInfo("translate_surahs", _columnsTranslateSurahs, _foreignKeysTranslateSurahs, _indicesTranslateSurahs);
        final TableInfo _existingTranslateSurahs = TableInfo.read(_db, "translate_surahs");
        if (! _infoTranslateSurahs.equals(_existingTranslateSurahs)) {
          return new RoomOpenHelper.ValidationResult(false, "translate_surahs(com.mivirel.ummahnetwork.Models.TranslateSurah).\n"
                  + " Expected:\n" + _infoTranslateSurahs + "\n"
                  + " Found:\n" + _existingTranslateSurahs);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Drops only the two entity tables; room_master_table is left in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `quran_surahs`");
        _db.execSQL("DROP TABLE IF EXISTS `translate_surahs`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs the builder's callbacks (QuranDatabase.roomCallback) once the tables are new.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Without this the database never counts as open and its InvalidationTracker never starts,
        // so LiveData queries would not re-run after inserts.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "9c0dccf4ca0dcafbad26d06df671b18e", "d164857a7e64dae0e35f2241068e5d33");
    // The context is required. The name is passed through as given, and a null name gives an
    // in-memory database.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker observes just the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same two tables created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quran_surahs","translate_surahs");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. Both deletes share one transaction, so either both tables are
    // emptied or neither is.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `quran_surahs`");
      _db.execSQL("DELETE FROM `translate_surahs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally block after the transaction ends. A full WAL checkpoint writes
      // the changes into the main file, and VACUUM then shrinks it. SQLite refuses VACUUM inside a
      // transaction, hence the inTransaction test for a caller's outer transaction that is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuranDao quranDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second test
    // under the lock ensures only one QuranDao_Impl is built, even if two threads arrive together.
    if (_quranDao != null) {
      return _quranDao;
    } else {
      synchronized(this) {
        if(_quranDao == null) {
          _quranDao = new QuranDao_Impl(this);
        }
        return _quranDao;
      }
    }
  }
}
