/*
 * Holds the three arguments of the unavailable-items dialog and converts them from a Bundle or a
 * SavedStateHandle, and back into a Bundle. Both readers apply the same rules to the same keys:
 * editOrderStatus and items must be present and non-null, or an IllegalArgumentException is
 * thrown, while mergedOrderId is optional and becomes null when absent. toBundle writes those same
 * three keys, so fromBundle can read its output back.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import java.io.Serializable

data class UnavailableItemsDialogFragmentArgs(
    val editOrderStatus: EditOrderStatus,
    val items: Array<CartUnavailableItem>,
    val mergedOrderId: String? = null
) : NavArgs {

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnavailableItemsDialogFragmentArgs {
            // Points the bundle at this app's class loader so that the app's own Parcelable
            // classes can be rebuilt when the values are unparcelled.
            bundle.classLoader = UnavailableItemsDialogFragmentArgs::class.java.classLoader
            val __editOrderStatus : EditOrderStatus?
            if (bundle.containsKey("editOrderStatus")) {
                // Java enums are Serializable, so an enum EditOrderStatus passes this check; a
                // type that is neither Parcelable nor Serializable throws even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(EditOrderStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(EditOrderStatus::class.java)
                ) {
                    __editOrderStatus = bundle.get("editOrderStatus") as EditOrderStatus?
                } else {
                    throw UnsupportedOperationException(
                        EditOrderStatus::class.java.name + " must implement Parcelable or"
                            + " Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected just like a missing key,
                // though with a different message.
                if (__editOrderStatus == null) {
                    throw IllegalArgumentException("Argument \"editOrderStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editOrderStatus\" is missing and does not have an android:defaultValue")
            }
            val __mergedOrderId : String?
            if (bundle.containsKey("mergedOrderId")) {
                // getString yields null for a key mapped to null, so mergedOrderId is null both in
                // that case and when the key is absent.
                __mergedOrderId = bundle.getString("mergedOrderId")
            } else {
                __mergedOrderId = null
            }
            val __items : Array<CartUnavailableItem>?
            if (bundle.containsKey("items")) {
                // The stored value is a Parcelable array, so each element is cast on its own and a
                // typed array is rebuilt; an element of another type throws ClassCastException,
                // and a null array stays null and is rejected below.
                __items = bundle.getParcelableArray("items")?.map { it as CartUnavailableItem }?.toTypedArray()
                if (__items == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            return UnavailableItemsDialogFragmentArgs(__editOrderStatus, __items, __mergedOrderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UnavailableItemsDialogFragmentArgs {
            val __editOrderStatus : EditOrderStatus?
            if (savedStateHandle.contains("editOrderStatus")) {
                if (Parcelable::class.java.isAssignableFrom(EditOrderStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(EditOrderStatus::class.java)
                ) {
                    // The generic get takes its type from the declared variable, so no type check
                    // happens at this point.
                    __editOrderStatus = savedStateHandle["editOrderStatus"]
                } else {
                    throw UnsupportedOperationException(
                        EditOrderStatus::class.java.name + " must implement Parcelable or"
                            + " Serializable or must be an Enum."
                    )
                }
                if (__editOrderStatus == null) {
                    throw IllegalArgumentException("Argument \"editOrderStatus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editOrderStatus\" is missing and does not have an android:defaultValue")
            }
            val __mergedOrderId : String?
            if (savedStateHandle.contains("mergedOrderId")) {
                __mergedOrderId = savedStateHandle["mergedOrderId"]
            } else {
                __mergedOrderId = null
            }
            val __items : Array<CartUnavailableItem>?
            if (savedStateHandle.contains("items")) {
                // Read as an Array of Parcelable and then cast element by element, mirroring
                // fromBundle.
                __items = (savedStateHandle.get<Array<Parcelable>>("items"))?.map { it as CartUnavailableItem }?.toTypedArray()
                if (__items == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            return UnavailableItemsDialogFragmentArgs(__editOrderStatus, __items, __mergedOrderId)
        }
    }

    /**
     * mergedOrderId is written even when null, so a reader finds the key and still gets null.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EditOrderStatus::class.java)) {
            __result.putParcelable("editOrderStatus", this.editOrderStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditOrderStatus::class.java)) {
            __result.putSerializable("editOrderStatus", this.editOrderStatus as Serializable)
        } else {
            throw UnsupportedOperationException(EditOrderStatus::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("mergedOrderId", this.mergedOrderId)
        // Stored under the items key, which both readers look up and cast back element by element.
        __result.putParcelableArray("items", this.items as Array<Parcelable>)
        return __result
    }
}
