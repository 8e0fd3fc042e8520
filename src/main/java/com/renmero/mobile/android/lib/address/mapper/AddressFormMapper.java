/*
 * Declares conversions between BillingAddress and the address form: the invoice view, a field map,
 * a checkout address and slots built from field values and slot data, plus the sections and title.
 */
package com.renmero.mobile.android.lib.address.mapper;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.lib.address.domain.model.AddressForm;
import com.renmero.mobile.android.lib.address.domain.model.AddressSlotData;

import java.util.List;
import java.util.Map;

public interface AddressFormMapper {
    AddressForm toInvoice(BillingAddress address);
    Map buildAddressMap(BillingAddress address, Map input);
    BillingAddress buildCheckout(Map addressFields, AddressSlotData addressSlotData);
    List buildSlots(Map addressFields, AddressSlotData addressSlotData);
    List getAddressSections();
    String getTitle();
}
