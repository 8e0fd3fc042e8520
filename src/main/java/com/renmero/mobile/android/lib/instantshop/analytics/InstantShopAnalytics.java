/*
 * Suspend-style hook that reports an item change by receiving the collection before and after it.
 */
package com.renmero.mobile.android.lib.instantshop.analytics;

import java.util.Collection;

import kotlin.coroutines.Continuation;

public interface InstantShopAnalytics {
    Object trackItemsChanged(Collection before, Collection after, Continuation continuation);
}
