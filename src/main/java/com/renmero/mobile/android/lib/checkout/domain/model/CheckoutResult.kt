/*
 * Models the possible outcomes of a checkout as a sealed hierarchy with four cases: a finished
 * order, an error, a web 3DS challenge to show, and Braintree session data. Only Complete can be
 * sent through Android parcels, and it uses hand-written CREATOR and writeToParcel methods that
 * must read fields in exactly the order they are written. Delta is nested inside Complete and
 * writes its fields inline within Complete's parcel. Lists are written with their size first, and
 * nullable lists or enums are written with a 0/1 presence flag before the value.
 */
package com.renmero.mobile.android.lib.checkout.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty
import com.renmero.mobile.android.core.common.domain.OrderTotals
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.ProductItem as DeltaItem
import com.renmero.mobile.android.core.common.domain.model.ProductItem as OrderItem
import com.renmero.mobile.android.core.common.domain.model.SummaryItem as PaymentSplit
import com.renmero.mobile.android.core.common.domain.model.SummaryItem as TotalsSummary
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher
import org.joda.money.Money
import java.time.ZonedDateTime

/**
 * Because the class is sealed, a `when` over a CheckoutResult can be exhaustive over its four
 * subclasses without an else branch.
 */
sealed class CheckoutResult {

    data class Complete(
        val orderId: String,
        val orderEditCutoff: ZonedDateTime?,
        val totalPrice: TaxationMoney,
        val itemPriceAfterPromos: Money,
        val summary: List<TotalsSummary>,
        val summaryPerGroup: List<TotalsSummary>,
        val paymentSplit: List<PaymentSplit>,
        val loyalty: Loyalty?,
        val delta: Delta,
        val deliveryPass: String?,
        val taxDetails: TaxDetails?,
        val editingOrder: Boolean,
        val carrierBagCharge: OrderTotals?,
        val deliveryCharge: OrderTotals?,
        val allCharges: List<OrderTotals>?,
        val vouchers: List<Voucher>,
        val isEditable: Boolean,
        val isEditRestrictedDueToPendingPayment: Boolean,
        val deliveryInfo: CheckedOutDeliveryInfo?,
        val billingAddress: BillingAddress?,
        val itemsPerGroup: List<ProductItemsPerGroup>,
        val chargeTime: ChargeTime?,
        val paymentMethods: List<PaymentMethod>,
        val isSeasonalSlot: Boolean,
        val aggregatedPayments: List<PaymentSplit>,
    ) : CheckoutResult(), Parcelable {

        /**
         * Built once when the object is constructed, with items in group order, so groups of 2 and
         * 3 items give 5 items. It is declared in the class body, so equals, hashCode, copy and
         * the parcel all ignore it; a parceled copy rebuilds it from itemsPerGroup.
         */
        val allItems: List<OrderItem> = itemsPerGroup.flatMap { it.items }

        // First payment method that is not cancelled, failed or a card payment
        fun firstOtherPaymentMethod() =
            paymentMethods.firstOrNull { it !is PaymentMethod.Cancelled && it !is PaymentMethod.Failed && it !is PaymentMethod.CardPaymentMethod }

        /**
         * The companion is named CREATOR so that Kotlin exposes a static CREATOR field on
         * Complete, which Android uses to recreate parcelled instances.
         */
        companion object CREATOR : Parcelable.Creator<Complete> {
            /**
             * readParcelable returns a nullable value, so each List(n) builder produces List<T?>;
             * the suppressed casts give these lists their non-null element types.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Complete {
                // This class loader is passed to every readParcelable call so that it can resolve
                // the concrete Parcelable classes written into the parcel.
                val loader = Complete::class.java.classLoader
                // The reads must match writeToParcel one for one. For example, three summary
                // entries are read as the int 3 followed by three parcelables. A read out of place
                // shifts every field after it.
                return Complete(
                    orderId = parcel.readString()!!,
                    orderEditCutoff = parcel.readSerializable() as ZonedDateTime?,
                    totalPrice = parcel.readParcelable(loader)!!,
                    itemPriceAfterPromos = parcel.readSerializable() as Money,
                    summary = List(parcel.readInt()) { parcel.readParcelable<TotalsSummary>(loader) } as List<TotalsSummary>,
                    summaryPerGroup = List(parcel.readInt()) { parcel.readParcelable<TotalsSummary>(loader) } as List<TotalsSummary>,
                    paymentSplit = List(parcel.readInt()) { parcel.readParcelable<PaymentSplit>(loader) } as List<PaymentSplit>,
                    loyalty = parcel.readParcelable(loader),
                    delta = Delta.createFromParcel(parcel),
                    deliveryPass = parcel.readString(),
                    taxDetails = parcel.readParcelable(loader),
                    editingOrder = parcel.readInt() != 0,
                    carrierBagCharge = parcel.readParcelable(loader),
                    deliveryCharge = parcel.readParcelable(loader),
                    allCharges = if (parcel.readInt() == 0) {
                        // A leading flag of 0 means null. A flag of 1 is followed by the size, so
                        // an empty list is read as 1, 0, and two charges as 1, 2 followed by two
                        // parcelables.
                        null
                    } else {
                        List(parcel.readInt()) { parcel.readParcelable<OrderTotals>(loader) } as List<OrderTotals>
                    },
                    vouchers = List(parcel.readInt()) { parcel.readParcelable<Voucher>(loader) } as List<Voucher>,
                    isEditable = parcel.readInt() != 0,
                    isEditRestrictedDueToPendingPayment = parcel.readInt() != 0,
                    deliveryInfo = parcel.readParcelable(loader),
                    billingAddress = parcel.readParcelable(loader),
                    itemsPerGroup = List(parcel.readInt()) { parcel.readParcelable<ProductItemsPerGroup>(loader) } as List<ProductItemsPerGroup>,
                    chargeTime = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The enum is restored by its constant name, and valueOf throws if the
                        // string names no ChargeTime constant.
                        ChargeTime.valueOf(parcel.readString()!!)
                    },
                    paymentMethods = List(parcel.readInt()) { parcel.readParcelable<PaymentMethod>(loader) } as List<PaymentMethod>,
                    isSeasonalSlot = parcel.readInt() != 0,
                    aggregatedPayments = List(parcel.readInt()) { parcel.readParcelable<PaymentSplit>(loader) } as List<PaymentSplit>
                )
            }

            override fun newArray(size: Int): Array<Complete?> = arrayOfNulls(size)
        }

        /**
         * Zero means none of the written values contain file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each write has a matching read at the same position in createFromParcel, so a new field
         * must be added to both methods at the same point.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            // ZonedDateTime and Money are written as Serializable rather than Parcelable, and a
            // null cutoff is read back as null.
            parcel.writeSerializable(orderEditCutoff)
            parcel.writeParcelable(totalPrice, flags)
            parcel.writeSerializable(itemPriceAfterPromos)
            parcel.writeInt(summary.size)
            summary.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(summaryPerGroup.size)
            summaryPerGroup.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(paymentSplit.size)
            paymentSplit.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeParcelable(loyalty, flags)
            // Writes Delta inline, without the class name that writeParcelable would add, so it
            // must be read back with Delta.createFromParcel.
            delta.writeToParcel(parcel, flags)
            parcel.writeString(deliveryPass)
            parcel.writeParcelable(taxDetails, flags)
            // Booleans are written as 1 or 0 and read back as != 0.
            parcel.writeInt(if (editingOrder) 1 else 0)
            parcel.writeParcelable(carrierBagCharge, flags)
            parcel.writeParcelable(deliveryCharge, flags)
            // The flag is what keeps a null list distinct from an empty one. Without it, the
            // reader could not tell whether a size follows.
            if (allCharges == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(allCharges.size)
                allCharges.forEach { parcel.writeParcelable(it, flags) }
            }
            parcel.writeInt(vouchers.size)
            vouchers.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(if (isEditable) 1 else 0)
            parcel.writeInt(if (isEditRestrictedDueToPendingPayment) 1 else 0)
            parcel.writeParcelable(deliveryInfo, flags)
            parcel.writeParcelable(billingAddress, flags)
            parcel.writeInt(itemsPerGroup.size)
            itemsPerGroup.forEach { parcel.writeParcelable(it, flags) }
            // Writes the enum's name behind a presence flag. ChargeTime.valueOf reads it back, so
            // renaming a constant makes older parcels unreadable.
            if (chargeTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(chargeTime.name)
            }
            parcel.writeInt(paymentMethods.size)
            paymentMethods.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(if (isSeasonalSlot) 1 else 0)
            parcel.writeInt(aggregatedPayments.size)
            aggregatedPayments.forEach { parcel.writeParcelable(it, flags) }
        }

        /**
         * Holds a list of items together with a total and optional loyalty and tax amounts.
         * Complete writes and reads it inline within its own parcel.
         */
        data class Delta(
            val deltaItems: List<DeltaItem>,
            val deltaTotal: Money,
            val deltaRedeemedLoyalty: Money?,
            val deltaTax: Money?,
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Delta> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Delta {
                    val loader = Delta::class.java.classLoader
                    return Delta(
                        deltaItems = List(parcel.readInt()) { parcel.readParcelable<DeltaItem>(loader) } as List<DeltaItem>,
                        deltaTotal = parcel.readSerializable() as Money,
                        deltaRedeemedLoyalty = parcel.readSerializable() as Money?,
                        deltaTax = parcel.readSerializable() as Money?
                    )
                }

                override fun newArray(size: Int): Array<Delta?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order is size, items, total, then the two nullable amounts, and it mirrors
             * Delta.createFromParcel. writeSerializable accepts the nullable amounts, and they are
             * read back as null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(deltaItems.size)
                deltaItems.forEach { parcel.writeParcelable(it, flags) }
                parcel.writeSerializable(deltaTotal)
                parcel.writeSerializable(deltaRedeemedLoyalty)
                parcel.writeSerializable(deltaTax)
            }
        }
    }

    /**
     * Wraps the failure that ended checkout. This case is not Parcelable.
     */
    data class Error(
        val exception: Throwable,
    ) : CheckoutResult()

    /**
     * The type is fully qualified because this nested class has the same simple name as the UI
     * challenge type it wraps.
     */
    data class PspWeb3DSChallenge(
        val challenge: com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge,
    ) : CheckoutResult()

    /**
     * Carries the token string and PSP session returned for a Braintree payment step. Neither
     * value is parceled here.
     */
    data class BraintreeInfo(
        val paramToken: String,
        val pspSession: PspSession,
    ) : CheckoutResult()
}
