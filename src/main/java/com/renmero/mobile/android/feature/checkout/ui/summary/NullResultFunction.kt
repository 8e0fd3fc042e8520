/*
 * A function that ignores its argument and always returns null.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

object NullResultFunction : (Any) -> Void? {
    override fun invoke(item: Any): Void? = null
}
