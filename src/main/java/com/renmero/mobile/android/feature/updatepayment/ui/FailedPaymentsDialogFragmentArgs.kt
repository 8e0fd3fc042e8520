/*
 * Holds the dialog's navigation arguments, a required array of failed payment references and an
 * optional page-view UUID, and converts them to and from a Bundle or SavedStateHandle under the
 * keys "failedPaymentRefs" and "pageViewId". toBundle writes both values. fromBundle and
 * fromSavedStateHandle read them back, leave pageViewId null when its key is absent, and return
 * null when the reference array is absent or null. equals, hashCode and toString treat the array
 * by content, so two instances holding the same references are equal.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import java.io.Serializable
class FailedPaymentsDialogFragmentArgs(
    public val failedPaymentRefs: kotlin.Array<kotlin.String>,
    public val pageViewId: java.util.UUID?
    ) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // UUID implements Serializable and not Parcelable, so the Serializable branch is the one
        // taken. A null pageViewId is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(java.util.UUID::class.java)) {
            result.putParcelable("pageViewId", this.pageViewId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(java.util.UUID::class.java)) {
            result.putSerializable("pageViewId", this.pageViewId as Serializable?)
        }
        result.putStringArray("failedPaymentRefs", this.failedPaymentRefs)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedPaymentsDialogFragmentArgs) return false

        // Arrays compare by identity with ==, so contentEquals is needed: two separate
        // arrayOf("A") arrays would otherwise make two equal argument sets unequal.
        if (!failedPaymentRefs.contentEquals(other.failedPaymentRefs)) return false
        if (pageViewId != other.pageViewId) return false

        return true
    }

    public override fun hashCode(): Int {
        // Hashing the array by content keeps hashCode consistent with the content-based equals. A
        // null pageViewId contributes 0.
        var result = failedPaymentRefs.contentHashCode()
        result = 31 * result + (pageViewId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return ("FailedPaymentsDialogFragmentArgs(" + "failedPaymentRefs=" + failedPaymentRefs.contentToString() + ", " + "pageViewId=" + pageViewId
                + ")")
    }

    public companion object {
        @SuppressLint("ParcelClassLoader")
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FailedPaymentsDialogFragmentArgs? {
            // The class loader is set before any value is read, so a serialized value stored in
            // the bundle resolves against this class's loader.
            bundle.setClassLoader(FailedPaymentsDialogFragmentArgs::class.java.classLoader)
            val __pageViewId : java.util.UUID?
            if (bundle.containsKey("pageViewId")) {
                // Both checks test the UUID class itself, so for UUID this read branch is always
                // the one taken. A stored null casts to a null pageViewId.
                if (Parcelable::class.java.isAssignableFrom(java.util.UUID::class.java) ||
                        Serializable::class.java.isAssignableFrom(java.util.UUID::class.java)) {
                    __pageViewId = bundle.get("pageViewId") as java.util.UUID?
                } else {
                    throw UnsupportedOperationException("${java.util.UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                __pageViewId = null
            }
            val __failedPaymentRefs : kotlin.Array<kotlin.String>?
            if (bundle.containsKey("failedPaymentRefs")) {
                __failedPaymentRefs = bundle.getStringArray("failedPaymentRefs")
                if (__failedPaymentRefs != null) {
                    return FailedPaymentsDialogFragmentArgs(__failedPaymentRefs, __pageViewId)
                } else {
                    tk.a("Argument \"failedPaymentRefs\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                tk.a("Required argument \"failedPaymentRefs\" is missing and does not have an android:defaultValue")
                return null
            }
        }

        /**
         * @param savedStateHandle SavedStateHandle of the destination's ViewModel
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FailedPaymentsDialogFragmentArgs? {
            // This follows the same steps as fromBundle but reads through typed get calls on the
            // SavedStateHandle and sets no class loader.
            val __pageViewId : java.util.UUID?
            if (savedStateHandle.contains("pageViewId")) {
                if (Parcelable::class.java.isAssignableFrom(java.util.UUID::class.java) ||
                        Serializable::class.java.isAssignableFrom(java.util.UUID::class.java)) {
                    __pageViewId = savedStateHandle.get<java.util.UUID?>("pageViewId")
                } else {
                    throw UnsupportedOperationException("${java.util.UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                __pageViewId = null
            }
            val __failedPaymentRefs : kotlin.Array<kotlin.String>?
            if (savedStateHandle.contains("failedPaymentRefs")) {
                __failedPaymentRefs = savedStateHandle.get<kotlin.Array<kotlin.String>?>("failedPaymentRefs")
                if (__failedPaymentRefs != null) {
                    return FailedPaymentsDialogFragmentArgs(__failedPaymentRefs, __pageViewId)
                } else {
                    tk.a("Argument \"failedPaymentRefs\" is marked as non-null but was passed a null value")
                    return null
                }
            } else {
                tk.a("Required argument \"failedPaymentRefs\" is missing and does not have an android:defaultValue")
                return null
            }
        }
    }
}
