package com.mivirel.ummahnetwork.Database;

import android.content.Context;

import app.dao.QuranDao;
import app.dao.QuranDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import v0.f_2;
import v0.h_2;

public final class QuranDatabase_Impl extends QuranDatabase {
  public volatile QuranDao _quranDao;

  @Override
  public y0.b_2 e(v0.a_2 configuration) {
    // Builds the open helper. The first string passed to h_2 at the end must equal the identity
    // hash written into room_master_table in a.
    final h_2 _openCallback = new h_2(configuration, new h_2.a_2(7) {
      @Override
      public void a(y0.a_2 _db) {
        final z0.a_2 _frameworkDb = (z0.a_2) _db;
        // IF NOT EXISTS keeps these statements from failing on a database that already has the
        // tables.
        _frameworkDb.n.execSQL("CREATE TABLE IF NOT EXISTS `quran_surahs` (`number` INTEGER, `name` TEXT, `englishName` TEXT, `englishNameTranslation` TEXT, `revelationType` TEXT, `ayahs` TEXT, PRIMARY KEY(`number`))");
        _frameworkDb.n.execSQL("CREATE TABLE IF NOT EXISTS `translate_surahs` (`number` INTEGER, `name` TEXT, `englishName` TEXT, `englishNameTranslation` TEXT, `revelationType` TEXT, `ayahs` TEXT, PRIMARY KEY(`number`))");
        _frameworkDb.n.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this fixed id. The hash literal must match
        // the one passed to h_2 below.
        _frameworkDb.n.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c0dccf4ca0dcafbad26d06df671b18e')");
      }

      @Override
      public h_2.b_2 b(y0.a_2 _db) {
        // The capacity of six matches the six columns declared in the CREATE statement for
        // quran_surahs.
        final HashMap<String, x0.c_2.a_2> _columnsQuran = new HashMap<String, x0.c_2.a_2>(6);
        // Only `number` has a nonzero fourth argument, matching PRIMARY KEY(`number`) in the
        // CREATE statement. Every other column passes 0.
        _columnsQuran.put("number", new x0.c_2.a_2("number", "INTEGER", false, 1, null, 1));
        _columnsQuran.put("name", new x0.c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsQuran.put("englishName", new x0.c_2.a_2("englishName", "TEXT", false, 0, null, 1));
        _columnsQuran.put("englishNameTranslation", new x0.c_2.a_2("englishNameTranslation", "TEXT", false, 0, null, 1));
        _columnsQuran.put("revelationType", new x0.c_2.a_2("revelationType", "TEXT", false, 0, null, 1));
        _columnsQuran.put("ayahs", new x0.c_2.a_2("ayahs", "TEXT", false, 0, null, 1));
        final HashSet<x0.c_2.b_2> _foreignKeysQuran = new HashSet<x0.c_2.b_2>(0);
        final HashSet<x0.c_2.d_2> _indicesQuran = new HashSet<x0.c_2.d_2>(0);
        final x0.c_2 _infoQuran = new x0.c_2("quran_surahs", _columnsQuran, _foreignKeysQuran, _indicesQuran);
        final x0.c_2 _existingQuran = x0.c_2.a(_db, "quran_surahs");
        // Any difference from the table found in the database returns a failed result with both
        // descriptions, and translate_surahs is then not checked.
        if (! _infoQuran.equals(_existingQuran)) {
          return new h_2.b_2(false, "quran_surahs(com.mivirel.ummahnetwork.Models.Surah).\n"
                  + " Expected:\n" + _infoQuran + "\n"
                  + " Found:\n" + _existingQuran);
        }
        // This must mirror the CREATE statement for translate_surahs column for column, just as
        // the block above mirrors quran_surahs.
        final HashMap<String, x0.c_2.a_2> _columnsTranslateSurahs = new HashMap<String, x0.c_2.a_2>(6);
        _columnsTranslateSurahs.put("number", new x0.c_2.a_2("number", "INTEGER", false, 1, null, 1));
        _columnsTranslateSurahs.put("name", new x0.c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("englishName", new x0.c_2.a_2("englishName", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("englishNameTranslation", new x0.c_2.a_2("englishNameTranslation", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("revelationType", new x0.c_2.a_2("revelationType", "TEXT", false, 0, null, 1));
        _columnsTranslateSurahs.put("ayahs", new x0.c_2.a_2("ayahs", "TEXT", false, 0, null, 1));
        final HashSet<x0.c_2.b_2> _foreignKeysTranslateSurahs = new HashSet<x0.c_2.b_2>(0);
        final HashSet<x0.c_2.d_2> _indicesTranslateSurahs = new HashSet<x0.c_2.d_2>(0);
        final x0.c_2 _infoTranslateSurahs = new x0.c_2("translate_surahs", _columnsTranslateSurahs, _foreignKeysTranslateSurahs, _indicesTranslateSurahs);
        final x0.c_2 _existingTranslateSurahs = x0.c_2.a(_db, "translate_surahs");
        if (! _infoTranslateSurahs.equals(_existingTranslateSurahs)) {
          return new h_2.b_2(false, "translate_surahs(com.mivirel.ummahnetwork.Models.TranslateSurah).\n"
                  + " Expected:\n" + _infoTranslateSurahs + "\n"
                  + " Found:\n" + _existingTranslateSurahs);
        }
        return new h_2.b_2(true, null);
      }
    }, "9c0dccf4ca0dcafbad26d06df671b18e", "d164857a7e64dae0e35f2241068e5d33");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is checked here; the name is passed on as given.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final y0.b_2.b_3 _sqliteConfig = new y0.b_2.b_3(_context, _name, _openCallback);
    final y0.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same two tables created in a.
    return new f_2(this, _shadowTablesMap, _viewTables, "quran_surahs","translate_surahs");
  }

  @Override
  public QuranDao quranDao() {
    // Double-checked locking: at most one QuranDao_Impl is made per database instance, and
    // volatile ensures the unlocked read sees a fully built object.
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
