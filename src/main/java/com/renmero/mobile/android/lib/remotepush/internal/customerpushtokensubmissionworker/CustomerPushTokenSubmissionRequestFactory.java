package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import androidx.work.a0;
import androidx.work.c0;

public final class CustomerPushTokenSubmissionRequestFactory {
    /**
     * Each call builds a new request for CustomerPushTokenSubmissionWorker. Nothing here enqueues
     * it; the caller must.
     */
    public final c0 buildSubmissionRequest() {
        // The submission only runs while a network connection is available.
        c0.a requestBuilder = (c0.a) new c0.a(CustomerPushTokenSubmissionWorker.class).i(new androidx.work.e.a().b(a0.CONNECTED).a());
        c0 oneTimeWorkRequest = (c0) requestBuilder.a();
        return oneTimeWorkRequest;
    }
}
