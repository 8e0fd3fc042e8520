/*
 * Converts a product's ReferencePrice into a ReferencePriceUIModel holding the formatted amount
 * plus the label and accessibility resource ids for its type. Nothing is produced when the price
 * is missing or the FEATURED_OMNIBUS flag is off.
 */
package com.renmero.mobile.android.feature.product.details.ui.mapper;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.ReferencePriceType;
import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductUiMapper;
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel;
import javax.inject.Inject;

public final class ProductLabelMapper implements ProductUiMapper {
    public final IsFeatureEnabledUseCase featureFlags;
    public final MoneyFormatter stringResolver;

    @Inject
    public ProductLabelMapper(MoneyFormatter stringResolver, IsFeatureEnabledUseCase featureFlags) {
        this.stringResolver = stringResolver;
        this.featureFlags = featureFlags;
    }

    @Override
    public ReferencePriceUIModel map(ReferencePrice referencePrice) {
        if (referencePrice == null) {
            return null;
        }
        // The flag is checked before formatting, so when it is off no money formatting happens.
        if (!this.featureFlags.invoke(FeatureFlag.FEATURED_OMNIBUS)) {
            return null;
        }
        // The injected MoneyFormatter gives one amount text for every type; only the resource ids
        // vary with the type.
        String formattedPrice = this.stringResolver.formatMoneyAsDecimal(referencePrice.getValue());
        ReferencePriceType type = referencePrice.getType();
        switch (type) {
            case NEW_ARRIVAL:
                return new ReferencePriceUIModel(formattedPrice, ResourceIds.referencePriceNewArrivalLabel, ResourceIds.referencePriceNewArrivalAccessibilityLabel);
            case FRESH:
                return new ReferencePriceUIModel(formattedPrice, ResourceIds.referencePriceFreshLabel, ResourceIds.referencePriceFreshLabel);
            case DEFAULT:
                return new ReferencePriceUIModel(formattedPrice, ResourceIds.referencePriceDefaultLabel, ResourceIds.referencePriceDefaultAccessibilityLabel);
            // Any type outside the three handled cases calls si.a() and then yields null.
            default:
                si.a();
                return null;
        }
    }
}
