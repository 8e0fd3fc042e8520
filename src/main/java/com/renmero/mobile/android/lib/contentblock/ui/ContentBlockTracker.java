package com.renmero.mobile.android.lib.contentblock.ui;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Content block tracking keyed by UUID, with views reported through markViewed.
 */
public interface ContentBlockTracker {
    Object executeWithScope(CoroutineScope scope, Function1 block, Continuation continuation);

    void markViewed(UUID uuid);

    UUID replaceId(UUID uuid);
}
