/*
 * Flattens the slot's delivery information into a Parcel and rebuilds it field by field. The
 * creator reads exactly the sequence that writeToParcel writes. Plain strings, the styled
 * subtitle, the optional nested details with a presence int, two nested Parcelables and the
 * fast-delivery flag as an int come in that order. Changing a field means editing both methods at
 * the same position.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.renmero.mobile.android.core.common.ui.model.HeaderModel
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState

/**
 * UI model describing the delivery information of a slot.
 */
public data class DeliveryInfoUiModel(
    val title: String,
    val address: String,
    val addressDetails: String? = null,
    val subtitle: CharSequence? = null,
    val actionButtonText: String? = null,
    val collectionInstructions: String? = null,
    val deliveryInstructions: String? = null,
    val deliveryDetails: DeliveryDetailsUiModel? = null,
    val deliveryAssets: DropdownInputViewState? = null,
    val image: HeaderModel? = null,
    val isFastDelivery: Boolean = false,
) : Parcelable {
    public class DeliveryInfoUiModelCreator : Parcelable.Creator<DeliveryInfoUiModel> {
        /**
         * Title and address are asserted non-null on read, so the parcel must carry them at these
         * positions. writeToParcel fills them from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryInfoUiModel = DeliveryInfoUiModel(
            title = parcel.readString()!!,
            address = parcel.readString()!!,
            addressDetails = parcel.readString(),
            subtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            actionButtonText = parcel.readString(),
            collectionInstructions = parcel.readString(),
            deliveryInstructions = parcel.readString(),
            deliveryDetails = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryDetailsUiModel.CREATOR.createFromParcel(parcel)
            },
            deliveryAssets = parcel.readParcelable(DeliveryInfoUiModel::class.java.classLoader),
            image = parcel.readParcelable(DeliveryInfoUiModel::class.java.classLoader),
            isFastDelivery = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DeliveryInfoUiModel?> = arrayOfNulls(size)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(address)
            writeString(addressDetails)
            // TextUtils is used here instead of writeString so that the spans of a styled subtitle
            // can be written with the text.
            TextUtils.writeToParcel(subtitle, parcel, flags)
            writeString(actionButtonText)
            writeString(collectionInstructions)
            writeString(deliveryInstructions)
            if (deliveryDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Passes the same parcel and flags, so the nested fields sit inline right after
                // the presence marker.
                deliveryDetails.writeToParcel(this, flags)
            }
            writeParcelable(deliveryAssets, flags)
            writeParcelable(image, flags)
            writeInt(if (isFastDelivery) 1 else 0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeliveryInfoUiModel> = DeliveryInfoUiModelCreator()
    }
}
