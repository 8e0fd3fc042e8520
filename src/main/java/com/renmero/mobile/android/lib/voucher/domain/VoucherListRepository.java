/*
 * Defines a suspending fetch of vouchers through a raw Continuation.
 */
package com.renmero.mobile.android.lib.voucher.domain;

import kotlin.coroutines.Continuation;

public interface VoucherListRepository {

    Object fetchVouchers(Continuation continuation);
}
