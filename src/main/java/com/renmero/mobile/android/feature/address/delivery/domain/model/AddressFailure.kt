/*
 * Three singleton failures that can be thrown and matched exhaustively with when.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.model

sealed class AddressFailure : Throwable() {
    object FirstFailure : AddressFailure()

    object SecondFailure : AddressFailure()

    object ThirdFailure : AddressFailure()
}
