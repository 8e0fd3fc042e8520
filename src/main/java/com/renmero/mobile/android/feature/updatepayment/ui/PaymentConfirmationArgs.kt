/*
 * Carries the payment confirmation screen's data across a Parcel. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in exactly that order, so a new
 * field must go at the same position in both. The nullable icon id is written with its own
 * presence flag. The nullable strings, parcelables and char sequences rely on the null handling of
 * the Parcel and TextUtils calls. CREATOR hands the Parcel constructor to the Android framework.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState

data class PaymentConfirmationArgs(
    val orderId: String,
    val totalPrice: String,
    val isExternalWallet: Boolean = false,
    val paymentMethodIconResId: Int?,
    val paymentMethodTitle: String?,
    val paymentMethodType: String?,
    val deliveryInfo: DeliveryInfoUiModel?,
    val fulfillmentState: FulfilmentCardState?,
    val totalPriceTaxationNote: CharSequence?,
    val totalPriceTaxationNoteAccessibility: CharSequence?,

) : Parcelable {

    constructor(parcel: Parcel) : this(
        orderId = parcel.readString()!!,
        totalPrice = parcel.readString()!!,
        isExternalWallet = parcel.readInt() != 0,
        // A leading non-zero int marks that the icon resource id follows
        paymentMethodIconResId = when (parcel.readInt() != 0) {
            true -> parcel.readInt()
            false -> null
        },
        paymentMethodTitle = parcel.readString(),
        paymentMethodType = parcel.readString(),
        deliveryInfo = parcel.readParcelable(PaymentConfirmationArgs::class.java.classLoader),
        fulfillmentState = parcel.readParcelable(PaymentConfirmationArgs::class.java.classLoader),
        totalPriceTaxationNote = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        totalPriceTaxationNoteAccessibility = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
    )

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(totalPrice)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isExternalWallet) 1 else 0)
        // For an id of 42 this writes 1 then 42, while null writes only 0, so the reader consumes
        // either two ints or one.
        when (val resId = paymentMethodIconResId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(resId)
            }
        }
        dest.writeString(paymentMethodTitle)
        dest.writeString(paymentMethodType)
        dest.writeParcelable(deliveryInfo, flags)
        dest.writeParcelable(fulfillmentState, flags)
        // The text and its parcelable spans are written here, then rebuilt on the read side by
        // CHAR_SEQUENCE_CREATOR in the same order.
        TextUtils.writeToParcel(totalPriceTaxationNote, dest, flags)
        TextUtils.writeToParcel(totalPriceTaxationNoteAccessibility, dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfirmationArgs> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<PaymentConfirmationArgs> {

            override fun createFromParcel(parcel: Parcel): PaymentConfirmationArgs {
                return PaymentConfirmationArgs(parcel)
            }

            override fun newArray(size: Int): Array<PaymentConfirmationArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
