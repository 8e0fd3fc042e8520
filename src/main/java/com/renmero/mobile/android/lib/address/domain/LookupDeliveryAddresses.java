package com.renmero.mobile.android.lib.address.domain;

/**
 * The delivery address lookup as the address feature names it: updateField(first, second)
 * suspends and gives the delivery options for that pair, as {@link AddressEditor} does.
 */
public interface LookupDeliveryAddresses extends AddressEditor {
}
