// Stand-in for Firebase's InstanceIdResult: the real one comes from Firebase's servers.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
