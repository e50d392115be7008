package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task completion listener (not served by any registry here).
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
