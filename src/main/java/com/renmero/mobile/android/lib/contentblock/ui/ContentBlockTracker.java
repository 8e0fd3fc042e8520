package com.renmero.mobile.android.lib.contentblock.ui;

import java.util.UUID;

import kotlin.coroutines.f;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.q0;

/**
 * Content block tracking keyed by UUID, with views reported through markViewed.
 */
public interface ContentBlockTracker {
    Object executeWithScope(q0 scope, Function1 block, f continuation);

    void markViewed(UUID uuid);

    UUID replaceId(UUID uuid);
}
