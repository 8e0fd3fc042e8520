/*
 * Holds a GDPR URL and a list of consents, and writes them to a Parcel as the URL, then a count,
 * then each consent in order. The creator reads the count first and rebuilds exactly that many
 * consents.
 */
package com.renmero.mobile.android.lib.checkout.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ExtendedTermsAndConditions(
    val gdprUrl: String,
    val consents: List<Consent>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(
            gdprUrl,
        )
        // The count tells the creator how many consent records follow, since they are written back
        // to back with no separators.
        dest.writeInt(
            consents.size,
        )
        consents.forEach {
            it.writeToParcel(
                dest,
                flags,
            )
        }
    }

    internal class ExtendedTermsAndConditionsCreator : Parcelable.Creator<ExtendedTermsAndConditions> {
        override fun createFromParcel(source: Parcel): ExtendedTermsAndConditions = ExtendedTermsAndConditions(
            gdprUrl = source.readString()!!,
            consents =
            List(
                source.readInt(),
            ) {
                Consent.CREATOR.createFromParcel(
                    source,
                )
            },
        )

        override fun newArray(size: Int): Array<ExtendedTermsAndConditions?> = arrayOfNulls(
            size,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedTermsAndConditions> = ExtendedTermsAndConditionsCreator()
    }
}
