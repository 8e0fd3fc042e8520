/*
 * Carries the result of a finished checkout between Android components by writing every field into
 * a Parcel and rebuilding the object from it. writeToParcel writes the fields in a fixed sequence,
 * and CheckoutResultArgsCreator.createFromParcel reads them back in exactly that sequence. Any
 * field that is added, removed or reordered must therefore change in both methods together. The
 * companion CREATOR field exposes the creator where Android's unparcelling looks for it.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import java.time.ZonedDateTime
import org.joda.money.Money

data class CheckoutResultArgs(
  val orderId: String,
  val orderEditCutoff: ZonedDateTime?,
  val totalPrice: TaxationMoney,
  val itemPriceAfterPromos: Money,
  val summary: List<Parcelable>,
  val summaryPerGroup: List<Parcelable>,
  val paymentSplit: List<Parcelable>,
  val loyalty: Loyalty?,
  val deltaRedeemedLoyalty: Money?,
  val taxDetails: TaxDetails?,
  val isEditable: Boolean,
  val isEditRestrictedDueToPendingPayment: Boolean,
  val deliveryInfo: CheckedOutDeliveryInfo?,
  val billingAddress: BillingAddress?,
  val chargeTime: ChargeTime?,
  val paymentMethods: List<Parcelable>,
  val isSeasonalSlot: Boolean,
  val orderItemsUiModel: OrderItemsUiModel?,
  val maxAgeRestriction: Int,
  val aggregatedPayments: List<Parcelable>,
) : Parcelable {
  /**
   * Returns 0, so no special contents such as file descriptors are reported; the flags of nested
   * parcelables are not combined in here.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderId)
    // writeSerializable accepts null, so nullable serializable fields need no presence marker; the
    // reader casts the value back to the nullable type.
    parcel.writeSerializable(orderEditCutoff)
    parcel.writeParcelable(totalPrice, flags)
    parcel.writeSerializable(itemPriceAfterPromos)
    // Each list is written as a count followed by its elements, so the reader can size the list
    // and loop exactly that many times; for example, a summary of 3 writes 3 and then three
    // parcelables.
    parcel.writeInt(summary.size)
    summary.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeInt(summaryPerGroup.size)
    summaryPerGroup.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeInt(paymentSplit.size)
    paymentSplit.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeParcelable(loyalty, flags)
    parcel.writeSerializable(deltaRedeemedLoyalty)
    parcel.writeParcelable(taxDetails, flags)
    // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero value
    // as true.
    parcel.writeInt(if (isEditable) 1 else 0)
    parcel.writeInt(if (isEditRestrictedDueToPendingPayment) 1 else 0)
    parcel.writeParcelable(deliveryInfo, flags)
    parcel.writeParcelable(billingAddress, flags)
    // The enum is written as a 0 or 1 presence flag, followed by its name only when it is present;
    // the reader passes that name to ChargeTime.valueOf, so it must match an existing constant.
    if (chargeTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(chargeTime.name)
    }
    parcel.writeInt(paymentMethods.size)
    paymentMethods.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeInt(if (isSeasonalSlot) 1 else 0)
    parcel.writeParcelable(orderItemsUiModel, flags)
    parcel.writeInt(maxAgeRestriction)
    parcel.writeInt(aggregatedPayments.size)
    aggregatedPayments.forEach { parcel.writeParcelable(it, flags) }
  }

  /**
   * Each read must follow the same order as writeToParcel, because one out-of-step read shifts
   * every read after it.
   */
  class CheckoutResultArgsCreator : Parcelable.Creator<CheckoutResultArgs> {
    override fun createFromParcel(parcel: Parcel): CheckoutResultArgs {
      // orderId, totalPrice and every list element are non-null asserted, so a null in any of
      // those positions throws instead of building the object.
      val orderId = parcel.readString()!!
      val orderEditCutoff = parcel.readSerializable() as ZonedDateTime?
      val totalPrice = parcel.readParcelable<TaxationMoney>(CheckoutResultArgs::class.java.classLoader)!!
      val itemPriceAfterPromos = parcel.readSerializable() as Money
      val summarySize = parcel.readInt()
      val summary = ArrayList<Parcelable>(summarySize)
      repeat(summarySize) {
        summary.add(parcel.readParcelable(CheckoutResultArgs::class.java.classLoader)!!)
      }
      val summaryPerGroupSize = parcel.readInt()
      val summaryPerGroup = ArrayList<Parcelable>(summaryPerGroupSize)
      repeat(summaryPerGroupSize) {
        summaryPerGroup.add(parcel.readParcelable(CheckoutResultArgs::class.java.classLoader)!!)
      }
      val paymentSplitSize = parcel.readInt()
      val paymentSplit = ArrayList<Parcelable>(paymentSplitSize)
      repeat(paymentSplitSize) {
        paymentSplit.add(parcel.readParcelable(CheckoutResultArgs::class.java.classLoader)!!)
      }
      // Nullable parcelable fields are read without an assertion, which matches writeParcelable
      // accepting null for them.
      val loyalty = parcel.readParcelable<Loyalty>(CheckoutResultArgs::class.java.classLoader)
      val deltaRedeemedLoyalty = parcel.readSerializable() as Money?
      val taxDetails = parcel.readParcelable<TaxDetails>(CheckoutResultArgs::class.java.classLoader)
      val isEditable = parcel.readInt() != 0
      val isEditRestrictedDueToPendingPayment = parcel.readInt() != 0
      val deliveryInfo = parcel.readParcelable<CheckedOutDeliveryInfo>(CheckoutResultArgs::class.java.classLoader)
      val billingAddress = parcel.readParcelable<BillingAddress>(CheckoutResultArgs::class.java.classLoader)
      // Reads the presence flag first; a zero means no name was written, so nothing more is read
      // for this field.
      val chargeTime = if (parcel.readInt() != 0) {
        ChargeTime.valueOf(parcel.readString()!!)
      } else {
        null
      }
      val paymentMethodsSize = parcel.readInt()
      val paymentMethods = ArrayList<Parcelable>(paymentMethodsSize)
      repeat(paymentMethodsSize) {
        paymentMethods.add(parcel.readParcelable(CheckoutResultArgs::class.java.classLoader)!!)
      }
      val isSeasonalSlot = parcel.readInt() != 0
      val orderItemsUiModel = parcel.readParcelable<OrderItemsUiModel>(CheckoutResultArgs::class.java.classLoader)
      val maxAgeRestriction = parcel.readInt()
      val aggregatedPaymentsSize = parcel.readInt()
      val aggregatedPayments = ArrayList<Parcelable>(aggregatedPaymentsSize)
      repeat(aggregatedPaymentsSize) {
        aggregatedPayments.add(parcel.readParcelable(CheckoutResultArgs::class.java.classLoader)!!)
      }
      return CheckoutResultArgs(
        orderId,
        orderEditCutoff,
        totalPrice,
        itemPriceAfterPromos,
        summary,
        summaryPerGroup,
        paymentSplit,
        loyalty,
        deltaRedeemedLoyalty,
        taxDetails,
        isEditable,
        isEditRestrictedDueToPendingPayment,
        deliveryInfo,
        billingAddress,
        chargeTime,
        paymentMethods,
        isSeasonalSlot,
        orderItemsUiModel,
        maxAgeRestriction,
        aggregatedPayments,
      )
    }

    /**
     * Allocates an array of the requested size with every entry null.
     */
    override fun newArray(size: Int): Array<CheckoutResultArgs?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutResultArgs> = CheckoutResultArgsCreator()
  }
}
