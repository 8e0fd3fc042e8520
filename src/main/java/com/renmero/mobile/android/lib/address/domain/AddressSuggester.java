/*
 * Contract that fetches suggestions for a query as a suspend-style call, with an enabled flag
 * passed first.
 */
package com.renmero.mobile.android.lib.address.domain;

import kotlin.coroutines.Continuation;

public interface AddressSuggester {
    Object fetchSuggestions(boolean enabled, String query, Continuation continuation);
}
