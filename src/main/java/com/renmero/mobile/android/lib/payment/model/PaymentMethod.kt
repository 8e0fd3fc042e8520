package com.renmero.mobile.android.lib.payment.model

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption
import com.renmero.mobile.android.core.common.reference.PaymentMethodReference
import kotlinx.parcelize.Parcelize
import org.joda.money.Money

/**
 * The payment an order is placed with: a saved wallet method, a financing plan, a new (unsaved)
 * method or an external wallet. Passed to the place-order screen as a parcel.
 */
sealed class PaymentMethod : Parcelable {

    @Parcelize
    data class Saved(
        val id: String,
        val cardDetails: PaymentMethodReference,
        val isDefault: Boolean,
        val isSelected: Boolean,
    ) : PaymentMethod()

    @Parcelize
    data class Financing(val option: FinancingOption, val amount: Money) : PaymentMethod()

    @Parcelize
    data object Unsaved : PaymentMethod()

    @Parcelize
    data class External(val isDefault: Boolean) : PaymentMethod()
}
