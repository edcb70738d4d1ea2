/*
 * Runs a Room query on the DAO's database and turns each cursor row into a Surah. Columns are read
 * by name, and the ayahs column is parsed from JSON with the DAO's shared Gson instance. The query
 * object is kept across calls and released only when this callable is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mivirel.ummahnetwork.Models.Surah;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.support.AyahList;

/**
 * Reads the rows of a quran_surahs query (the LiveData's compute step), the ayahs column back from JSON.
 */
public class GetSurahsCallable implements Callable<List<Surah>> {
    private final QuranDao_Impl dao;
    private final RoomSQLiteQuery query;

    public GetSurahsCallable(QuranDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<Surah> call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Column indexes are looked up once, before the loop; a missing column throws instead
            // of letting the loop read the wrong data.
            int number = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int englishName = CursorUtil.getColumnIndexOrThrow(cursor, "englishName");
            int englishNameTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "englishNameTranslation");
            int revelationType = CursorUtil.getColumnIndexOrThrow(cursor, "revelationType");
            int ayahs = CursorUtil.getColumnIndexOrThrow(cursor, "ayahs");
            List<Surah> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Surah surah = new Surah();
                // isNull is checked first so that a NULL number becomes a null Integer, since an
                // integer read cannot return null.
                surah.setNumber(cursor.isNull(number) ? null : cursor.getInt(number));
                surah.setName(cursor.getString(name));
                surah.setEnglishName(cursor.getString(englishName));
                surah.setEnglishNameTranslation(cursor.getString(englishNameTranslation));
                surah.setRevelationType(cursor.getString(revelationType));
                String json = cursor.getString(ayahs);
                // A NULL column stays null instead of going to Gson. Otherwise the JSON is parsed
                // as the type that AyahList's getType returns.
                surah.setAyahs(json == null ? null : QuranDao_Impl.GSON.fromJson(json, new AyahList().getType()));
                result.add(surah);
            }
            return result;
        } finally {
            // The cursor is closed in finally, so it is released even if a row fails to convert.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
