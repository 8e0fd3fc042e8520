package com.renmero.mobile.android.lib.address.domain;

/**
 * The address flow supplier as the address list and slot screens name it: invoke() gives the
 * configured AddressFlow, as {@link AddressSupplier} does.
 */
public interface GetAddressFlowUseCase extends AddressSupplier {
}
