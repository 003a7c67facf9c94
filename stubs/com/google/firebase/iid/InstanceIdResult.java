// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid), which Maven Central does not serve.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
