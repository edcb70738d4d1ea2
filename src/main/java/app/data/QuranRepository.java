/*
 * Gives the app access to the Quran database. The constructor opens one shared Room database on
 * first use and builds two LiveData lists, surahs and translated surahs, each ordered by number
 * and queried again whenever its table changes. The nested tasks insert lists of rows into those
 * tables on an AsyncTask background thread, each in one transaction, which in turn refreshes the
 * matching LiveData.
 */
package app.data;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.mivirel.ummahnetwork.Database.QuranDatabase;
import com.mivirel.ummahnetwork.Models.Surah;
import com.mivirel.ummahnetwork.Models.TranslateSurah;

import app.dao.GetSurahsCallable;
import app.dao.GetTranslateSurahsCallable;
import app.dao.QuranDao;
import app.dao.QuranDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class QuranRepository {
    public LiveData<List<Surah>> surahs;
    public LiveData<List<TranslateSurah>> translateSurahs;
    public QuranDatabase database;

    public QuranRepository(Application application){
        // Build the shared database instance on first use
        if (QuranDatabase.instance == null) {
            // Double-checked locking: the second null test stops two threads that both saw null
            // from building two database instances.
            synchronized (QuranDatabase.class) {
                if (QuranDatabase.instance == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(application, QuranDatabase.class, "holyQuran.db");
                    RoomDatabase.Callback callback = QuranDatabase.roomCallback;
                    builder.addCallback(callback);
                    // Recreate the database instead of migrating it
                    builder.fallbackToDestructiveMigration();
                    QuranDatabase.instance = (QuranDatabase) builder.build();
                }
            }
        }
        database = QuranDatabase.instance;

        // The DAO must be Room's generated QuranDao_Impl, because its db field is used directly;
        // any other implementation fails the cast.
        QuranDao_Impl surahDao = (QuranDao_Impl) database.quranDao();
        Objects.requireNonNull(surahDao);
        // The query takes no bound arguments, hence the argument count 0.
        RoomSQLiteQuery surahsQuery = RoomSQLiteQuery.acquire("SELECT * FROM quran_surahs ORDER BY number", 0);
        // The LiveData reruns GetSurahsCallable whenever quran_surahs is invalidated while it has
        // active observers. The false argument means the query runs outside a transaction.
        surahs = surahDao.db.getInvalidationTracker().createLiveData(new String[]{"quran_surahs"}, false, new GetSurahsCallable(surahDao, surahsQuery));
        QuranDao_Impl translateDao = (QuranDao_Impl) database.quranDao();
        Objects.requireNonNull(translateDao);
        RoomSQLiteQuery translateQuery = RoomSQLiteQuery.acquire("SELECT * FROM translate_surahs ORDER BY number", 0);
        translateSurahs = translateDao.db.getInvalidationTracker().createLiveData(new String[]{"translate_surahs"}, false, new GetTranslateSurahsCallable(translateDao, translateQuery));
    }


    public static class InsertSurahsTask extends AsyncTask {
        public QuranDao dao;
        public InsertSurahsTask(QuranDatabase database){
            this.dao = database.quranDao();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Callers pass the list as the first execute argument; anything other than a List
            // throws ClassCastException.
            List list = (List) params[0];
            QuranDao_Impl daoImpl = (QuranDao_Impl) this.dao;
            daoImpl.db.assertNotSuspendingTransaction();
            // If insert throws, endTransaction runs without setTransactionSuccessful, so the whole
            // batch is rolled back and none of the rows are kept.
            daoImpl.db.beginTransaction();
            try {
                daoImpl.insertionAdapterOfSurah.insert(list);
                daoImpl.db.setTransactionSuccessful();
            } finally {
                daoImpl.db.endTransaction();
            }
            return null;
        }
    }

    public static class InsertTranslateSurahsTask extends AsyncTask {
        public QuranDao dao;
        public InsertTranslateSurahsTask(QuranDatabase database){
            this.dao = database.quranDao();
        }

        @Override
        public Object doInBackground(Object[] params) {
            List list = (List) params[0];
            QuranDao_Impl daoImpl = (QuranDao_Impl) this.dao;
            daoImpl.db.assertNotSuspendingTransaction();
            daoImpl.db.beginTransaction();
            try {
                daoImpl.insertionAdapterOfTranslateSurah.insert(list);
                daoImpl.db.setTransactionSuccessful();
            } finally {
                daoImpl.db.endTransaction();
            }
            return null;
        }
    }
}
