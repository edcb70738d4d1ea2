/*
 * Declares a single callback that receives a match count as an int.
 */
package adapter;

/**
 * Told how many surahs a non-empty search query matched.
 */
public interface ResultCountListener {
    void onResultCountChanged(int count);
}
