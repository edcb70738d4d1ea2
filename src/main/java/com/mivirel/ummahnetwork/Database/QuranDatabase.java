package com.mivirel.ummahnetwork.Database;

import android.os.AsyncTask;

import app.dao.QuranDao;
import app.dao.QuranDao_Impl;

import v0.g_2;
import v0.m_2;

import z0.f_2;

public abstract class QuranDatabase extends g_2 {

    /**
     * The field is volatile so a value set on one thread is seen by others without locking.
     */
    public static volatile QuranDatabase INSTANCE;

    public abstract QuranDao quranDao();

    public static g_2.b_2 callback =
            new g_2.b_2() {
                @Override
                public void a(y0.a_2 db) {
                    // INSTANCE must already be set when this runs, because the task's constructor
                    // calls quranDao() on it.
                    new PopulateTask(INSTANCE);
                }
            };

    public static class PopulateTask extends AsyncTask<Void, Void, Void> {
        public QuranDao dao;

        /**
         * Private, so tasks are made only from within this class. The DAO is cast to QuranDao_Impl
         * later, so it must be that class.
         */
        private PopulateTask(QuranDatabase db) {
            dao = db.quranDao();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Each statement runs in its own transaction and is released afterwards.
            QuranDao_Impl daoImpl = (QuranDao_Impl) dao;
            daoImpl.db.b();
            f_2 deleteAll = daoImpl.deleteAllStatement.a();
            daoImpl.db.c();
            try {
                deleteAll.a();
                daoImpl.db.j();
            } catch (Throwable e) {
                daoImpl.db.f();
                daoImpl.deleteAllStatement.d(deleteAll);
                throw e;
            }
            daoImpl.db.f();
            m_2 deleteAllStatement = daoImpl.deleteAllStatement;
            // The flag is cleared only when the acquired statement is the one held in c.
            if (deleteAll == deleteAllStatement.c) {
                deleteAllStatement.a.set(false);
            }
            // This is the same sequence for the translate statement. It runs only if the first
            // block did not throw.
            QuranDao_Impl translateDaoImpl = (QuranDao_Impl) dao;
            translateDaoImpl.db.b();
            f_2 deleteTranslate = translateDaoImpl.deleteTranslateStatement.a();
            translateDaoImpl.db.c();
            try {
                deleteTranslate.a();
                translateDaoImpl.db.j();
            } catch (Throwable e) {
                translateDaoImpl.db.f();
                translateDaoImpl.deleteTranslateStatement.d(deleteTranslate);
                throw e;
            }
            translateDaoImpl.db.f();
            m_2 deleteTranslateStatement = translateDaoImpl.deleteTranslateStatement;
            if (deleteTranslate == deleteTranslateStatement.c) {
                deleteTranslateStatement.a.set(false);
            }
            return null;
        }
    }
}
