/*
 * Defines a closed set of payment kinds that can be passed between Android components as
 * Parcelables. The first eight subclasses write their parcel format by hand: each writeToParcel
 * puts its fields in a fixed order, and the matching CREATOR.createFromParcel reads them back in
 * that same order, so the two must always change together. Optional nested objects are preceded by
 * an int flag, nullable strings rely on Parcel's own null marker for strings, and Money totals are
 * written through Java serialization. The remaining subclasses leave their parcel format to the
 * @Parcelize plugin.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.money.Money

/**
 * Being sealed, the class lets a when over PaymentMethod be exhaustive; it declares no members, so
 * each subclass supplies its own Parcelable methods.
 */
sealed class PaymentMethod : Parcelable {

    /**
     * On reading back, cardTitle and cardTitleWithExpiry may be null and checkoutAdjustment is
     * optional, while the other strings must be present.
     */
    data class Card(
        val descriptionForSummary: String,
        val cardType: CardType,
        val cardTitle: String?,
        val cardTitleDescription: String,
        val cardTitleWithExpiry: String? = null,
        val checkoutAdjustment: MonetaryCheckoutAdjustment? = null
    ) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Card> {
                // Kotlin evaluates named arguments in the order they are written, so this list
                // must match the write order. The !! on required strings throws if the parcel
                // holds null there, and valueOf throws for a name that is not a CardType constant.
                override fun createFromParcel(parcel: Parcel) = Card(
                    descriptionForSummary = parcel.readString()!!,
                    cardType = CardType.valueOf(parcel.readString()!!),
                    cardTitle = parcel.readString(),
                    cardTitleDescription = parcel.readString()!!,
                    cardTitleWithExpiry = parcel.readString(),
                    checkoutAdjustment = if (parcel.readInt() == 0) {
                        // Flag 0 means no adjustment follows, so nothing more is read.
                        null
                    } else {
                        // Flag 1 means the adjustment's fields come next, written by its own
                        // writeToParcel.
                        MonetaryCheckoutAdjustment.CREATOR.createFromParcel(parcel)
                    }
                )

                // The array starts filled with nulls; the framework fills it when it reads typed
                // arrays of this class.
                override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * 0 states that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
            // The enum is stored by its name, so the reading side must declare a CardType constant
            // with that exact name.
            parcel.writeString(cardType.name)
            parcel.writeString(cardTitle)
            parcel.writeString(cardTitleDescription)
            parcel.writeString(cardTitleWithExpiry)
            // A leading 0 marks a missing adjustment, 1 one that follows
            if (checkoutAdjustment == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The flags are passed on unchanged to the nested write.
                checkoutAdjustment.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Both strings are required: a null in either fails the !! when the parcel is read.
     */
    data class Paypal(
        val descriptionForSummary: String,
        val paypalAccount: String
    ) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Paypal> {
                override fun createFromParcel(parcel: Parcel) = Paypal(
                    descriptionForSummary = parcel.readString()!!,
                    paypalAccount = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Paypal?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
            parcel.writeString(paypalAccount)
        }
    }

    /**
     * The description may be null, and total is written with Java serialization, which relies on
     * Money being Serializable.
     */
    data class GiftCard constructor(val descriptionForSummary: String?, val total: Money) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<GiftCard> {
                // The cast fails if the serialized object at this position is not a Money.
                override fun createFromParcel(parcel: Parcel) = GiftCard(
                    parcel.readString(),
                    parcel.readSerializable() as Money
                )

                override fun newArray(size: Int): Array<GiftCard?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
            parcel.writeSerializable(total)
        }
    }

    /**
     * Uses the same layout as GiftCard. writeToParcel writes no type marker, so a reader must
     * choose the matching creator.
     */
    data class Loyalty(val descriptionForSummary: String?, val total: Money) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Loyalty> {
                override fun createFromParcel(parcel: Parcel) = Loyalty(
                    descriptionForSummary = parcel.readString(),
                    total = parcel.readSerializable() as Money
                )

                override fun newArray(size: Int): Array<Loyalty?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
            parcel.writeSerializable(total)
        }
    }

    /**
     * Again the same layout as GiftCard and Loyalty: a nullable description, then a serialized
     * Money.
     */
    data class PaymentCheck(val descriptionForSummary: String?, val total: Money) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentCheck> {
                override fun createFromParcel(parcel: Parcel) = PaymentCheck(
                    descriptionForSummary = parcel.readString(),
                    total = parcel.readSerializable() as Money
                )

                override fun newArray(size: Int): Array<PaymentCheck?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
            parcel.writeSerializable(total)
        }
    }

    /**
     * Parcels a single required string.
     */
    data class Invoice(val descriptionForSummary: String) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Invoice> {
                override fun createFromParcel(parcel: Parcel) = Invoice(descriptionForSummary = parcel.readString()!!)

                override fun newArray(size: Int): Array<Invoice?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
        }
    }

    /**
     * Same single required string layout as Invoice.
     */
    data class NotSaved(val descriptionForSummary: String) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<NotSaved> {
                override fun createFromParcel(parcel: Parcel) = NotSaved(descriptionForSummary = parcel.readString()!!)

                override fun newArray(size: Int): Array<NotSaved?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
        }
    }

    /**
     * Unlike Card, there is no default value here, so a caller must pass checkoutAdjustment
     * explicitly, even when it is null.
     */
    data class Other constructor(
        val descriptionForSummary: String,
        val detail: PaymentMethodDetail,
        val checkoutAdjustment: MonetaryCheckoutAdjustment?
    ) : PaymentMethod() {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Other> {
                // detail is read by its own creator right after the description and before the
                // adjustment flag, which mirrors writeToParcel.
                override fun createFromParcel(parcel: Parcel) = Other(
                    descriptionForSummary = parcel.readString()!!,
                    detail = PaymentMethodDetail.CREATOR.createFromParcel(parcel),
                    checkoutAdjustment = if (parcel.readInt() == 0) {
                        null
                    } else {
                        MonetaryCheckoutAdjustment.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(descriptionForSummary)
            // detail is written inline without a flag, so it must never be null; any change to its
            // format shifts the adjustment flag that follows it.
            detail.writeToParcel(parcel, flags)
            if (checkoutAdjustment == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                checkoutAdjustment.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * A loyalty payment of an order: the loyalty text as title (null when nothing is shown) and the amount.
     */
    @Parcelize
    data class Cancelled(val title: String?, val amount: Money) : PaymentMethod()

    /**
     * A payment check of an order: the formatted check amount as title and the amount.
     */
    @Parcelize
    data class Failed(val title: String?, val amount: Money) : PaymentMethod()

    /**
     * A gift card payment of an order: the gift card label as total and the amount.
     */
    @Parcelize
    data class CardPaymentMethod(val total: String?, val amount: Money) : PaymentMethod() {
        /** The gift card list reads the label as the card's key and the amount as its balance. */
        val key: String? get() = total
        val balance: Money get() = amount
    }

    /**
     * A card payment of an order, as the order payments mapper builds it: the card's name, type,
     * masked number and expiry text, and the refund shown against it.
     */
    @Parcelize
    data class Unpaid(
        val name: String,
        val cardType: CardType,
        val invoiceNumber: String,
        val cardNumber: String,
        val cardDetails: String? = null,
        val transactionAmount: MonetaryCheckoutAdjustment?,
    ) : PaymentMethod()

    /** A PayPal payment of an order. */
    @Parcelize
    data class Paid(val name: String, val paypalEmail: String) : PaymentMethod()

    /** An invoice payment of an order. */
    @Parcelize
    data class Refunded(val amount: String) : PaymentMethod()

    /** A payment of an order shown under the generic payment name. */
    @Parcelize
    data class Declined(val name: String) : PaymentMethod()

    /** A payment of an order with a promoted provider (L Pay, Kakao Pay ...). */
    @Parcelize
    data class Expired(
        val promo: String,
        val promoDetail: PaymentMethodDetail,
        val transactionAmount: MonetaryCheckoutAdjustment?,
    ) : PaymentMethod()
}
