package com.renmero.mobile.android.lib.paymentselector.domain.model

/**
 * The selected payment option as checkout's PaymentSelection variants carry it: the selection
 * that PaymentSelectionMapper builds (OtherSelection, WalletItemSelection ...).
 */
typealias Selection = PaymentSelection
