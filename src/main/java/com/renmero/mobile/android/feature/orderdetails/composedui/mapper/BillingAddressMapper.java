/*
 * Maps a checkout billing address to an address form, gated by the billing management feature
 * flag.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.address.domain.model.AddressForm;
import com.renmero.mobile.android.lib.address.mapper.AddressFormMapper;

public final class BillingAddressMapper {

    @NonNull public final AddressFormMapper addressMapper;
    @NonNull public final IsFeatureEnabledUseCase isFeatureEnabled;

    @javax.inject.Inject
    public BillingAddressMapper(
            @NonNull AddressFormMapper addressMapper,
            @NonNull IsFeatureEnabledUseCase isFeatureEnabled) {

        this.addressMapper = addressMapper;
        this.isFeatureEnabled = isFeatureEnabled;
    }

    /**
     * The flag is checked on every call. When it is off the result is null even for a non-null
     * address. When it is on, a null address is passed straight to toInvoice.
     */
    @Nullable
    public AddressForm mapBillingAddress(@Nullable BillingAddress billingAddress) {
        if (isFeatureEnabled.isEnabled(FeatureFlag.BILLING_MANAGEMENT)) {
            return addressMapper.toInvoice(billingAddress);
        }

        return null;
    }
}
