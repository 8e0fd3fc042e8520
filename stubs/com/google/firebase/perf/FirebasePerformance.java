// Stand-in for Firebase Performance's FirebasePerformance (com.google.firebase:firebase-perf is not served):
// one shared instance that hands out local traces, reported nowhere.
// Not the project's own code.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
