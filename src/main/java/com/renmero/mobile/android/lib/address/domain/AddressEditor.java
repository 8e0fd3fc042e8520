/*
 * Contract that updates one named address field to a string value as a suspend-style call.
 */
package com.renmero.mobile.android.lib.address.domain;

import kotlin.coroutines.Continuation;

public interface AddressEditor {
    Object updateField(String field, String value, Continuation continuation);
}
