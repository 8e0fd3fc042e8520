/*
 * Wraps plain functions for LiveData observation, with observer equality tied to the wrapped
 * function.
 */
package com.renmero.mobile.android.core.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

object LiveDataObservers {

    @JvmStatic
    fun <T> observeWith(fragment: Fragment, block: (T) -> Unit) = ViewBindingProperty<Any?, T>(fragment, block)

    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) = function.invoke(value)

        override fun getFunctionDelegate(): Function<*> = function

        // Two observers are equal when both are FunctionAdapters wrapping equal functions, and
        // hashCode uses that same function, so duplicate wrappers of one lambda compare equal.
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
