/*
 * Suspending lookup of a region id for a query string.
 */
package com.renmero.mobile.android.feature.storeselector.domain;

import kotlin.coroutines.Continuation;

public interface RegionIdRepository {
    Object fetchRegionId(String query, Continuation continuation);
}
