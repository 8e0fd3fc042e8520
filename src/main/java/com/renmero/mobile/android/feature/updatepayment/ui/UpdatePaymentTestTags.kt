package com.renmero.mobile.android.feature.updatepayment.ui

/** Test tags of the update-failed-payment screen's rows, by their index in their list. */
internal object UpdatePaymentTestTags {
    fun paymentMethod(index: Int): String = "paymentMethod_$index"

    fun expiredPaymentMethod(index: Int): String = "expiredPaymentMethod_$index"

    fun externalPaymentIcon(index: Int): String = "externalPaymentIcon_$index"
}
