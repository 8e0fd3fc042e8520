/*
 * Adapts a Kotlin function to a LiveData Observer that passes each changed value to that function.
 * Equality and hash code come from the wrapped function, so two adapters around one function
 * instance compare equal.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CheckoutOrderConfirmationActivitySamObserver<T>(private val function: (t: T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function.invoke(value)
}
