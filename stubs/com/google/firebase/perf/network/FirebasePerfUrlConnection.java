// Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf is not served):
// instrument hands the connection back as it is.
// Not the project's own code.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
