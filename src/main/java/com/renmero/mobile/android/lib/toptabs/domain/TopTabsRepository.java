package com.renmero.mobile.android.lib.toptabs.domain;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TopTabsRepository {

    /**
     * Suspending call; the Continuation resumes the caller once loading finishes.
     */
    Object loadTabs(Continuation continuation);

    Flow observeTabs();
}
