/*
 * Implements the factory interface of PaymentMethodsEpoxyControllerState by handing all ten
 * arguments, unchanged and in the same order, to a PaymentMethodsEpoxyControllerState_Factory and
 * returning whatever its get method builds.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.common.domain.model.PaymentMethods;
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions;
import com.renmero.mobile.core.basket.domain.model.Basket;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PaymentMethodsEpoxyControllerState_Factory_Impl
        implements PaymentMethodsEpoxyControllerState.Factory {
    /**
     * Must be assigned before create is called; while it is null, create throws
     * NullPointerException.
     */
    public PaymentMethodsEpoxyControllerState_Factory delegateFactory;

    @Override
    public PaymentMethodsEpoxyControllerState create(
            PaymentMethods list,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            Basket.BufferReservationMessage bufferReservationMessage,
            boolean fourthFlag,
            boolean fifthFlag,
            String str,
            Basket.WaonPoints waonPoints,
            PaymentOptions paymentOptions
    ) {
        // Arguments are positional and five of them are booleans, so swapping two flags here would
        // still compile but would pass the wrong values to the delegate.
        return this.delegateFactory.get(
                list,
                firstFlag,
                secondFlag,
                thirdFlag,
                bufferReservationMessage,
                fourthFlag,
                fifthFlag,
                str,
                waonPoints,
                paymentOptions
        );
    }
}
