/*
 * Provides a single shared no-argument callback that does nothing when invoked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
