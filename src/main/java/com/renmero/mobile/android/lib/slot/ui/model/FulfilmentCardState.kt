/*
 * Holds what a fulfilment card shows and parcels it by hand. writeToParcel and
 * FulfilmentCardStateCreator must handle the same fields in the same order, because the parcel
 * stores no field names.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.ui.AlertUiModel
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel

data class FulfilmentCardState(
    val header: HeaderState,
    val deliveryInfo: DeliveryInfoState,
    val changeDeliveryButtonLabel: String? = null,
    val ageVerificationAlert: String?,
    val ageConfirmation: AgeConfirmationUiModel? = null,
    val alert: AlertUiModel? = null,
    val showAlertIcon: Boolean = false,
    val isExpanded: Boolean = true,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfilmentCardState> = FulfilmentCardStateCreator()
    }

    class FulfilmentCardStateCreator : Parcelable.Creator<FulfilmentCardState> {

        override fun createFromParcel(parcel: Parcel): FulfilmentCardState {
            // Reads the fields back in the exact order writeToParcel wrote them, so moving a field
            // on only one side shifts every later read.
            return FulfilmentCardState(
                header = HeaderState.CREATOR.createFromParcel(parcel),
                deliveryInfo = DeliveryInfoState.CREATOR.createFromParcel(parcel),
                changeDeliveryButtonLabel = parcel.readString(),
                ageVerificationAlert = parcel.readString(),
                ageConfirmation = parcel.readParcelable<AgeConfirmationUiModel>(FulfilmentCardState::class.java.classLoader),
                alert = parcel.readParcelable<AlertUiModel>(FulfilmentCardState::class.java.classLoader),
                showAlertIcon = parcel.readInt() != 0,
                isExpanded = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FulfilmentCardState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Header and delivery info are written inline with no null marker, so both must be
        // non-null, and the creator reads them back through their own CREATOR.
        header.writeToParcel(parcel, flags)
        deliveryInfo.writeToParcel(parcel, flags)
        parcel.writeString(changeDeliveryButtonLabel)
        parcel.writeString(ageVerificationAlert)
        parcel.writeParcelable(ageConfirmation, flags)
        parcel.writeParcelable(alert, flags)
        // Booleans are written as 1 or 0, and the creator reads any nonzero value as true.
        parcel.writeInt(if (showAlertIcon) 1 else 0)
        parcel.writeInt(if (isExpanded) 1 else 0)
    }
}
