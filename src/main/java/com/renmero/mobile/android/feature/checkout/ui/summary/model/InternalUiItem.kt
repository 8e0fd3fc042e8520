/*
 * Describes one internal selector row, tying display text and an icon resource to a non-null
 * payment selection.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection

data class InternalUiItem(
    val label: String,
    val iconRes: Int,
    val impressionKey: String,
    val contentDescription: String?,
    val selection: PaymentSelection,
    val isDefault: Boolean = false,
    val altLabel: String? = null,
)
