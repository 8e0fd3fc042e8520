/*
 * Carries two refund messages, the amount text and the processing-time text, across a Parcel in
 * that order. Both are non-null in the model, so the reading constructor applies !! to each
 * string, which throws if the parcel holds null at that position.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class MonetaryCheckoutAdjustment(
	val refundAmountMessage: String,
	val refundProcessingTimeMessage: String,
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
	)

	override fun writeToParcel(
		parcel: Parcel,
		flags: Int,
	) {
		parcel.writeString(refundAmountMessage)
		parcel.writeString(refundProcessingTimeMessage)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MonetaryCheckoutAdjustment> {
			override fun createFromParcel(parcel: Parcel) = MonetaryCheckoutAdjustment(parcel)

			override fun newArray(size: Int) = arrayOfNulls<MonetaryCheckoutAdjustment>(size)
		}
	}
}
