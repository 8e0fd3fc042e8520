/*
 * Dagger module object that builds the payment-info state transition from the assisted state
 * factory.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object PaymentMethodsModule {

    fun createTransition(
        stateFactory: PaymentMethodsEpoxyControllerState.Factory,
    ): PaymentInfoEpoxyControllerStateTransition =
        PaymentInfoEpoxyControllerStateTransition(stateFactory)
}
