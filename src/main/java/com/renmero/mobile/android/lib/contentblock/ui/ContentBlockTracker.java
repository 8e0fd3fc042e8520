package com.renmero.mobile.android.lib.contentblock.ui;

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Content block tracking keyed by UUID, with views reported through markViewed.
 */
public interface ContentBlockTracker {
    /** Suspends; the block gets each content block model (null while there is none). */
    Object executeWithScope(CoroutineScope scope, Function1<? super ContentBlockUiModel, Unit> block, Continuation<? super Unit> continuation);

    void markViewed(UUID uuid);

    UUID replaceId(UUID uuid);

    /** The page view id arrives: markViewed's other name (contact details and product details callers). */
    default void setPageViewId(UUID uuid) {
        markViewed(uuid);
    }

    /** executeWithScope's other name. */
    default Object observeContentBlock(CoroutineScope scope, Function1<? super ContentBlockUiModel, Unit> block, Continuation<? super Unit> continuation) {
        return executeWithScope(scope, block, continuation);
    }

    /** replaceId's other name: the id a content block click reports as its source event. */
    default UUID sourceEventId(UUID uuid) {
        return replaceId(uuid);
    }
}
