/*
 * Declares the Room database that exposes QuranDao, a volatile static instance slot and a creation
 * callback. PopulateTask empties data through the DAO on a background thread. It runs the DAO's
 * two shared delete statements one after the other, each in its own transaction.
 */
package com.mivirel.ummahnetwork.Database;

import android.os.AsyncTask;

import app.dao.QuranDao;
import app.dao.QuranDao_Impl;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class QuranDatabase extends RoomDatabase {

    public static volatile QuranDatabase instance;

    public abstract QuranDao quranDao();

    public static RoomDatabase.Callback roomCallback =
            new RoomDatabase.Callback() {
                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    new PopulateTask(instance);
                }
            };

    public static class PopulateTask extends AsyncTask<Void, Void, Void> {
        public QuranDao dao;

        /**
         * Takes the DAO from the database passed in, so that database must already exist and be
         * non-null.
         */
        private PopulateTask(QuranDatabase db) {
            dao = db.quranDao();
        }

        /**
         * Relies on the DAO being the generated QuranDao_Impl, because its database and prepared
         * statements are read directly.
         */
        @Override
        public Void doInBackground(Void... voids) {
            // Each statement runs in its own transaction and is released afterwards.
            QuranDao_Impl daoImpl = (QuranDao_Impl) dao;
            daoImpl.db.assertNotSuspendingTransaction();
            SupportSQLiteStatement deleteAll = daoImpl.deleteAllStatement.acquire();
            daoImpl.db.beginTransaction();
            try {
                deleteAll.executeUpdateDelete();
                daoImpl.db.setTransactionSuccessful();
            } catch (Throwable e) {
                // On failure the transaction ends without being marked successful, so the delete
                // is rolled back. The statement is still released before the error is rethrown.
                daoImpl.db.endTransaction();
                daoImpl.deleteAllStatement.release(deleteAll);
                throw e;
            }
            daoImpl.db.endTransaction();
            daoImpl.deleteAllStatement.release(deleteAll);
            QuranDao_Impl translateDaoImpl = (QuranDao_Impl) dao;
            translateDaoImpl.db.assertNotSuspendingTransaction();
            // This second step uses a separate transaction, so a failure here leaves the first
            // deletion committed.
            SupportSQLiteStatement deleteTranslate = translateDaoImpl.deleteTranslateStatement.acquire();
            translateDaoImpl.db.beginTransaction();
            try {
                deleteTranslate.executeUpdateDelete();
                translateDaoImpl.db.setTransactionSuccessful();
            } catch (Throwable e) {
                translateDaoImpl.db.endTransaction();
                translateDaoImpl.deleteTranslateStatement.release(deleteTranslate);
                throw e;
            }
            translateDaoImpl.db.endTransaction();
            translateDaoImpl.deleteTranslateStatement.release(deleteTranslate);
            return null;
        }
    }
}
