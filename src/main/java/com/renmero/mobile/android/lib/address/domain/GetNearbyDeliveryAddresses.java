package com.renmero.mobile.android.lib.address.domain;

/**
 * The nearby delivery address lookup as the address feature names it: resolveLocation(method,
 * latitude, longitude) suspends and gives the addresses near that point, as {@link AddressLocator} does.
 */
public interface GetNearbyDeliveryAddresses extends AddressLocator {
}
