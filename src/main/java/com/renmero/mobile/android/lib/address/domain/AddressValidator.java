/*
 * Contract that validates a postcode string as a suspend-style call.
 */
package com.renmero.mobile.android.lib.address.domain;

import kotlin.coroutines.Continuation;

public interface AddressValidator {
    Object validatePostcode(String postcode, Continuation continuation);
}
