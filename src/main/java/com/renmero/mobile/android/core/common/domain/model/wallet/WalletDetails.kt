package com.renmero.mobile.android.core.common.domain.model.wallet

import android.os.Parcelable
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import kotlinx.parcelize.Parcelize

/**
 * The payment a checkout is placed with: a saved wallet item ([PaymentMethod]), a new card, a
 * selected payment option, or one of the other kinds below. Passed to the place-order screen as a
 * parcel.
 */
sealed class WalletDetails : Parcelable {

    /** The card brand or provider of a payment method, with its icon and, where known, its name. */
    enum class Brand(val iconRes: Int, val labelRes: Int?) {
        PAYPAL(DrawableIds.paypalIcon, ResourceIds.payPalName),
        VISA(DrawableIds.visaIcon, null),
        VISA_DEBIT(DrawableIds.visaIcon, null),
        MASTERCARD(DrawableIds.mastercardIcon, null),
        AMERICAN_EXPRESS(DrawableIds.paymentCardIcon, null),
        CB(DrawableIds.paymentCardIcon, null),
        MADA(DrawableIds.madaIcon, null),
        JCB(DrawableIds.paymentCardIcon, null),
        INVOICE(DrawableIds.invoiceIcon, ResourceIds.invoicePaymentName),
        UNKNOWN(DrawableIds.paymentCardIcon, null),
    }

    /** A saved wallet item. */
    @Parcelize
    data class PaymentMethod(
        val id: String,
        val walletItemDesc: String,
        val brand: Brand,
        val methodType: String,
        val isExpired: Boolean,
        val isSetDefault: Boolean,
        val instrumentId: String,
        val type: PaymentMethodGroupType,
        val altDesc: String? = null,
        val paymentMethodGroupId: String? = null,
        val financingProviderId: String? = null,
        val typeName: String? = null,
    ) : WalletDetails() {

        /** The provider is the item's brand. */
        fun providerName(): String = brand.name
    }

    /** A new card, with what the card form returned. */
    @Parcelize
    data class Card(
        val paymentMethodGroupId: String?,
        val isSavedCard: Boolean?,
        val paymentType: String?,
        val financingProviderId: String?,
        val paymentMethodNonce: String?,
        val deviceData: String?,
    ) : WalletDetails()

    @Parcelize
    data class Saved(val isSavedCard: Boolean?) : WalletDetails()

    /** A payment option chosen in the selector: its type and name, with plan, provider and method ids where they apply. */
    @Parcelize
    data class SelectedPayment(
        val type: String,
        val typeName: String?,
        val planId: String?,
        val financingProviderId: String?,
        val isPayNow: Boolean?,
        val paymentMethodId: String? = null,
    ) : WalletDetails()

    @Parcelize
    data class Selector(val type: String, val value: String) : WalletDetails()

    @Parcelize
    data class Wallet(val name: String) : WalletDetails()

    @Parcelize
    data class NaverPay(val type: String) : WalletDetails()

    @Parcelize
    data class Alternative(val name: String) : WalletDetails() {
        fun alternativeName(): String = name
    }

    @Parcelize
    data object Cash : WalletDetails()

    @Parcelize
    data object Voucher : WalletDetails()

    @Parcelize
    data object Loyalty : WalletDetails()

    @Parcelize
    data object External : WalletDetails()

    @Parcelize
    data object Unsaved : WalletDetails()
}
