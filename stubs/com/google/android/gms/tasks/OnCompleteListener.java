// Stand-in for Google Play services' OnCompleteListener (com.google.android.gms:play-services-tasks), which Maven Central does not serve.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
