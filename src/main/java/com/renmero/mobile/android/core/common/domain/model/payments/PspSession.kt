/*
 * Carries a payment provider session between Android components, using a hand-written parcel
 * format. writeToParcel writes the three required strings, the two nullable Booleans, the nested
 * config, the optional threeDSecureInfoPayload, the nonce and the optional operationType, and
 * PspSessionCreator reads them back in exactly that order. The nested config and payload are
 * written inline, so any change to their format shifts every field after them.
 */
package com.renmero.mobile.android.core.common.domain.model.payments

import android.os.Parcel
import android.os.Parcelable

data class PspSession(
    val clientToken: String,
    val pspName: String,
    val amount: String,
    val requiredAuthenticationAction: Boolean?,
    val vaultManager: Boolean?,
    val paymentMethodsConfig: PaymentMethodsConfig,
    val threeDSecureInfoPayload: ThreeDSecureInfoPayload?,
    val nonce: String?,
    val operationType: OperationType?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PspSession> = PspSessionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientToken)
        parcel.writeString(pspName)
        parcel.writeString(amount)
        // Optional values are preceded by 0 when absent and 1 when present
        if (requiredAuthenticationAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two ints: true becomes 1, 1 and false becomes 1, 0, while
            // null is the single int 0.
            parcel.writeInt(if (requiredAuthenticationAction) 1 else 0)
        }
        if (vaultManager == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (vaultManager) 1 else 0)
        }
        paymentMethodsConfig.writeToParcel(parcel, flags)
        if (threeDSecureInfoPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            threeDSecureInfoPayload.writeToParcel(parcel, flags)
        }
        // The nonce has no flag; it relies on the null marker that writeString writes for strings.
        parcel.writeString(nonce)
        if (operationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Reading uses valueOf, which throws for a name that OperationType does not declare.
            parcel.writeString(operationType.name)
        }
    }

    class PspSessionCreator : Parcelable.Creator<PspSession> {

        /**
         * Named arguments are evaluated in the order written, so the first readInt of each
         * optional pair decides whether a second read happens, and the cursor stays aligned with
         * the write order.
         */
        override fun createFromParcel(source: Parcel): PspSession = PspSession(
            clientToken = source.readString()!!,
            pspName = source.readString()!!,
            amount = source.readString()!!,
            requiredAuthenticationAction = if (source.readInt() == 0) null else source.readInt() != 0,
            vaultManager = if (source.readInt() == 0) null else source.readInt() != 0,
            paymentMethodsConfig = PaymentMethodsConfig.CREATOR.createFromParcel(source),
            threeDSecureInfoPayload = if (source.readInt() == 0) {
                null
            } else {
                ThreeDSecureInfoPayload.CREATOR.createFromParcel(source)
            },
            nonce = source.readString(),
            operationType = if (source.readInt() == 0) null else OperationType.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int): Array<PspSession?> = arrayOfNulls(size)
    }
}
