/*
 * Declares the browse data operations that the use cases call. Every method takes a Kotlin
 * Continuation, so each is a suspend call whose returned Object is either the result or the
 * suspension marker.
 */
package com.renmero.mobile.android.feature.browse.data;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BrowseRepository {

    public Object fetchBrowseCategory(String id, Continuation continuation);

    public Object fetchBrowseItems(String id, String sort, List filters, String token, Continuation continuation);

    public Object fetchBrowsePage(String id, Continuation continuation);

    public Object searchBrowseCategory(String id, String sort, List filters, String token, Continuation continuation);

    public Object searchBrowseItems(String id, String sort, List filters, String token, Continuation continuation);
}
