package com.renmero.mobile.android.lib.paymentselector.domain.model

fun PaymentSelection.isSameSelection(other: PaymentSelection?): Boolean =
    when {
        other == null -> false
        // Wallet items match on paymentMethodId alone. Their key, group and promotion flag are
        // ignored.
        this is PaymentSelection.WalletItemSelection && other is PaymentSelection.WalletItemSelection ->
            this.paymentMethodId == other.paymentMethodId
        else ->
            // Both selections must be of the exact same runtime type -> hence .javaClass
            this.javaClass == other.javaClass && this.paymentOptionKey == other.paymentOptionKey
    }
