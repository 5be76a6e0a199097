// Stand-in for Play services tasks (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/** Completes once, with a result or an exception, and then tells every listener (at once if added later). */
public class Task {
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public Task addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** Stores the outcome unless the task is complete already; false then. */
    public boolean trySet(Object value, Exception error) {
        List<OnCompleteListener> toNotify;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : toNotify) listener.onComplete(this);
        return true;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
