/*
 * Builds domain tax details from an order total and the network tax totals, turning each tax DTO
 * into a domain Tax with its amount, rate and display name, in the same order.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto;
import com.renmero.mobile.android.core.common.domain.model.Tax;
import com.renmero.mobile.android.core.common.domain.model.TaxDetails;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class OrderPriceMapper {
    @Inject
    public OrderPriceMapper() {
    }

    public static final int DEFAULT_VALUE = 0;

    public final TaxDetails toDomainPrice(org.joda.money.Money total, TaxesTotalsDto taxes) {
        // A null total, null taxes or an empty tax list each give null, so callers receive
        // TaxDetails only when there is at least one tax line to show.
        if (total != null && taxes != null && !((Collection) taxes.getTaxes()).isEmpty()) {
            Iterable taxDtos = (Iterable) taxes.getTaxes();
            ArrayList domainTaxes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxDtos, 10));
            for (TaxDto taxDto : (Iterable<TaxDto>) taxDtos) {
                domainTaxes.add(new Tax(taxDto.getAmount(), taxDto.getTaxRate(), taxDto.getDisplayName()));
            }
            // The note is passed as null, its default.
            return new TaxDetails(total, null, domainTaxes);
        }
        return null;
    }
}
