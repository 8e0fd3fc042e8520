package com.renmero.mobile.android.feature.checkout.summary.domain.mapper;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ElectronicProductCollectionInfo;

import kotlin.text.StringsKt;
import javax.inject.Inject;

/**
 * A mapper used to map an Electronic Product Collection to {@link ElectronicProductCollectionInfo}
 */
public final class PaymentCheckInfoMapper {

    @Inject
    public PaymentCheckInfoMapper() {
    }

    /**
     * Maps an Electronic Product Collection to the {@link ElectronicProductCollectionInfo}
     *
     * @param info an Electronic Product Collection
     * @return a ElectronicProductInfo with either shortText, extendedText or both fields of the Electronic Product Collection filled
     */
    public final ElectronicProductCollectionInfo mapPaymentCheckInfo(CheckoutSummaryData.ElectronicProductCollection info) {
        // Returns null when info is null or both texts are blank (empty or whitespace only). If
        // only one is blank, the object is still built and the flags show which text is present.
        // For example, short "  " and extended "Info" give false, true.
        if (info == null || (StringsKt.isBlank(info.getShortText()) && StringsKt.isBlank(info.getExtendedText()))) {
            return null;
        }
        return new ElectronicProductCollectionInfo(
                info.getShortText(),
                info.getExtendedText(),
                !StringsKt.isBlank(info.getShortText()),
                !StringsKt.isBlank(info.getExtendedText())
        );
    }
}
