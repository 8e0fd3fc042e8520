/*
 * Builds the argument Bundle for the basket screen that matches a BasketType: REGULAR uses
 * BasketFragmentArgs, EDIT_ORDER uses EditOrderFragmentArgs and BASKET_SPLIT uses
 * BasketSplitFragmentArgs. createInstantShopBundle sets only the instant-shop parameter and leaves
 * both flags false. createBasketBundle passes through the caller's flags, shared argument and
 * booked-slot parameter, and leaves the instant-shop parameter null. Any other type reaches si.a()
 * and returns null.
 */
package com.renmero.mobile.android.feature.basket;

import android.os.Bundle;

import app.core.si;

import com.renmero.mobile.android.feature.basket.ui.BasketFragmentArgs;
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentArgs;
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragmentArgs;
import com.renmero.mobile.android.lib.basket.domain.model.BasketType;
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam;
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam;
import com.renmero.mobile.core.basket.domain.model.EditOrderResult;

public final class BasketNavigationBundleFactory {
    @javax.inject.Inject
    public BasketNavigationBundleFactory() {
    }

    public final Bundle createInstantShopBundle(BasketType basketType, InstantShopNavigationParam instantShopNavigationParam) {
        switch (basketType) {
            case REGULAR:
                return new BasketFragmentArgs(false, false, instantShopNavigationParam, null, null, null, null, false).toBundle();
            case EDIT_ORDER:
                return new EditOrderFragmentArgs(false, false, instantShopNavigationParam, null, null, null, null, null, null).toBundle();
            case BASKET_SPLIT:
                return new BasketSplitFragmentArgs(false, false, instantShopNavigationParam, null, null).toBundle();
            default:
                si.a();
                return null;
        }
    }

    /**
     * commonFlag is the first argument for all three types. basketFlag fills the second slot for
     * REGULAR and BASKET_SPLIT, while EDIT_ORDER uses editOrderFlag there. editOrderArgument and
     * editOrderResult reach only EditOrderFragmentArgs, and regularBasketFlag reaches only
     * BasketFragmentArgs.
     */
    public final Bundle createBasketBundle(BasketType basketType, boolean commonFlag, boolean basketFlag, boolean editOrderFlag, String editOrderArgument, EditOrderResult editOrderResult, String sharedArgument, BookedSlotBasketNavigationParam bookedSlotParam, boolean regularBasketFlag) {
        switch (basketType) {
            case REGULAR:
                return new BasketFragmentArgs(commonFlag, basketFlag, null, null, null, sharedArgument, bookedSlotParam, regularBasketFlag).toBundle();
            case EDIT_ORDER:
                return new EditOrderFragmentArgs(commonFlag, editOrderFlag, null, null, null, editOrderArgument, editOrderResult, sharedArgument, bookedSlotParam).toBundle();
            case BASKET_SPLIT:
                // The split args have no slot for regularBasketFlag or for the edit-order values,
                // so those are dropped for this type.
                return new BasketSplitFragmentArgs(commonFlag, basketFlag, null, sharedArgument, bookedSlotParam).toBundle();
            default:
                si.a();
                return null;
        }
    }
}
