/*
 * Single shared semantics block for the country-of-origin element; it sets no properties and does
 * nothing.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ProductDetailsCountryOfOriginSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = Unit
}
