/*
 * Turns a Throwable into one of three error screen states. It uses OrderCheckoutRestErrorMapper's
 * codes: 0 gives offline, 1 gives not found, and anything else, including -1 for null, gives the
 * general state.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

public abstract class ShopInShopErrorStates {
    public static final ErrorStateData mapError(Throwable error) {
        return mapErrorToState(error);
    }

    public static final ErrorStateData mapErrorToState(Throwable error) {
        int errorCode = OrderCheckoutRestErrorMapper.toErrorCode(error, 0);
        if (errorCode == 0) {
            return ErrorStateData.OfflineException.INSTANCE;
        }
        if (errorCode != 1) {
            return ErrorStateData.GeneralException.INSTANCE;
        }
        return ErrorStateData.NotFoundException.INSTANCE;
    }
}
