// Stand-in for Google Play services' com.google.android.gms.common.api.internal.ListenerHolder: holds a listener
// and calls it on the looper it was made for, until cleared.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

public final class ListenerHolder<L> {
    private final Handler handler;
    private volatile L listener;
    private volatile ListenerKey<L> listenerKey;

    public ListenerHolder(Looper looper, L listener, String listenerType) {
        handler = new Handler(looper);
        this.listener = Preconditions.checkNotNull(listener, "Listener must not be null");
        listenerKey = new ListenerKey<>(listener, listenerType);
    }

    public void notifyListener(Notifier<? super L> notifier) {
        handler.post(() -> {
            L current = listener;
            // A listener cleared before the posted task runs is skipped silently in this stub,
            // whereas Play services calls the notifier's onNotifyListenerFailed instead.
            if (current != null) notifier.notifyListener(current);
        });
    }

    public void clear() {
        listener = null;
        listenerKey = null;
    }

    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }

    public interface Notifier<L> {
        void notifyListener(L listener);
    }

    public static final class ListenerKey<L> {
        private final L listener;
        private final String listenerType;

        public ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ListenerKey)) return false;
            ListenerKey<?> other = (ListenerKey<?>) o;
            return listener == other.listener && listenerType.equals(other.listenerType);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + listenerType.hashCode();
        }
    }
}
