/*
 * Converts billing addresses between the domain BillingAddress and the checkout network DTOs. On
 * the way out, the name and tax number go into customer details and the remaining parts into
 * address details. On the way in, a missing id, DTO part or string becomes an empty string, except
 * the tax number and the formatted address, which stay null.
 */
package com.renmero.mobile.android.feature.address.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.AddBillingAddressDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.AddressDetailsDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.BillingAddressDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.CustomerDetailsDto;
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper;
import javax.inject.Inject;

public final class CheckoutAddressMapper implements CheckoutMapper {
    @Inject
    public CheckoutAddressMapper() {
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
    public AddBillingAddressDto toDto(BillingAddress billingAddress) {
        return new AddBillingAddressDto(new CustomerDetailsDto(billingAddress.getName(), billingAddress.getTaxNumber()), new AddressDetailsDto(billingAddress.getStreetNameAndNumber(), billingAddress.getApartmentNumber(), billingAddress.getCity(), billingAddress.getPostalCode(), billingAddress.getFormattedAddress()));
    }

    @Override // com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
    public BillingAddress toDomain(BillingAddressDto billingAddressDto) {
        String billingAddressId = billingAddressDto.getBillingAddressId();
        // str holds the city: it starts at the empty default and is replaced only by a non-null
        // city.
        String str = "";
        if (billingAddressId == null) {
            billingAddressId = "";
        }
        CustomerDetailsDto customerDetails = billingAddressDto.getCustomerDetails();
        String fullName = customerDetails != null ? customerDetails.getFullName() : null;
        if (fullName == null) {
            fullName = "";
        }
        CustomerDetailsDto customerDetails2 = billingAddressDto.getCustomerDetails();
        // The tax number is not defaulted, so an address without one stays null and toInvoice in
        // the form provider renders it as an individual's.
        String taxNumber = customerDetails2 != null ? customerDetails2.getTaxNumber() : null;
        AddressDetailsDto addressDetails = billingAddressDto.getAddressDetails();
        String addressLine1 = addressDetails != null ? addressDetails.getAddressLine1() : null;
        if (addressLine1 == null) {
            addressLine1 = "";
        }
        AddressDetailsDto addressDetails2 = billingAddressDto.getAddressDetails();
        String addressLine2 = addressDetails2 != null ? addressDetails2.getAddressLine2() : null;
        if (addressLine2 == null) {
            addressLine2 = "";
        }
        AddressDetailsDto addressDetails3 = billingAddressDto.getAddressDetails();
        String postalCode = addressDetails3 != null ? addressDetails3.getPostalCode() : null;
        if (postalCode == null) {
            postalCode = "";
        }
        AddressDetailsDto addressDetails4 = billingAddressDto.getAddressDetails();
        String city = addressDetails4 != null ? addressDetails4.getCity() : null;
        if (city != null) {
            str = city;
        }
        AddressDetailsDto addressDetails5 = billingAddressDto.getAddressDetails();
        return new BillingAddress(billingAddressId, fullName, taxNumber, addressLine1, addressLine2, postalCode, str, addressDetails5 != null ? addressDetails5.getFormattedAddress() : null);
    }
}
