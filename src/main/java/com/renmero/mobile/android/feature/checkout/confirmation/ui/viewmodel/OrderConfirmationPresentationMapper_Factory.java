/*
 * Supplies OrderConfirmationPresentationMapper objects built from Resources, a date and time
 * formatter, a loyalty amount formatter and a delivery details mapper. Because it implements
 * Dagger's Factory, which extends Provider, it can be used anywhere a Provider of this mapper is
 * expected.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter;
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsPresentationMapper;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderConfirmationPresentationMapper_Factory implements Factory<OrderConfirmationPresentationMapper> {

    /**
     * All four fields must be set before get() is called; none is assigned here.
     */
    public Provider<Resources> resourcesProvider;
    public Provider<DateAndTimePresentationFormatter> dateAndTimePresentationFormatterProvider;
    public Provider<LoyaltyAmountFormatter> loyaltyAmountFormatterProvider;
    public Provider<DeliveryDetailsPresentationMapper> deliveryDetailsPresentationMapperProvider;

    @Override
    public OrderConfirmationPresentationMapper get() {
        // Every get() call asks each provider again and constructs a new mapper, so this class
        // does no caching of its own.
        return newInstance(resourcesProvider.get(), dateAndTimePresentationFormatterProvider.get(), loyaltyAmountFormatterProvider.get(), deliveryDetailsPresentationMapperProvider.get());
    }

    public static OrderConfirmationPresentationMapper newInstance(Resources resources,
            DateAndTimePresentationFormatter dateAndTimePresentationFormatter,
            LoyaltyAmountFormatter loyaltyAmountFormatter,
            DeliveryDetailsPresentationMapper deliveryDetailsPresentationMapper) {
        return new OrderConfirmationPresentationMapper(resources, dateAndTimePresentationFormatter, loyaltyAmountFormatter, deliveryDetailsPresentationMapper);
    }
}
