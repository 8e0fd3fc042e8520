/*
 * Turns a BookSlotResponse into the ordered list of alert banners shown on confirmation.
 * createBanners adds a default error when the region changed, then one error per invalid voucher,
 * then an items-total warning when OrderChangeFormatter produces text for it. Texts come from
 * Resources and OrderChangeFormatter, and the tax-notes flag is passed into the amount formatting.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.voucher.InvalidVoucher;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SlotConfirmationBannerMapper {
    public final OrderChangeFormatter orderChangesFormatter;
    public final IsFeatureEnabledUseCase featureFlagUseCase;
    public final Resources resources;

    @Inject
    public SlotConfirmationBannerMapper(OrderChangeFormatter orderChangesFormatter2, IsFeatureEnabledUseCase featureFlagUseCase2, Resources resources2) {
        this.orderChangesFormatter = orderChangesFormatter2;
        this.featureFlagUseCase = featureFlagUseCase2;
        this.resources = resources2;
    }

    public final List<SlotAlertBanner> createBanners(BookSlotResponse response) {
        // A Kotlin list builder; build() returns the finished list, so banner order follows the
        // order of the adds.
        List<SlotAlertBanner> banners = CollectionsKt.createListBuilder();
        // Example: region changed, two invalid vouchers and a total warning give four banners:
        // error, error, error, warning.
        if (response.getHasRegionChanged()) {
            banners.add(createDefaultError());
        }
        // An empty voucher list adds no banners.
        for (InvalidVoucher invalidVoucher : response.getInvalidVouchers()) {
            banners.add(createVoucherError(invalidVoucher));
        }
        SlotAlertBanner createDeliveryWarning = createDeliveryWarning(response.getItemsTotalAfterPromo(), response.getHasTotalChanged());
        if (createDeliveryWarning != null) {
            banners.add(createDeliveryWarning);
        }
        return CollectionsKt.build(banners);
    }

    public final SlotAlertBanner createVoucherError(InvalidVoucher invalidVoucher) {
        return new SlotAlertBanner(this.orderChangesFormatter.formatVoucher(invalidVoucher), AlertBannerType.Error);
    }

    public final SlotAlertBanner createDefaultError() {
        String string = this.resources.getString(ResourceIds.defaultSlotError);
        return new SlotAlertBanner(string, AlertBannerType.Error);
    }

    public final SlotAlertBanner createDeliveryWarning(TaxationMoney taxationMoney, boolean z) {
        // A null money value passes null for both of its components; the formatter decides whether
        // any text results.
        CharSequence formatAmount = this.orderChangesFormatter.formatAmount(taxationMoney == null ? null : taxationMoney.component1(), taxationMoney == null ? null : taxationMoney.component2(), z, isTaxNotesEnabled());
        // No text means no warning, and createBanners then leaves it out of the list.
        if (formatAmount == null) {
            return null;
        }
        return new SlotAlertBanner(formatAmount.toString(), AlertBannerType.Warning);
    }

    /**
     * Read each time a delivery warning is built rather than cached.
     */
    public final boolean isTaxNotesEnabled() {
        return this.featureFlagUseCase.isEnabled(FeatureFlag.TAX_NOTES);
    }
}
