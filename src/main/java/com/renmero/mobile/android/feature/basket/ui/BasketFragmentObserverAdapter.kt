/*
 * Wraps a Kotlin function as a LiveData Observer that passes each new value to that function.
 * Equality and hashing both use the wrapped function, so two adapters around the same function
 * compare equal and hash alike.
 */
package com.renmero.mobile.android.feature.basket.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class BasketFragmentObserverAdapter<T>(
    @JvmField val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    public override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can be equal to this one, not only
        // another instance of this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    public override fun getFunctionDelegate(): Function<*> {
        return function
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: T): Unit {
        function.invoke(value)
    }
}
