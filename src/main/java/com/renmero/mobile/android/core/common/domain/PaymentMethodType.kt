package com.renmero.mobile.android.core.common.domain

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails

/** The card brand of a [PaymentMethodType.Card]: the wallet brand, with its icon and name. */
typealias CardType = WalletDetails.Brand

/**
 * How a placed order was paid, as the order confirmation shows it. [displayText] is the line the
 * order summary shows for the method.
 */
sealed class PaymentMethodType {

    abstract val displayText: String

    data class Card(
        val title: String,
        val subtitle: String?,
        val cardBrand: CardType,
        override val displayText: String,
    ) : PaymentMethodType()

    data class Paypal(val title: String) : PaymentMethodType() {
        override val displayText: String get() = title
    }

    data class Invoice(val displayName: String) : PaymentMethodType() {
        override val displayText: String get() = displayName
    }

    data object NotSaved : PaymentMethodType() {
        override val displayText: String get() = ""
    }
}
