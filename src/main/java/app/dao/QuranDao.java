package app.dao;

/**
 * The Quran tables' DAO, as QuranDatabase.quranDao() hands it out. Its callers work through QuranDao_Impl's
 * fields (insertion adapters, delete statements, and the db the query callables read).
 */
public interface QuranDao {
}
