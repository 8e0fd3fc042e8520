/*
 * Defines a suspending removal of a voucher code under a UUID, with a list.
 */
package com.renmero.mobile.android.lib.voucher.domain;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface VoucherRemoveRepository {

    Object removeVouchers(UUID uuid, String voucherCode, List list, Continuation continuation);
}
