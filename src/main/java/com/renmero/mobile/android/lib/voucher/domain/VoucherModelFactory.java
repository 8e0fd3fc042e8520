/*
 * Defines builders for voucher requests: a single-voucher AddVoucherV3Dto, an AddVoucherDto
 * summary that also takes a list, a RemoveVoucherRequestDto built from a list, and a list sort.
 */
package com.renmero.mobile.android.lib.voucher.domain;

import com.renmero.mobile.android.lib.voucher.model.AddVoucherDto;
import com.renmero.mobile.android.lib.voucher.model.AddVoucherV3Dto;

import java.util.List;

public interface VoucherModelFactory {

    AddVoucherV3Dto createVoucher(String voucherCode, Boolean autoApplied);

    AddVoucherDto createVoucherSummary(String voucherCode, Boolean autoApplied, List list);

    RemoveVoucherRequestDto createVoucherList(List list);

    List sortVouchers(List list);
}
