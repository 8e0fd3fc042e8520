/*
 * Contract that looks up an address from a query string as a suspend-style call.
 */
package com.renmero.mobile.android.lib.address.domain;

import kotlin.coroutines.Continuation;

public interface AddressFinder {
    Object findAddress(String query, Continuation continuation);
}
