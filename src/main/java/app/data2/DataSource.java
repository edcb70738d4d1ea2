/*
 * Supplies a title and an asynchronous Task of String values; listeners register through
 * addListener.
 */
package app.data2;

import com.google.android.gms.tasks.Task;

public interface DataSource {
    Task<String> getValues();
    String getTitle();

    void addListener(DataListener listener);


    interface DataListener { }
}
