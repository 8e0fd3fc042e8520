/*
 * Adapts a function to a LiveData Observer, passing each changed value, null included, straight to
 * it.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
