/*
 * Declares two-way conversion of billing addresses: a billing-address DTO into the domain
 * BillingAddress, and a domain BillingAddress into the DTO for adding one.
 */
package com.renmero.mobile.android.lib.address.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.AddBillingAddressDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.BillingAddressDto;
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;

public interface CheckoutMapper {
    BillingAddress toDomain(BillingAddressDto dto);
    AddBillingAddressDto toDto(BillingAddress domain);
}
