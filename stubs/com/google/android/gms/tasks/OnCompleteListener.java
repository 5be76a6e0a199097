// Stand-in for Play services tasks (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
