/*
 * No-argument callback interface; implementers put their follow-up work in onDone.
 */
package app.support;

public interface Callback
{

    void onDone();
}
