/*
 * Declares three suspending address lookups, two by language and coordinates and one by search
 * query and language, each returning its result as Object.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain;

import kotlin.coroutines.Continuation;

// Suspending lookups: the last parameter is the coroutine continuation.
public interface MapLookupRepository {

    Object lookupByLocation(String language, double latitude, double longitude, Continuation completion);

    Object lookupNearestPickup(String language, double latitude, double longitude, Continuation completion);

    Object searchAddress(String searchQuery, String language, Continuation completion);
}
