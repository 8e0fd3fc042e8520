/*
 * Builds the voucher request objects behind VoucherModelFactory and turns VoucherDto lists into
 * Voucher domain models. The request builders replace an empty voucher list with null before
 * building their DTO. The list mapper sends each element through mapVoucherDto.
 */
package com.renmero.mobile.android.feature.voucher.data.model;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.VoucherDto;
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher;
import com.renmero.mobile.android.lib.voucher.domain.RemoveVoucherRequestDto;
import com.renmero.mobile.android.lib.voucher.domain.VoucherModelFactory;
import com.renmero.mobile.android.lib.voucher.model.AddVoucherDto;
import com.renmero.mobile.android.lib.voucher.model.AddVoucherV3Dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;


public final class VoucherDtoMapper implements VoucherModelFactory {
    @Inject
    public VoucherDtoMapper() {
    }

    @Override
    public AddVoucherDto createVoucherSummary(String uuid, Boolean applied, List vouchers) {
        // vouchers must be non-null because isEmpty is called on it; an empty list is passed on as
        // null.
        if (vouchers.isEmpty()) {
            vouchers = null;
        }
        return new AddVoucherDto(uuid, applied, vouchers);
    }

    @Override
    public RemoveVoucherRequestDto createVoucherList(List vouchers) {
        if (vouchers.isEmpty()) {
            vouchers = null;
        }
        return new RemoveVoucherRequestDto(vouchers);
    }

    /**
     * Maps rather than sorts: each VoucherDto becomes a Voucher in the same order, and a null
     * input gives an empty list.
     */
    @Override
    public List sortVouchers(List vouchers) {
        ArrayList mapped = null;
        if (vouchers != null) {
            List list = vouchers;
            // Presizes the result to the input size, for example three slots for three vouchers.
            ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                converted.add(mapVoucherDto((VoucherDto) it.next()));
            }
            mapped = converted;
        }
        return mapped == null ? CollectionsKt.emptyList() : mapped;
    }

    @Override
    public AddVoucherV3Dto createVoucher(String uuid, Boolean applied) {
        return new AddVoucherV3Dto(uuid, applied);
    }

    public final Voucher mapVoucherDto(VoucherDto voucherDto) {
        String id = voucherDto.getId();
        org.joda.money.Money amount = voucherDto.getAmount();
        // Both id and amount are required; if either is missing, a warning with both values is
        // logged and null is returned instead of a Voucher.
        if (id == null || amount == null) {
            timber.log.Timber.Forest.w("VoucherFromDto expecting: id: " + id + ", amount: " + amount);
            return null;
        }
        return new Voucher(id, true, amount);
    }
}
