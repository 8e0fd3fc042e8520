/*
 * Maps an invalid voucher DTO to an InvalidVoucher, but only when the DTO carries an error
 * message.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import com.renmero.mobile.android.core.common.voucher.InvalidVoucher;
import com.renmero.mobile.android.feature.slot.data.dto.InvalidVoucherDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;

public final class VoucherMapper {
    @Inject
    public VoucherMapper() {
    }

    public static final int VERSION = 0;

    @Nullable
    public final InvalidVoucher mapVoucher(@NotNull final InvalidVoucherDto invalidVoucher) {
        final String errorMessage = invalidVoucher.getErrorMessage();
        // A null error message yields null instead of an InvalidVoucher, which is why the result
        // is nullable.
        return errorMessage == null ? null : new InvalidVoucher(errorMessage);
    }
}
