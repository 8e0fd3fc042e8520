/*
 * Wraps a running search's Deferred together with the query that started it, and tracks whether
 * the job may still be cancelled.
 */
package com.renmero.mobile.android.feature.search;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Deferred;

public final class SearchJobHandle {
    public final Deferred job;
    public final String query;
    public boolean active;

    public SearchJobHandle(String query, Deferred job) {
        this.query = query;
        this.job = job;
        this.active = true;
    }

    public final Object await(Continuation continuation) {
        // Cleared before awaiting, so once a caller starts waiting, cancelIfActive leaves the job
        // alone even while it is still running.
        this.active = false;
        return this.job.await(continuation);
    }

    public final void cancelIfActive() {
        if (this.active) {
            // cancel with the default cause
            this.job.cancel(null);
        }
    }

    public final String getQuery() {
        return this.query;
    }
}
