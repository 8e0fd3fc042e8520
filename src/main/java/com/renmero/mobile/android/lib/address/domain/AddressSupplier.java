/*
 * Contract whose invoke returns an AddressFlow on each call.
 */
package com.renmero.mobile.android.lib.address.domain;

public interface AddressSupplier {
    AddressFlow invoke();
}
