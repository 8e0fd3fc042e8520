/*
 * Defines a suspending call that applies a voucher code under a UUID, with a nullable autoApplied
 * flag and a list.
 */
package com.renmero.mobile.android.lib.voucher.domain;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface VoucherApplyRepository {

    Object applyVouchers(UUID uuid, String voucherCode, Boolean autoApplied, List list, Continuation continuation);
}
