/*
 * Supplies the field configuration for the billing address form by mapping each address field to a
 * config read from the injected ConfigModel. The map is built again and its accessors are read on
 * every invoke call.
 */
package com.renmero.mobile.android.feature.address.billing.usecase;

import java.util.Map;

import com.renmero.mobile.android.lib.address.domain.AddressMapProvider;
import com.renmero.mobile.android.lib.address.domain.model.AddressField;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BillingAddressFormFields implements AddressMapProvider {
    public final ConfigModel configuration;

    @javax.inject.Inject
    public BillingAddressFormFields(ConfigModel configuration) {
        this.configuration = configuration;
    }

    @Override
    public Map invoke() {
        // FULL_NAME and COMPANY_NAME both take nameFieldConfig, so the two share one rule set. The
        // other five fields each use their own accessor.
        return MapsKt.mapOf(TuplesKt.to(AddressField.FULL_NAME, this.configuration.nameFieldConfig()), TuplesKt.to(AddressField.COMPANY_NAME, this.configuration.nameFieldConfig()), TuplesKt.to(AddressField.TAX_NUMBER, this.configuration.taxNumberFieldConfig()), TuplesKt.to(AddressField.STREET_NAME_AND_NUMBER, this.configuration.streetFieldConfig()), TuplesKt.to(AddressField.APARTMENT, this.configuration.apartmentFieldConfig()), TuplesKt.to(AddressField.CITY, this.configuration.cityFieldConfig()), TuplesKt.to(AddressField.POSTAL_CODE, this.configuration.postalCodeFieldConfig()));
    }
}
