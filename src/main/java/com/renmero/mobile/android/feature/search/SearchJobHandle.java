package com.renmero.mobile.android.feature.search;

import kotlin.coroutines.f;

import kotlinx.coroutines.d2;
import kotlinx.coroutines.x0;

public final class SearchJobHandle {
    public final x0 job;
    public final String query;
    public boolean active;

    public SearchJobHandle(String query, x0 job) {
        this.query = query;
        this.job = job;
        this.active = true;
    }

    /**
     * Active is cleared before waiting, so a later cancelIfActive leaves a job that is being
     * awaited running.
     */
    public final Object await(f continuation) {
        this.active = false;
        return this.job.s0(continuation);
    }

    /**
     * Only jobs that no one has awaited yet are cancelled.
     */
    public final void cancelIfActive() {
        if (this.active) {
            // cancel with the default cause
            d2.a.a(this.job, null, 1, null);
        }
    }

    public final String getQuery() {
        return this.query;
    }
}
