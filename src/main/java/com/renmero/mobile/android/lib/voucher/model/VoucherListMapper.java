/*
 * Builds display rows for the vouchers on a checkout summary. mapVouchers walks the summary's
 * vouchers in order and makes one VoucherDetails per voucher. For each label, formatVoucherLabel
 * fills a string resource with the voucher id and the savings, formatted as a decimal by
 * MoneyFormatter.
 */
package com.renmero.mobile.android.lib.voucher.model;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.domain.model.checkout.Vouchers;
import com.renmero.mobile.android.core.ResourceIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

import javax.inject.Inject;

public final class VoucherListMapper {
    public final MoneyFormatter priceFormatter;
    public final Resources resources;

    @Inject
    public VoucherListMapper(MoneyFormatter priceFormatter, Resources resources) {
        this.priceFormatter = priceFormatter;
        this.resources = resources;
    }

    public final String formatVoucherLabel(String voucherCode, Money savings) {
        return this.resources.getString(ResourceIds.voucherLabelFormat, voucherCode, this.priceFormatter.formatMoneyAsDecimal(savings));
    }

    public final List mapVouchers(CheckoutSummaryData checkoutSummaryDataModel) {
        Iterable<Vouchers> vouchers = (Iterable) checkoutSummaryDataModel.getVouchers();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Vouchers voucher : vouchers) {
            // The voucher id serves as both the row's first value and the code in its label, and
            // every row gets false as its third argument. Output order and size match the input,
            // so an empty voucher list gives an empty result.
            arrayList.add(new VoucherDetails(voucher.getVoucherId(), formatVoucherLabel(voucher.getVoucherId(), voucher.getSavings()), false));
        }
        return (List) arrayList;
    }
}
