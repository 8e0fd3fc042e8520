/*
 * Suspending handoff of one PageViewEvent2; unlike the repository's sendAnalytics, it passes no
 * source string.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent2;

import kotlin.coroutines.Continuation;

public interface SendEventUseCase {
    Object execute(PageViewEvent2 event, Continuation continuation);
}
