/*
 * Models a payment challenge as a sealed Parcelable with two variants, a Braintree session plus
 * token and a web 3DS challenge with display options, each also carrying the payment flow and
 * group name. Each variant's writeToParcel and its creator's createFromParcel must handle the same
 * fields in the same order, so any field change has to be made in both. The payment flow enum
 * travels as its name and is rebuilt with valueOf.
 */
package com.renmero.mobile.android.lib.checkout.ui.challenge

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge as PspWeb3DSChallengeData
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow

sealed interface PaymentChallenge : Parcelable {

    val paymentFlow: PaymentFlow

    val paymentGroupName: String

    data class BraintreeChallenge(
        val pspSession: PspSession,
        val paramToken: String,
        override val paymentFlow: PaymentFlow,
        override val paymentGroupName: String,
    ) : PaymentChallenge {

        /**
         * A named creator class is used instead of an anonymous object, and the companion CREATOR
         * below exposes it.
         */
        class BraintreeCreator : Parcelable.Creator<BraintreeChallenge> {
            override fun createFromParcel(source: Parcel) = BraintreeChallenge(
                pspSession = source.readParcelable<PspSession>(BraintreeChallenge::class.java.classLoader)!!,
                paramToken = source.readString()!!,
                paymentFlow = PaymentFlow.valueOf(source.readString()!!),
                paymentGroupName = source.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<BraintreeChallenge>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(pspSession, flags)
            dest.writeString(paramToken)
            dest.writeString(paymentFlow.name)
            dest.writeString(paymentGroupName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BraintreeChallenge> = BraintreeCreator()
        }
    }

    data class PspWeb3DSChallenge(
        val challenge: PspWeb3DSChallengeData,
        override val paymentFlow: PaymentFlow,
        override val paymentGroupName: String,
        val isDomStorageEnabled: Boolean = false,
        val canClose: Boolean = true,
        val toolbarTitleRes: Int? = null,
    ) : PaymentChallenge {

        class PspWeb3DSCreator : Parcelable.Creator<PspWeb3DSChallenge> {
            override fun createFromParcel(source: Parcel) = PspWeb3DSChallenge(
                challenge = source.readParcelable<PspWeb3DSChallengeData>(PspWeb3DSChallenge::class.java.classLoader)!!,
                paymentFlow = PaymentFlow.valueOf(source.readString()!!),
                paymentGroupName = source.readString()!!,
                isDomStorageEnabled = source.readInt() != 0,
                canClose = source.readInt() != 0,
                toolbarTitleRes = if (source.readInt() == 0) null else source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<PspWeb3DSChallenge>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(challenge, flags)
            dest.writeString(paymentFlow.name)
            dest.writeString(paymentGroupName)
            // Booleans are stored as 1 or 0 ints.
            dest.writeInt(if (isDomStorageEnabled) 1 else 0)
            dest.writeInt(if (canClose) 1 else 0)
            // Nullable value is written as a presence flag followed by the value
            toolbarTitleRes?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PspWeb3DSChallenge> = PspWeb3DSCreator()
        }
    }
}
