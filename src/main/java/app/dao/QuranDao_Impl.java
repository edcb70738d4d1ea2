/*
 * Builds, over one RoomDatabase, the prepared statements that write and clear the quran_surahs and
 * translate_surahs tables. Both insert adapters share bindRow, which binds the number and the five
 * text columns in the order of their INSERT column lists and turns the ayah list into JSON with
 * the shared Gson. GetTranslateSurahsCallable reads rows back through the db field and parses that
 * JSON with the same instance.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.mivirel.ummahnetwork.Models.Surah;
import com.mivirel.ummahnetwork.Models.TranslateSurah;

/**
 * Room's statements for the quran_surahs and translate_surahs tables; the ayahs column holds the ayah
 * list as JSON.
 */
public final class QuranDao_Impl implements QuranDao {
    /**
     * One Gson serves both directions, so what bindRow writes and what the read side parses use
     * the same mapping.
     */
    static final Gson GSON = new Gson();

    public final RoomDatabase db;
    // REPLACE: every download stores the same surah numbers again.
    public final EntityInsertionAdapter<Surah> insertionAdapterOfSurah;
    /**
     * Same REPLACE rule as the Arabic adapter, here on translate_surahs with the same six columns.
     */
    public final EntityInsertionAdapter<TranslateSurah> insertionAdapterOfTranslateSurah;
    /**
     * Each delete empties its whole table, and SharedSQLiteStatement reuses one compiled statement
     * across calls.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteTranslateStatement;

    public QuranDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfSurah = new EntityInsertionAdapter<Surah>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quran_surahs` (`number`,`name`,`englishName`,`englishNameTranslation`,`revelationType`,`ayahs`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Surah value) {
                bindRow(stmt, value.getNumber(), value.getName(), value.getEnglishName(),
                        value.getEnglishNameTranslation(), value.getRevelationType(), value.getAyahs());
            }
        };
        this.insertionAdapterOfTranslateSurah = new EntityInsertionAdapter<TranslateSurah>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `translate_surahs` (`number`,`name`,`englishName`,`englishNameTranslation`,`revelationType`,`ayahs`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TranslateSurah value) {
                bindRow(stmt, value.getNumber(), value.getName(), value.getEnglishName(),
                        value.getEnglishNameTranslation(), value.getRevelationType(), value.getAyahs());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM quran_surahs";
            }
        };
        this.deleteTranslateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM translate_surahs";
            }
        };
    }

    /**
     * Parameter 1 is the number, and indexes 2 to 6 follow the texts array: name goes to 2, and
     * the ayah JSON at i = 4 goes to 4 + 2 = 6. Changing the column order in either INSERT string
     * needs the same change here. ayahs is typed Object so that both Surah's and TranslateSurah's
     * lists fit.
     */
    static void bindRow(SupportSQLiteStatement stmt, Integer number, String name, String englishName,
                        String englishNameTranslation, String revelationType, Object ayahs) {
        // A null number binds NULL, because passing it to bindLong would unbox null and throw.
        if (number == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, number);
        }
        String[] texts = {name, englishName, englishNameTranslation, revelationType, ayahs == null ? null : GSON.toJson(ayahs)};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                stmt.bindNull(i + 2);
            } else {
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }
}
