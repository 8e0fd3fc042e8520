package com.renmero.mobile.android.lib.address.mapper;

/**
 * The delivery address mapper as the address, slot and carrier screens name it: the same
 * toDeliveryAddress as {@link DeliveryAddressMapper}.
 */
public interface AddressMapper extends DeliveryAddressMapper {
}
