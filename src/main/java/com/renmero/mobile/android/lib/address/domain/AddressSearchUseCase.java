/*
 * Address search contract with a suspend-style search that takes a query and an optional filter. A
 * static helper fills in the filter when a caller omits it.
 */
package com.renmero.mobile.android.lib.address.domain;

import kotlin.coroutines.Continuation;


public interface AddressSearchUseCase {
    // Fills in the default arguments selected by the mask.
    static /* synthetic */ Object search$default(AddressSearchUseCase useCase, String query, String filter, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            // Bit 2 marks filter as omitted. For example, mask 2 replaces any filter the caller
            // passed with null, while the query is always forwarded.
            if ((mask & 2) != 0) {
                filter = null;
            }
            return useCase.search(query, filter, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    Object search(String query, String filter, Continuation continuation);
}
