/*
 * Declares the data contract for content experiences: two plain getters for a base URL and a
 * session id, and suspending operations over items, content, progress and analytics. Each
 * suspending method takes a Kotlin Continuation last and returns Object, which holds either the
 * result or the coroutine suspension marker. The result types are untyped here, so callers must
 * cast, and the List parameters are raw.
 */
package com.renmero.mobile.android.lib.contentexperience.domain;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent2;
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ContentExperienceRepository {
    String getBaseUrl();

    String getSessionId();

    Object sendAnalytics(PageViewEvent2 event, String source, Continuation continuation);

    Object syncItems(List items, Continuation continuation);

    Object getItem(String itemId, Continuation continuation);

    Object loadContent(String contentId, Continuation continuation);

    Object saveProgress(String itemId, String pageId, int progress, Continuation continuation);

    Object removeItem(String itemId, Continuation continuation);

    Object updateItems(String itemId, List items, Continuation continuation);

    Object deleteItem(String itemId, Continuation continuation);

    Object renameItem(String itemId, String name, Continuation continuation);

    Object trackEvent(ContentExperienceEvent event, Continuation continuation);
}
