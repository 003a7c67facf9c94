// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid), which Maven Central does not serve.
// A plain stand-in: there is no Firebase backend to reach, so asking for an instance id ends in a failed task.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public void deleteToken(String senderId, String scope) throws IOException {
    }
}
